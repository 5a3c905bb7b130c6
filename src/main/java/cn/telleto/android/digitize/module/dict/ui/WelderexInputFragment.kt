/*
 * Hosts a search text field and a panel below it that switches between the system soft keyboard, a
 * voice input child fragment and a handwriting child fragment, with icons for OCR, help and
 * inserting wildcard or mark symbols. Arguments read in onCreate set the starting mode, whether
 * the inner input row is inflated from a ViewStub, and which icons bindViews shows. Every mode
 * change goes through switchInputPanel2, which tints the icons, records the mode in inputType,
 * shows or hides the system keyboard, and sizes the panel container to a remembered keyboard
 * height so the custom panels fill the same space. Text from the child panels is written at the
 * cursor by insertText and deleteLastChar, and the host is told about search and commit through
 * InputListener.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.robot.ui.RobotChatActivity
import cn.telleto.android.digitize.module.set.ui.UsingHelpActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.log.api.WelderexLogApi
import welderex.hub.PreferenceProperty

class WelderexInputFragment : BaseFragment(), View.OnClickListener {
    /**
     * Codes 0 to 5 from the input_support_types argument, each making one icon or row visible in
     * bindViews. When the argument is absent this stays null and bindViews changes no icon or
     * keyboard-row visibility.
     */
    private var supportedInputTypes: IntArray? = null

    /**
     * Assigned only when the inner input row is inflated in bindViews; otherwise it stays null and
     * the null-safe calls on it throughout the fragment are skipped.
     */
    internal var searchInput: EditText? = null
    private var commitButton: Button? = null
    private var backView: ImageView? = null
    private var markView: ImageView? = null

    // 0 键盘, 1 语音, 2 手写, 999 不显示输入面板
    private var inputType = 0
    /**
     * Read from show_inside_input_view; it decides whether the stub is inflated, whether the field
     * is cleared after search or commit, and whether inputViewHeight is subtracted when measuring
     * the keyboard.
     */
    private var showInsideInputView: Boolean = false

    // 手写板
    private val handWritingFragment: HandWritingFragment by lazy {
        HandWritingFragment.newInstance()
    }
    // 语音输入
    private val voiceFragment: VoiceInputFragment by lazy {
        VoiceInputFragment.create()
    }

    /**
     * Persisted height, defaulting to 220dp, given to keyboard_container when a custom panel
     * replaces the system keyboard; only the keyboard branch of switchInputPanel2 writes it.
     */
    private var keyboardHeight by PreferenceProperty("093", WelderexAppUiApi.dip2px(220f))
    private val statusBarHeight by lazy { WelderexAppUiApi.getStatusBarHeight(context) }

    /**
     * Height of the inner input row, subtracted from the measured keyboard height when that row is
     * shown.
     */
    private val inputViewHeight by lazy { WelderexAppUiApi.dip2px(48f) }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_input
    }

    /**
     * onSearch fires on the IME search or send action and on the back icon; onCommit receives the
     * field's text when the commit button is tapped.
     */
    interface InputListener {
        fun onSearch()
        fun onCommit(info: String?)
    }

    var listener: InputListener? = null

    override fun bindViews() {
        // The spacer is recomputed on every pass, so its final state follows the wildcard row
        // after the last code; for [0, 4] the spacer ends GONE, for [0, 1] it ends VISIBLE.
        supportedInputTypes?.forEach {
            when (it) {
                0 -> requireView().findViewById<ImageView>(R.id.iv_keyboard).visibility = View.VISIBLE
                1 -> requireView().findViewById<ImageView>(R.id.iv_voice).visibility = View.VISIBLE
                2 -> requireView().findViewById<ImageView>(R.id.iv_edit).visibility = View.VISIBLE
                3 -> requireView().findViewById<ImageView>(R.id.iv_ocr).visibility = View.VISIBLE
                4 -> requireView().findViewById<LinearLayout>(R.id.ll_wildcard).visibility = View.VISIBLE
                5 -> requireView().findViewById<ImageView>(R.id.iv_help).visibility = View.VISIBLE
            }
            requireView().findViewById<Space>(R.id.left_space).visibility =
                if (requireView().findViewById<LinearLayout>(R.id.ll_wildcard).visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // The keyboard row hides only when exactly one code is given and the wildcard row is not
        // shown: [0] hides it, [4] keeps it because 4 shows the wildcard row, and an empty array
        // keeps it.
        supportedInputTypes?.let { inputTypes ->
            if (inputTypes.size == 1 && requireView().findViewById<LinearLayout>(R.id.ll_wildcard).visibility != View.VISIBLE) {
                requireView().findViewById<LinearLayout>(R.id.ll_keyboard).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_keyboard).visibility = View.VISIBLE
            }
        }

        BaseApplication.getInstance()
        // Runs after the loop, so tablets lose the help icon even when code 5 was requested.
        if (WelderexAppUiApi.isTabletDevice()) {
            requireView().findViewById<ImageView>(R.id.iv_help).visibility = View.GONE
        }

        // ViewStub.inflate replaces the stub in the hierarchy, so this branch relies on bindViews
        // running once per created view.
        if (showInsideInputView) {
            val vs = requireView().findViewById<ViewStub>(R.id.input_view_stub)
            val rootView = vs.inflate()
            rootView?.run {
                searchInput = findViewById(R.id.search_view)
                commitButton = findViewById(R.id.btn_commit)
                backView = findViewById(R.id.iv_input_back)
                markView = findViewById(R.id.iv_input_mark)
                commitButton?.setOnClickListener(this@WelderexInputFragment)
                backView?.setOnClickListener(this@WelderexInputFragment)
                markView?.setOnClickListener(this@WelderexInputFragment)
                // Only pages other than RobotChatActivity get the default hint here.
                if (activity !is RobotChatActivity) {
                    setSearchHint(getString(R.string.msg_robot_hint_default))
                }
            }
        }
        WelderexLogApi.error(logTag(), "onFocusChange() searchInput=$searchInput")
        // Focusing the field reopens the panel in the current mode, which for mode 999 means
        // hiding it instead.
        searchInput?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showInputPanel()
            }
        }
        searchInput?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            WelderexLogApi.error(logTag(), "onEditorAction() actionId=$actionId")
            // Search and send are consumed by returning true, and the inner field is cleared after
            // the listener runs so the next query starts empty; other actions return false and
            // keep the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                listener?.onSearch()
                if (searchInput != null && showInsideInputView) {
                    searchInput?.setText("")
                }
                true
            } else {
                false
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_keyboard).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_edit).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_voice).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_ocr).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_help).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_star).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_mark).setOnClickListener(this)
    }

    /**
     * 隐藏或者显示 分隔标点 和 返回 图标，显示时同时切换到键盘输入
     * 当有内部输入框的时候才生效 否则没有图标
     */
    fun setInputViewsVisible(visible: Boolean) {
        // Only has an effect when the inner row was inflated, since backView and markView are null
        // otherwise.
        backView?.visibility = if (visible) View.VISIBLE else View.GONE
        markView?.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            switchInputPanel2(true, keyboard = true)
        }
    }

    /**
     * Any exception thrown while hiding is swallowed, so onStop and outside callers never fail
     * here.
     */
    fun hideInputPanel2() {
        runCatching {
            WelderexLogApi.info(logTag(), "hideInputPanel()")
            switchInputPanel2(false)
        }
    }

    /** [hideInputPanel2] under the name the chat page's click handler uses. */
    fun hideInput() = hideInputPanel2()

    /**
     * Checks the custom panel container, not the system keyboard; switchInputPanel2 leaves it GONE
     * in keyboard mode, so this is true only while the voice or handwriting area is shown.
     */
    fun isKeyboardShowing(): Boolean {
        return requireView().findViewById<FrameLayout>(R.id.keyboard_container).visibility == View.VISIBLE
    }

    /**
     * Inserts at selectionStart; when the field has no cursor that index is -1, insert throws, and
     * the exception is only logged, so the text is dropped.
     */
    fun insertText(text: String) {
        searchInput?.apply {
            try {
                val index = this.selectionStart
                this.text.insert(index, text)
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag(), e)
            }
        }
    }

    /**
     * Records the mode only; the panel changes when showInputPanel or switchInputPanel2 runs.
     */
    fun setInputType(type: Int) {
        inputType = type
        WelderexLogApi.info(logTag(), "inputType Changed:$type")
    }

    fun setSearchHint(text: String?) {
        searchInput?.apply {
            // An empty string is treated like null, which clears the hint rather than setting a
            // blank one.
            hint = if (text.isNullOrEmpty()) null else text
        }
    }

    fun setCommitText(text: String?) {
        commitButton?.apply {
            this.text = if (text.isNullOrEmpty()) null else text
        }
    }

    /**
     * Maps the stored mode to flags, e.g. mode 2 becomes switchInputPanel2(true, false, false,
     * true).
     */
    fun showInputPanel() {
        WelderexLogApi.error(logTag(), "showInputPanel inputType is $inputType")
        if (inputType == 999) {
            hideInputPanel2()
        } else {
            switchInputPanel2(true, inputType == 0, inputType == 1, inputType == 2)
        }
    }

    /**
     * show=false resets the field, panel and icons whatever the other flags are; with show=true,
     * keyboard picks the system keyboard and any other value shows the custom container; ocr is
     * checked on its own at the end.
     */
    fun switchInputPanel2(show: Boolean, keyboard: Boolean = false, voice: Boolean = false, writing: Boolean = false, ocr: Boolean = false) {
        if (show) {
            view?.findViewById<ImageView>(R.id.iv_keyboard)?.setColorFilter(resolveColor(if (keyboard) R.color.theme_color else R.color.base_gray))
            view?.findViewById<ImageView>(R.id.iv_voice)?.setColorFilter(resolveColor(if (voice) R.color.theme_color else R.color.base_gray))
            view?.findViewById<ImageView>(R.id.iv_edit)?.setColorFilter(resolveColor(if (writing) R.color.theme_color else R.color.base_gray))
            if (keyboard) {
                setInputType(0)
                // A text input type lets the system keyboard attach to the field again after the
                // custom panels set TYPE_NULL.
                searchInput?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                view?.findViewById<FrameLayout>(R.id.keyboard_container)?.visibility = View.GONE
                WelderexLogApi.error(logTag(), "keyboard_container.visibility = View.GONE")
                WelderexAppKeyboardApi.showKeyboard(searchInput)
                // The keyboard height is taken as the decor view height minus the visible frame,
                // less the status bar and the inner row: a 2000px layout with a 1100px visible
                // frame, a 60px status bar and a 144px inner row gives 900 - 60 - 144 = 696px.
                val r = Rect()
                activity?.window?.decorView?.getWindowVisibleDisplayFrame(r)
                val visibleHeight = r.bottom - r.top
                // 键盘高度 = layout的高度 - visible height
                val layoutHeight = activity?.window?.decorView?.height ?: 200
                var realH: Int = layoutHeight - visibleHeight
                realH = realH - statusBarHeight - if (showInsideInputView) {
                    // 包含内部输入框，需要减去输入框的高度
                    inputViewHeight
                } else {
                    // 不包含内部输入框
                    0
                }

                val minKeyboardHeight = WelderexAppUiApi.dip2px(260f)
                // Captured before the clamp, so a reading raised to the 260dp floor is never
                // stored in keyboardHeight.
                val measuredBelowFloor = realH < minKeyboardHeight
                if (realH < minKeyboardHeight) {
                    realH = minKeyboardHeight
                }

                WelderexLogApi.error(logTag(), "switchInputPanel() statusBarHeight = $statusBarHeight old keyboardHeight=$keyboardHeight new keyboardHeight=$realH")
                // The stored height changes only for a plausible reading: measured at or above the
                // floor, above 50px and no more than half the layout. For a 2000px layout, anything
                // above 1000px is rejected.
                if (!measuredBelowFloor && realH != keyboardHeight && realH <= layoutHeight / 2 && realH > 50) {
                    keyboardHeight = realH
                }
            } else {
                // TYPE_NULL keeps the system keyboard from opening while a custom panel is in use,
                // and the container takes the stored keyboard height so the panel fills the space
                // the keyboard used.
                searchInput?.inputType = InputType.TYPE_NULL
                WelderexAppKeyboardApi.hideKeyboard(searchInput)
                val lp = requireView().findViewById<FrameLayout>(R.id.keyboard_container).layoutParams
                var linearLayoutParams: LinearLayout.LayoutParams?
                if (lp is LinearLayout.LayoutParams) {
                    linearLayoutParams = lp
                } else {
                    linearLayoutParams = null
                }
                linearLayoutParams?.width = LinearLayout.LayoutParams.MATCH_PARENT
                linearLayoutParams?.height = keyboardHeight
                view?.findViewById<FrameLayout>(R.id.keyboard_container)?.layoutParams = linearLayoutParams

                view?.findViewById<FrameLayout>(R.id.keyboard_container)?.visibility = View.VISIBLE
                WelderexLogApi.error(logTag(), "keyboard_container.visibility = View.VISIBLE")

            }
            // The callback is reassigned on every show, so recognized text is inserted at the
            // cursor and the panel's clear key removes one character.
            if (voice) {
                setInputType(1)
                voiceFragment.callback = object : VoiceInputFragment.InputCallback {
                    override fun onSend(result: String) {
                        insertText(result)
                        WelderexLogApi.uLog("语音输入:$result")
                    }

                    override fun onClear() {
                        deleteLastChar()
                    }
                }
                showChildFragment(R.id.keyboard_container, voiceFragment)
            }
            // Same wiring as voice: a selected word is inserted at the cursor and the clear key
            // deletes one character.
            if (writing) {
                setInputType(2)
                handWritingFragment.listener = object : HandWritingFragment.Listener {
                    override fun onWordSelected(word: String) {
                        insertText(word)
                        WelderexLogApi.uLog("笔画输入:$word")
                    }

                    override fun onClear() {
                        deleteLastChar()
                    }
                }
                showChildFragment(R.id.keyboard_container, handWritingFragment)
            }
        } else {
            // Restores a text input type so the next focus can bring up the system keyboard, then
            // grays all three mode icons.
            searchInput?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            view?.findViewById<FrameLayout>(R.id.keyboard_container)?.visibility = View.GONE
            WelderexLogApi.error(logTag(), "keyboard_container.visibility = View.GONE")
            WelderexAppKeyboardApi.hideKeyboard(searchInput)
            view?.findViewById<ImageView>(R.id.iv_keyboard)?.setColorFilter(resolveColor(R.color.base_gray))
            view?.findViewById<ImageView>(R.id.iv_edit)?.setColorFilter(resolveColor(R.color.base_gray))
            view?.findViewById<ImageView>(R.id.iv_voice)?.setColorFilter(resolveColor(R.color.base_gray))
        }

        // Runs whatever show is; the OCR icon passes show=false so the panel and keyboard close
        // before the photo editor opens.
        if (ocr) {
            WelderexOcrPpModule.openPhotoEditor(requireContext())
        }
    }

    /**
     * A one-character text is cleared whatever the cursor position; otherwise the character before
     * the cursor is removed, so "abc" with the cursor at 2 becomes "ac", and a cursor at 0 or -1
     * deletes nothing.
     */
    private fun deleteLastChar() {
        val inputText = searchInput
        if (inputText != null) {
            val text = inputText.text
            if (text.isNullOrEmpty().not()) {
                if (text.length == 1) {
                    inputText.setText("")
                } else {
                    val editable = inputText.editableText
                    val selectionStart = inputText.selectionStart
                    if (selectionStart > 0) {
                        editable.delete(selectionStart - 1, selectionStart)
                    }
                }
            }
        }
    }

    override fun loadData5() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_commit -> {
                // The text is sent first, then the inner field is cleared.
                listener?.onCommit(searchInput!!.text.toString())
                if (searchInput != null && showInsideInputView) {
                    searchInput?.setText("")
                }
            }

            R.id.iv_input_back -> {
                listener?.onSearch()
            }

            R.id.iv_input_mark -> {
                insertText(getString(R.string.flag_mark))
                showInputPanel()
            }

            R.id.iv_keyboard -> {
                // 获取焦点并弹出键盘
                if (inputType == 0 && isKeyboardShowing()) {
                    switchInputPanel2(false)
                } else {
                    switchInputPanel2(true, true)
                }
            }

            R.id.iv_edit -> {
                if (inputType == 2 && isKeyboardShowing()) {
                    switchInputPanel2(false)
                } else {
                    switchInputPanel2(true, writing = true)
                }
            }

            R.id.iv_voice -> {
                // The toggle runs only after RECORD_AUDIO is granted, with request code 1001.
                WelderexAppPermissionApi.doSomethingWithCheckPermissionInFragment(this, Manifest.permission.RECORD_AUDIO, 1001, {
                    if (inputType == 1 && isKeyboardShowing()) {
                        switchInputPanel2(false)
                    } else {
                        switchInputPanel2(true, voice = true)
                    }
                })
            }

            R.id.iv_ocr -> {
                switchInputPanel2(false, ocr = true)
            }

            R.id.iv_help -> {
                WelderexLogApi.error(logTag(), "showSearchHelpView()")
                WelderexLogApi.uLog("详情页点击如何查字典")
                startActivity(Intent(context, UsingHelpActivity::class.java))
            }

            R.id.iv_star -> {
                // After inserting, the panel is reopened in the current mode so input can
                // continue.
                insertText(getString(R.string.ic_wildcard_star))
                showInputPanel()
            }

            R.id.iv_mark -> {
                insertText(getString(R.string.flag_mark))
                showInputPanel()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing input_type gives mode 0 and a missing show_inside_input_view gives false;
        // these fields must be set before bindViews reads them.
        arguments?.run {
            val inputType = getInt("input_type", 0)
            setInputType(inputType)

            showInsideInputView = getBoolean("show_inside_input_view")
            supportedInputTypes = getIntArray("input_support_types")
        }
    }

    override fun onResume() {
        super.onResume()
        // On phones in keyboard mode, the whole text is selected and the keyboard reopened each
        // time the fragment resumes; any exception is only logged.
        if (inputType == 0) {
            BaseApplication.getInstance()
            if (!WelderexAppUiApi.isTabletDevice()) {
                try {
                    searchInput?.run {
                        setSelection(0, length())
                        if (this@WelderexInputFragment.inputType != 999) {
                            this@WelderexInputFragment.setInputType(0)
                            showInputPanel()
                        }
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(logTag(), e)
                }
            }
        }
    }

    override fun onStop() {
        // Hides the panel and keyboard before the fragment stops, so they are not left open behind
        // another page.
        hideInputPanel2()
        super.onStop()
    }

    companion object {
        /** Deletes the character before [fragment]'s cursor, for the panels' clear key. */
        fun deleteLastChar(fragment: WelderexInputFragment) = fragment.deleteLastChar()
    }
}
