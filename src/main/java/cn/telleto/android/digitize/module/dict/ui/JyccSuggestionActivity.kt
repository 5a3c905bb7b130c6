/*
 * Runs a search page where text typed on the keyboard panel, written by hand or spoken is turned
 * into suggestion searches. Every change to the search field goes through onTextChanged, which
 * cleans the text, weighs its length against a cap, and either searches or resets the page. The
 * first real query creates the suggestion fragment and later ones reuse it; the fragment is then
 * swapped into the container. Voice input lives only while the voice button is held: pressing
 * shows the overlay and starts the recognizer, and releasing, an error or a final result ends
 * both. Back presses first close the input panel and only then reset the page.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import cn.telleto.android.digitize.databinding.ActivityJyccSuggestionBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseFragment
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.constant.AppInputType
import com.welderex.framework.ui.fragment.AppFloatingSearchFragment
import com.welderex.framework.ui.fragment.AppInputPanelFragment
import com.welderex.lib.ai.ui.VoiceTouchingInputFragment
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ClipTextFilter
import welderex.hub.DictResourceCache
import welderex.hub.HandWritingListener
import welderex.hub.InputConstants
import welderex.hub.SpeechListener
import welderex.hub.SearchSuggestViewModel
import welderex.hub.cleanText
import welderex.hub.isVisible
import welderex.hub.onTouchEvent
import welderex.hub.setVisible
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import kotlin.lazy
import kotlin.random.Random

class JyccSuggestionActivity : BaseVmDbActivity<SearchSuggestViewModel, ActivityJyccSuggestionBinding>(),
    TextWatcher {


    override fun initData() {
        this.viewModel.searchType = "aifancha"
    }

    /** Closes this page (its close button's click target). */
    fun dismissPage() = closePage()

    override fun getLayoutResId(): Int {
        return R.layout.activity_jycc_suggestion
    }

    private var hybridFragment: HybridSuggestionFragment? = null
    internal var inputPanelFragment: AppInputPanelFragment? = null
    var handWritingFragment: HandWritingFragment? = null
    internal var voiceInputFragment: VoiceTouchingInputFragment? = null

    /**
     * Weighted length of the cleaned input, recomputed from zero on each text change. After the
     * check it holds the weight of the text that was kept, which is what gets logged.
     */
    private var charCount = DEFAULT_INT

    companion object {
        private const val DEFAULT_INT = 0

        // 输入内容统计长度的上限
        private const val SEARCH_INPUT_MAX_LENGTH = 360
    }

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * getOrPut is inline, so the return null leaves this method directly. A missing view is never
     * stored, and a later lookup for the same id tries findViewById again.
     */
    override fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    override fun getStatisticLabel(): String? {
        return "app_43"
    }

    override fun initViews() {

        binding.searchView.apply {
            hint = getString(R.string.title_smart_query)
            addTextChangedListener(this@JyccSuggestionActivity)
            typeface = DictResourceCache.loadAssetFont("font/hei.ttf")
            setOnEditorActionListener(ClipTextFilter(this@JyccSuggestionActivity))
        }

        binding.ivInputDel.setOnClickListener {
            binding.apply {
                // Setting null text fires onTextChanged with empty input, and that is what runs
                // resetSearch.
                searchView.text = null
                searchView.isEnabled = true
            }
        }

        binding.ivBackHome.setOnClickListener {
            finish()
        }

        binding.ivTabVoice.onTouchEvent { isTouching, motionEvent ->
            if (isTouching) {
                // The overlay is started only when none is shown or added, and only on
                // ACTION_DOWN. The return skips forwarding, so the overlay sees touches only from
                // the first event after it exists. If the permission is missing, the request's
                // callback is empty, so this press starts nothing and the button must be pressed
                // again.
                if (voiceInputFragment?.isVisible != true && voiceInputFragment?.isAdded != true) {
                    motionEvent?.apply {
                        if (action == MotionEvent.ACTION_DOWN) {
                            //切换输入界面
                            if (WelderexAppPermissionApi.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
                                showSpeechRecognition()
                            } else {
                                WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                                    this@JyccSuggestionActivity,
                                    Manifest.permission.RECORD_AUDIO,
                                    1001,
                                    {}
                                )
                            }
                        }
                    }
                    return@onTouchEvent
                }
                motionEvent?.let {
                    voiceInputFragment?.handleTouchEvent(it)
                }
            } else {
                // 松开时结束语音输入
                motionEvent?.let {
                    voiceInputFragment?.handleTouchEvent(it)
                }
                voiceInputFragment?.dismiss()
                voiceInputFragment = null
                WelderexAppSpeechApi.onSpeechRecognizerEnd()
            }
        }

        // The panel is built and bound to the search field only once, but it is added to
        // keyboard_content on every call to initViews.
        if (inputPanelFragment == null) {
            inputPanelFragment = AppInputPanelFragment(InputConstants.basicInputTypes)
            inputPanelFragment?.bindInput(binding.searchView, searchCallback)
        }
        addFragment(
            R.id.keyboard_content,
            inputPanelFragment!!
        )
    }

    /** Ends recognition as a release of the voice button does: the panel goes and the recognizer stops. */
    private fun stopSpeech() {
        voiceInputFragment?.dismiss()
        voiceInputFragment = null
        WelderexAppSpeechApi.onSpeechRecognizerEnd()
    }

    private fun showSpeechRecognition() {
        // The overlay is stored before the recognizer starts so that later touches and volume
        // updates can reach it. The recognizer's events arrive at speechCallback.
        voiceInputFragment = VoiceTouchingInputFragment().also {
            it.show(supportFragmentManager, VoiceTouchingInputFragment::class.java.simpleName)
        }
        // The overlay's language is the recognizer's, as in the other voice inputs.
        WelderexAppSpeechApi.onSpeechRecognizerStart(this, voiceInputFragment!!.language, listener = speechCallback)
    }

    private val searchCallback = object : AppFloatingSearchFragment.Callback {
        override fun getDefaultFragment(): AppBaseFragment? {
            return null
        }

        override fun getSuggestionFragment(queryText: CharSequence): AppBaseFragment? {
            return null
        }

        override fun getVoiceFragment(): AppBaseFragment? {
            return null
        }

        // Before the first non-empty query no suggestion fragment exists, so the search button
        // does nothing.
        override fun onSearchClick() {
            //点击搜索按钮
            hybridFragment?.directSearchFirst2()
        }

        override fun onPanelHide() {}

        override fun getKeyboardFragment(): AppBaseFragment? {
            return null
        }

        override fun isFullScreen(): Boolean {
            return false
        }

        override fun getDefaultInputType(): AppInputType? {
            return AppInputType.TYPE_KEYBOARD
        }

        override fun getContentContainer(): ViewGroup? {
            return null
        }

        // Created on the first request and reused after that. Its listener is tied to this
        // activity.
        override fun getHandWritingFragment(): HandWritingFragment? {
            if (null == handWritingFragment) {
                handWritingFragment = HandWritingFragment.newInstance().apply {
                    listener = HandWritingListener(this@JyccSuggestionActivity)
                }
            }

            return handWritingFragment
        }

        override fun onKeyButtonShow(isShowKeyBtn: Boolean) {}

        // Appending changes the field, so each appended piece goes through onTextChanged and may
        // start a search.
        override fun onInputAppend(clickFrom: AppBaseFragment?, input: CharSequence) {
            binding.searchView.append(input)
        }

        override fun onPanelShow() {}

    }

    override fun createObserver() {

    }

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private var lastQuery = "" // 记录上一次查询的内容

    /**
     * The empty check uses the trimmed raw text. Everything after it works on the cleaned text,
     * and a null result from cleanText is read as an empty string.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        WelderexLogApi.error(logTag(), "onTextChanged() input=$s")
        val textInput = s?.trim()

        if (textInput.isNullOrEmpty()) {
            resetSearch()
            return
        }

        binding.ivTutorial.visibility = View.GONE
        val input = s.toString().cleanText() ?: ""

        // 统计字符长度（英文1，中文/汉字6），超出上限时截断输入
        fun String.isInputCharactersOverLimit(): Boolean {
            charCount = DEFAULT_INT
            for ((index, char) in this.withIndex()) {
                when {
                    // 处理英文（1）
                    WelderexAppStringApi.isEnglishLetter(char) -> {
                        charCount += 1
                        WelderexLogApi.debug(
                            logTag(),
                            "isInputCharactersOverLimit() char=$char searchInputCharLength=$charCount"
                        )

                        if (charCount <= SEARCH_INPUT_MAX_LENGTH) continue
                        // 超出限制时截断并更新光标
                        binding.searchView.setText(this.substring(0, index))
                        binding.searchView.setSelection(index)
                        charCount -= 1
                        return true

                    }
                    // 处理中文（6）
                    Pattern.compile("\\p{Script=Han}").matcher(char.toString())
                        .matches() -> {
                        charCount += 6
                        WelderexLogApi.debug(
                            logTag(),
                            "isInputCharactersOverLimit() char=$char statisticalLength=$charCount"
                        )
                        if (charCount <= SEARCH_INPUT_MAX_LENGTH) continue
                        binding.searchView.setText(this.substring(0, index))
                        binding.searchView.setSelection(index)
                        charCount -= 6
                        return true
                    }
                }
            }

            return false
        }

        // On truncation no search runs here; the nested onTextChanged raised by setText does it.
        if (input.isInputCharactersOverLimit()) return

        WelderexLogApi.error(logTag(), "isInputCharactersOverLimit() statisticalLength=$charCount")

        // 执行搜索逻辑（仅输入内容变化时触发）
        if (input != lastQuery) {
            lastQuery = input
            binding.ivInputDel.setVisible(lastQuery.isNotEmpty())
            binding.ivTutorial.visibility = View.GONE
            // The first query reaches the new fragment through its arguments together with the
            // "input_search_jycc" type. Later queries call performSearch2 on the same instance,
            // which stays alive across resets.
            when (hybridFragment) {
                null -> {
                    hybridFragment = HybridSuggestionFragment().apply {
                        arguments = Bundle().apply {
                            putString("extra_input_key", input)
                            putString(
                                "extra_input_type",
                                "input_search_jycc"
                            )
                        }
                        wordSearchListener = wordSearchCallback
                    }
                }

                else -> {
                    hybridFragment?.performSearch2(input)
                }
            }

            AppDispatcherActivity.switchFragment(
                this,
                R.id.container,
                hybridFragment,
                false
            )
        }
    }

    // 重置搜索性状态到初始状态
    private fun resetSearch() {
        // Brings the page back to its start view (tutorial, enabled field, keyboard area, no
        // delete icon). It leaves the field's text and the suggestion fragment untouched. The 40dp
        // bottom padding keeps the container's content clear of the keyboard popup.
        binding.ivTutorial.visibility = View.VISIBLE
        lastQuery = ""
        binding.searchView.isEnabled = true
        binding.keyboardContent.setVisible(true)
        binding.ivInputDel.setVisible(false)
        // 在代码中设置 padding,设置键盘弹窗时 fragment 布局的 padding bottom
        binding.container.setPadding(0, 0, 0, bottomPaddingPx)
    }

    //点击返回键和回退键,关闭键盘弹窗(若当前显示)或关闭搜索结果页并重置状态
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The first back press only hides the input panel. The page resets only when the results
        // fragment is current, the tutorial is hidden and the panel text is not empty. Otherwise
        // the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the panel is visible, this press only hides it and is consumed.
            if (inputPanelFragment?.binding?.contentInputPanel?.isVisible() == true) {
                //若键盘弹窗显示，则先关闭键盘弹窗
                inputPanelFragment?.hidePanel()
                return true
            } else {
                //点击返回键时，关闭搜索结果页，重置搜索状态
                val inputText = inputPanelFragment?.editText?.text

                // All four conditions must hold. Otherwise the key goes on to the default
                // handling, which may close the activity.
                if (WelderexAppUiApi.getCurrentFragment(
                        this,
                        R.id.container
                    ) == hybridFragment && hybridFragment != null && !binding.ivTutorial.isVisible() && inputText?.isNotEmpty() == true
                ) {
                    resetSearch()
                    return true
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Handed to each new suggestion fragment. Only a report that the state is no longer visible
     * does anything, which is hiding the input panel, and it is run inside a launched coroutine.
     */
    private val wordSearchCallback = object : WordSearchActivity.OnPanelStateListener {
        override fun onStateChanged(visible: Boolean) {
            launch {
                if (!visible) {
                    inputPanelFragment?.hidePanel()
                }
            }
        }
    }

    private val speechCallback = object : SpeechListener {
        override fun onBeginningOfSpeech() {}
        override fun onEndOfSpeech() {}
        // An error ends recognition exactly as a release would, so a held button has nothing left
        // to forward to.
        override fun onError(error: Int) {
            stopSpeech()
        }

        override fun onSpeechPartialResults(partialResults: String?, finalResults: Int?) {}
        override fun onSpeechRecognizerResult(sentenceResults: String?, result: Int?) {
            // Empty results are ignored and recognition keeps running. Otherwise recognition stops
            // first, and then the text is set, which runs the normal onTextChanged search path.
            if (sentenceResults.isNullOrEmpty()) return
            stopSpeech()
            binding.searchView.setText(sentenceResults)
        }

        override fun onSpeechVolumeChanged(volume: Double) {
            val rc = FloatArray(30)
            rc.fill(0F)
            // Maps volume to 0–1 after subtracting 10. For example, a volume of 60 gives 0.5,
            // while anything at or below 10 gives 0 and anything at or above 110 gives 1.
            val progress = ((volume.toFloat() - 10) / 100f).coerceIn(0f, 1f)
            // The thirty bars form three groups of ten. The outer two sit 0.1–0.2 below the
            // progress value and never exceed it. The middle ten range between progress−0.1 and
            // progress+0.1, clamped to 0–1, so at 0.5 the outer bars fall in 0.3–0.4 and the
            // middle bars in 0.4–0.6.
            for (i in 0..9) rc[i] = (progress - 0.1f * Random.nextFloat() - 0.1f).coerceIn(0f, progress)
            for (i in 10..19) rc[i] = (progress + 0.2f * Random.nextFloat() - 0.1f).coerceIn(0f, 1f)
            for (i in 20..29) rc[i] = (progress - 0.1f * Random.nextFloat() - 0.1f).coerceIn(0f, progress)
            voiceInputFragment?.updateVolumeLevels(rc)
        }
    }

    /**
     * Converted from 40dp once, on first use in resetSearch, and reused after that.
     */
    private val bottomPaddingPx by lazy {
        WelderexAppUiApi.dip2px(40F)
    }

}
