/*
 * Shows the clipboard text inside a local web page and lets the user edit it, using three screen
 * states: 70011 for no content, 70012 for editing and 70013 for showing content. initViews builds
 * the web view and JS interface and wires both to this activity. initData then reads the
 * clipboard, picks the first state and loads the page, and onPageFinished pushes the escaped text
 * into it. switchState keeps viewState, clipText and infoId in step, taking the input box's text
 * as the new content when it leaves the edit state. Results for request 201 replace or clear that
 * content, and the copy-search switch is turned off while this screen is in front if the stored
 * flag is set.
 */
package cn.telleto.android.digitize.module.set.ui

import welderex.hub.SearchSuggestViewModel
import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.dict.vm.WordSearchViewModel
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.repo.web.js.BaseJsInterface
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView

import welderex.hub.ClipBoardClickListener
import welderex.hub.CopySearchSwitch
import welderex.hub.DisplayUtils
import welderex.hub.HtmlEscaper
import welderex.hub.Md5Tool
import welderex.hub.Prefs
import welderex.hub.ScreenApiWrapper

import java.io.ByteArrayInputStream
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 剪贴板页面
 */
class ClipBoardWebActivity : BaseActivity(),
        OnWelderexWebLoadListener,
        BaseJsInterface.OnWebClickSelectionListener,
        WordPageJsInterface.OnWebDialogShowListener {

    private val viewModel by lazy { ViewModelProvider(this).get(WordSearchViewModel::class.java) }
    private val wordSearchViewModel by lazy { ViewModelProvider(this).get(WordSearchViewModel::class.java) }
    /**
     * Preference delegate under key "075", defaulting to false when nothing is stored;
     * copySearchStatus reads and writes through it.
     */
    private val copySearchStatusPref = SharedPreferenceDelegate("075", false)

    private var copySearchStatus by copySearchStatusPref

    override fun getLayoutId() = R.layout.activity_paste_board
    /**
     * Null until initViews runs, so every later use goes through a safe call.
     */
    var clipboardManager: ClipboardManager? = null
    override fun initViews() {
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The JS interface is built with a SearchSuggestViewModel, while baseViewModel is set to
        // the WordSearchViewModel a few lines below.
        jsInterface = WordPageJsInterface(ViewModelProvider(this).get(SearchSuggestViewModel::class.java), this)
        // The web view is built with the application context rather than the activity. This
        // activity serves as its load listener.
        webView = WelderexWebView(
                DisplayUtils.getApplication(),
                jsInterface!!,
                this
        ).also {
            // Back-references are set before the view is attached, so page callbacks can reach the
            // web view, view model and both listeners.
            jsInterface?.webView = it
            jsInterface?.baseViewModel = viewModel
            jsInterface?.onWebClickSelectionListener = this
            jsInterface?.onWebDialogShowListener = this
            // The container is cleared first so that only this web view is hosted there.
            findViewById<FrameLayout>(R.id.webview_content).removeAllViews()
            findViewById<FrameLayout>(R.id.webview_content).addView(it)
            (it.layoutParams as FrameLayout.LayoutParams).also { param ->
                param.width = FrameLayout.LayoutParams.MATCH_PARENT
                param.height = FrameLayout.LayoutParams.MATCH_PARENT
                it.layoutParams = param
            }
        }
        toolbarTitle.setText(getString(R.string.menu_paste_board))
        toolbarRightButton1
                .also {
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.drawable.ic_history)
                }
        toolbarRightButton2
                .also {
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.drawable.ic_write)
                }
        toolbarRightText1.setText(getString(R.string.title_complete))
        // The toolbar buttons and the back button (set in switchState) each get a
        // ClipBoardClickListener, with a different number per control.
        toolbarRightButton1.setOnClickListener(ClipBoardClickListener(this, 3))
        toolbarRightButton2.setOnClickListener(ClipBoardClickListener(this, 4))
        toolbarRightText1.setOnClickListener(ClipBoardClickListener(this, 5))
    }

    override fun initData() {
        // readClipboardText never returns null, so only the blank check decides between the empty
        // and content states.
        clipText = readClipboardText()
        if (clipText.isNullOrBlank()) {
            switchState(70011)
        } else {
            clipText?.let { HtmlEscaper.escape(it) }
            switchState(70013)
        }

        // The page is loaded after the state is chosen, and onPageFinished sends clipText in once
        // loading ends. For that reason, text set here before the page is ready still reaches it.
        webView?.loadUrl("https://localhost/pasteboard/pasteboard.html")
        launch(Dispatchers.IO) {
            // Writes false under key "086_6" on the IO dispatcher, off the calling thread.
            Prefs.put("086_6", false)
        }
    }

    /**
     * 剪贴板输入框
     */
    fun inputArea(): EditText = findViewById(R.id.et_paste_board_inputarea)

    /**
     * 获取剪贴板数据
     */
    fun readClipboardText(): String {
        // Reads only the first item of the primary clip. The steps below cap the result at 300
        // characters and return an empty string when nothing is found.
        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        var pasteText: String? = null
        if (cmb.hasPrimaryClip()) {
            var isHtmlText = false
            val clipDescription = cmb.primaryClipDescription
            val primaryClip = cmb.primaryClip
            if (primaryClip != null && clipDescription != null) {
                // HTML clips take the item's text as is. Any other clip is coerced to text, so
                // URIs or intents still produce a string.
                if (clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)) {
                    isHtmlText = true
                }
                //从数据集中获取（粘贴）第一条文本数据
                    pasteText = if (isHtmlText) {
                        primaryClip.getItemAt(0).text.toString()
                    } else {
                        primaryClip
                            .getItemAt(0)
                            .coerceToText(this)
                            .toString()
                    }
            }
        }

        pasteText?.let {
            // Over-long text is cut with a toast, for example 450 characters become the first 300.
            if (it.length > 300) {
                showToast(getString(R.string.paste_board_length_tip))
                pasteText = it.substring(0, 300)
            }
        }
        // Null and empty both become "", which is why the non-null assertion on the return cannot
        // fail.
        if (pasteText.isNullOrEmpty()) {
            pasteText = ""
        }
        return pasteText!!
    }

    /**
     * 剪贴板内容
     */
    var clipText: String? = null

    /**
     * 剪贴板数据ID
     */
    private var infoId: String? = null

    /** [switchState] under the name the hub click handler uses. */
    fun handleAction(stateId: Int) = switchState(stateId)

    /**
     * 切换界面状态
     * @param stateId 界面状态
     */
    fun switchState(stateId: Int) {
        // 切换之前,无论处于哪个界面，都需要隐藏键盘
        WelderexAppKeyboardApi.hideKeyboard(inputArea())
        // 如果是保存数据
        if (viewState == 70012) {
            // Leaving the edit state saves what is in the input box as the new clipText, whatever
            // state is requested next.
            val content = inputArea().text.toString()
            // 如果内容为空
            if (content.isBlank()) {
                // viewState is set before recursing so the nested call skips this save branch. The
                // empty state then wins over the requested stateId, because of the return below.
                viewState = 70011
                switchState(viewState)
                infoId?.let {
                    if (it.isNotBlank()) {
                    }
                }
                // Saving blank text also empties the system clipboard.
                clipboardManager?.setPrimaryClip(
                    ClipData.newPlainText("text", "")
                )
                clipText = content
                return
            }
            clipText = content
        }

        when (stateId) {
            // 剪贴板没有内容
            70011 -> {
                // Empty state: the history and write buttons show, the done text hides, and the
                // empty layout replaces the input and web view.
                toolbarRightButton1.visibility = View.VISIBLE
                toolbarRightButton2.visibility = View.VISIBLE
                toolbarRightText1.visibility = View.GONE
                inputArea().visibility = View.GONE
                findViewById<LinearLayout>(R.id.rl_more_paste_board_empty).visibility = View.VISIBLE
                webView?.visibility = View.INVISIBLE
                val onClickListener = ClipBoardClickListener(this, 1)
                backButton.setOnClickListener(onClickListener)
            }
            // 编辑
            70012 -> {
                // Edit state: only the done text stays in the toolbar, and the input box fades in
                // over the hidden page.
                toolbarRightButton1.visibility = View.GONE
                toolbarRightButton2.visibility = View.GONE
                toolbarRightText1.visibility = View.VISIBLE
                val onClickListener = ClipBoardClickListener(this, 0)
                backButton.setOnClickListener(onClickListener)
                inputArea().fadeIn()
                findViewById<LinearLayout>(R.id.rl_more_paste_board_empty).visibility = View.GONE
                webView?.visibility = View.INVISIBLE
                if (!clipText.isNullOrBlank()) {
                    inputArea().setText(clipText)
                } else {
                    inputArea().setText("")
                }
                // PasteBoardKeyboardRunnable is posted on the input box's handler and runs 300 ms
                // later.
                inputArea().postDelayed(
                        PasteBoardKeyboardRunnable(this),
                        300L
                )
            }
            // 有剪贴板内容
            70013 -> {
                toolbarRightButton1.visibility = View.VISIBLE
                toolbarRightButton2.visibility = View.VISIBLE
                toolbarRightText1.visibility = View.GONE
                inputArea().visibility = View.GONE
                findViewById<LinearLayout>(R.id.rl_more_paste_board_empty).visibility = View.GONE
                // Content state with blank text falls back to the empty state. That nested call
                // has already recorded viewState, so this branch returns early.
                if (clipText.isNullOrBlank()) {
                    switchState(70011)
                    return
                }
                // With no saved id, the id becomes the MD5 of the text. onActivityResult clears
                // infoId on a non-OK result, so it is recomputed here next time.
                if (infoId.isNullOrBlank()) {
                    // 未保存  md5(内容)展示
                    infoId = Md5Tool.md5(clipText!!)
                }
                webView?.fadeIn()
                // Text is HTML-escaped before being handed to the page.
                jsInterface?.changeText(HtmlEscaper.escapeToString(clipText!!))
                val onClickListener = ClipBoardClickListener(this, 2)
                backButton.setOnClickListener(onClickListener)
            }
            else -> {

            }
        }
        // Recorded only after the UI change, so the save branch above sees the previous state on
        // the next call.
        viewState = stateId
    }

    /**
     * Starts at 0, matching none of the three states, so the first switchState never runs the save
     * branch.
     */
    private var viewState: Int = 0

    private var jsInterface: WordPageJsInterface? = null
    private var webView: WelderexWebView? = null

    /** The toolbar's mask, shown while an in-page dialog is open. */
    private val toolbarMask: View get() = findViewById(R.id.toolbar_mask)

    companion object {
        // Sets the view fully transparent and visible, then animates alpha to 1 with a
        // decelerating curve after a 100 ms delay.
        fun View.fadeIn() {
            alpha = 0f
            visibility = View.VISIBLE
            ViewCompat.animate(this)
                    .alpha(1f)
                    .setInterpolator(DecelerateInterpolator()).apply {
                        startDelay = 100
                    }
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    }

    override fun onPageStarted(url: String) {
    }

    override fun onPageFinished(url: String) {
        // Re-sends the current text each time a page finishes loading, so the page shows the text
        // even when it loads after a state switch.
        clipText?.let {
            jsInterface?.changeText(HtmlEscaper.escapeToString(it))
        }
    }

    override fun onProgressChanged(progress: Int) {
    }

    override fun onScaleChanged(openScale: Float, newScale: Float) {
    }

    override fun onWebScrollX(isRight: Boolean) {
    }

    override fun onWebShowSearchWordDialog(searchKey: String) {
        DialogFactory.showWordShowSearch(this, searchKey)
    }

    /**
     * Returns an empty stream when the view model yields null, so the web view always gets a
     * stream.
     */
    override fun onRequest(url: String): InputStream = viewModel.openWebResource(url, null, null) ?: ByteArrayInputStream(
            ByteArray(0)
    )

    override fun onWebDialogShow(isShow: Boolean) {
        // The mask and status bar are changed inside a coroutine on the activity's scope rather
        // than directly in the callback.
        launch {
            toolbarMask.visibility = if (isShow) View.VISIBLE else View.GONE
            ScreenApiWrapper.setStatusBarColor(
                    this@ClipBoardWebActivity,
                    ContextCompat.getColor(
                            this@ClipBoardWebActivity,
                            if (isShow) R.color.base_half_black else R.color.base_transparent
                    )
            )
            // The mask click listener is attached only when the dialog opens. When it closes, the
            // mask is already hidden.
            if (isShow) {
                // 点击遮罩时关闭网页内弹窗
                toolbarMask.setOnClickListener { onOverlayClick(it) }
            }
        }
    }

    /** A tap on the mask shown over the page while an in-page dialog is open: closes that dialog. */
    fun onOverlayClick(view: View?) {
        // Undoes what onWebDialogShow(true) set, then asks the page to close its own dialog.
        toolbarMask.visibility = View.GONE
        ScreenApiWrapper.setStatusBarColor(
                this@ClipBoardWebActivity,
                ContextCompat.getColor(this@ClipBoardWebActivity, R.color.base_transparent)
        )
        jsInterface?.hideWebInsideDialog()
    }

    override fun onResume() {
        super.onResume()
        // While the stored flag is set, the copy-search switch is off between onResume and onStop,
        // and turned back on when the screen stops.
        if (copySearchStatus) {
            CopySearchSwitch.setEnabled(this, false)
        }
    }

    override fun onStop() {
        if (copySearchStatus) {
            CopySearchSwitch.setEnabled(this, true)
        }
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result for request 201 is handled. Any other OK result does nothing here.
            if (requestCode == 201) {
                data?.let { intent ->
                    if (copySearchStatus) {
                        // Turns the switch off again because onStop turned it back on when the
                        // other screen covered this one.
                        CopySearchSwitch.setEnabled(this, false)
                    }
                    // Returned content replaces the clipboard, clipText and infoId, and the screen
                    // shows it.
                    intent.getStringExtra("extra_content").let {
                        if (!it.isNullOrBlank()) {
                            clipboardManager?.setPrimaryClip(
                                    ClipData.newPlainText(
                                            "text",
                                            it
                                    )
                            )
                            clipText = it
                            infoId = intent.getStringExtra("extra_info_id")
                            switchState(70013)
                        }
                    }
                    // 被删除的数据与正在查阅的内容md5一致时,清空当前内容
                    intent.getStringExtra("extra_delete_md5").let {
                        if (!it.isNullOrBlank()) {
                            if (!clipText.isNullOrBlank()) {
                                // 查阅的md5
                                val clipMd5 = Md5Tool.md5(clipText.toString())
                                if (!clipMd5.isNullOrBlank()) {
                                    if (clipMd5 == it) {
                                        clipText = ""
                                        infoId = ""
                                        clipboardManager?.setPrimaryClip(
                                                ClipData.newPlainText(
                                                        "text",
                                                        ""
                                                )
                                        )
                                        switchState(70011)
                                    }
                                }
                            }
                        }
                    }
                } ?: run {
                    /**
                     * 读取剪贴板
                     */
                    clipText = readClipboardText()
                            .toString()
                    if (clipText.isNullOrBlank()) {
                        switchState(70011)
                    } else {
                        clipText?.let { HtmlEscaper.escape(it) }
                        switchState(70013)
                    }
                }
            }
        } else {
            // A non-OK result clears infoId, so the next content state derives the id from the
            // text's MD5.
            infoId = ""
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
}
