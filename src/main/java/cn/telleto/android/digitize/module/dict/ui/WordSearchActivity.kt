/*
 * Runs a dictionary search screen around the search_view edit box. Text typed, handwritten, spoken
 * or inserted by the input panel reaches onTextChanged. That method caps input by a weighted
 * character count, stores searchKey and switches the bar between word-mode and sentence-mode
 * controls. It also swaps R.id.container between the English tab fragment for empty input and a
 * suggestion fragment. Sentence translation starts from btn_show_translation through
 * TranslationLoader; showTranslationView2 then locks the edit box and shows the translation
 * fragment, and iv_input_sentence_edit reverses that. cancelPendingWork stops TTS jobs and audio
 * playback on empty input, on pause and on leaving the translation view.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.collection.ui.CollectionActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseFragment
import com.welderex.framework.constant.AppInputType
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.framework.ui.fragment.AppFloatingSearchFragment
import com.welderex.framework.ui.fragment.AppInputPanelFragment
import com.welderex.lib.ai.ui.VoiceTouchingInputFragment
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioPlayView

import welderex.hub.DialogHelper
import welderex.hub.DictResourceCache
import welderex.hub.InputConstants
import welderex.hub.PlayTtsCoroutine
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.SearchEditorActionListener
import welderex.hub.SearchSuggestViewModel
import welderex.hub.ShowVoiceFragmentAction
import welderex.hub.SpeechListener
import welderex.hub.VoiceButtonTouchListener
import welderex.hub.TranslationLoader
import welderex.hub.VoiceInputBridge
import welderex.hub.WaveformUtils
import welderex.hub.WordSearchHandwritingListener
import welderex.hub.WordSearchIntentHandler
import welderex.hub.WordSearchRefreshAction
import welderex.hub.cleanText
import welderex.hub.setVisible
import androidx.core.view.isVisible

import java.io.File
import java.util.regex.Pattern

import kotlin.random.Random

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The activity is its own TextWatcher for search_view and its own click listener for the buttons
 * wired in initViews. Each fragment field is built at most once and then reused, so moving it in
 * and out of R.id.container keeps the same instance.
 */
class WordSearchActivity : BaseActivity(), TextWatcher, View.OnClickListener {
    /**
     * Created once in initViews and bound to search_view. closeInputPanel, onKeyDown, onDestroy
     * and speech results all reach the panel through this field.
     */
    var inputPanelFragment: AppInputPanelFragment? = null
    var handWritingFragment: HandWritingFragment? = null
    /**
     * Holds a SearchSuggestionFragment or a HybridSuggestionFragment, chosen on the first
     * non-empty input. Callers dispatch on that type, and any other type is ignored.
     */
    var suggestionFragment: AppBaseFragment? = null
    /**
     * Cleared when the voice button is released and in cancelVoiceInput. While it is added,
     * voice-button touch events are forwarded to it, and speech volume changes feed its waveform.
     */
    var touchingInputFragment: VoiceTouchingInputFragment? = null
    var englishTabFragment: SearchEnglishTabFragment? = null
    /**
     * Built on the first showTranslationView2 and updated in place afterwards. cancelPendingWork
     * also stops its TTS job and audio list.
     */
    var translationFragment: SearchTranslationFragment? = null
    var voiceInputFragment: VoiceInputFragment? = null

    /**
     * Lazy, so the provider is first queried on use after the activity exists. ViewModelProvider
     * keys the instance to this activity's ViewModelStore, so configuration changes get the same
     * view model back.
     */
    val viewModel: SearchSuggestViewModel by lazy {
        ViewModelProvider(this, ReflectiveViewModelFactory()).get(SearchSuggestViewModel::class.java)
    }

    /**
     * Read from "extra_search_type" in getLayoutResId. getDefaultInputType maps 0 to the keyboard
     * and 1 to 4 to other panel modes; values other than 0 also start with the soft keyboard
     * hidden.
     */
    var searchType = 0 // 查询的类型
    /**
     * Read from "extra_default_tab" in getLayoutResId and passed to the English tab fragment as
     * EXTRA_PAGE.
     */
    var defaultTab = 0   //  默认的tab index

    /**
     * Only the TTS job started from iv_sentence_tts is kept here, so cancelPendingWork can cancel
     * it.
     */
    var speakJob: Job? = null
    /**
     * Weighted length from the last onTextChanged pass: letters and digits count 1, Han characters
     * count 6, everything else counts 0. It is shown as "count/360".
     */
    var charCount: Int = 0

    // 这里记录最新的输入

    var searchKey: String = ""

    /**
     * Intent extras are handled in a coroutine, and the same handler runs again in onNewIntent.
     * The observers below keep the bar and the suggestion fragment in step with view model and app
     * state.
     */
    override fun initData() {
        // 处理Intent
        launch { WordSearchIntentHandler(intent, this@WordSearchActivity).handle() }

        // Only a true value is acted on. False leaves the views as onTextChanged last set them.
        viewModel.translationState.observe(this) { isTranslation ->
            if (isTranslation == true) {
                findViewById<ConstraintLayout>(R.id.content_translation_actions).setVisible(true)
                findViewById<ImageView>(R.id.iv_input_del).setVisible(false)
                findViewById<ImageView>(R.id.iv_input_sentence_del).setVisible(true)
                findViewById<TextView>(R.id.tv_sentence_count_indicator).setVisible(true)

                // The show-translation button stays hidden while the translation fragment is
                // already on screen.
                if (translationFragment?.isVisible == true) {
                    findViewById<TextView>(R.id.btn_show_translation).setVisible(false)
                } else {
                    findViewById<TextView>(R.id.btn_show_translation).setVisible(true)
                }
                findViewById<TextView>(R.id.btn_show_translation).setText(R.string.action_translation_single_word)
                findViewById<ImageView>(R.id.iv_translation_ai).setVisible(true)
                // For example, a charCount of 12 gives "12/360". Unlike onTextChanged, no
                // R.string.prompt_character suffix is added here.
                findViewById<TextView>(R.id.tv_sentence_count_indicator).text =
                    "$charCount${File.separator}360"
            }
        }

        // 收到刷新通知时用当前输入刷新联想结果
        appState?.suggestionRefresh?.observe(this) { _ ->
            val fragment = suggestionFragment
            // Re-runs the current searchKey through whichever suggestion fragment exists. If no
            // suggestion fragment exists yet, the notification has no effect.
            if (fragment is SearchSuggestionFragment) {
                fragment.updateSearchKey2(searchKey)
            } else if (fragment is HybridSuggestionFragment) {
                fragment.performSearch2(searchKey)
            }
        }
    }

    /**
     * Besides returning the layout, this sets the light theme and reads both intent extras.
     * searchType and defaultTab stay 0 until this runs.
     */
    override fun getLayoutResId(): Int {
        // 使用日间模式
        styleTheme = AppBaseActivity.ThemeStyle.STYLE_LIGHT_THEME
        searchType = intent.getIntExtra("extra_search_type", DEFAULT_SEARCH_TYPE)
        defaultTab = intent.getIntExtra("extra_default_tab", 0)

        // 非默认查询类型时隐藏软键盘
        if (searchType != DEFAULT_SEARCH_TYPE) {
            // For the ASR, handwriting, OCR and fuzzy modes the system keyboard starts hidden, so
            // the input panel's chosen mode is shown instead.
            this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }

        return R.layout.activity_word_search
    }

    override fun initViews() {

        // Follows the user's rotation preference rather than a fixed orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER

        // 显示默认tab页面
        if (englishTabFragment == null) {
            englishTabFragment = SearchEnglishTabFragment().apply {
                arguments = bundleOf("EXTRA_PAGE" to defaultTab)
            }
        }
        addFragmentToContainer(R.id.container, englishTabFragment)

        // The hint is rendered from HTML markup in the string resource. The font is loaded from
        // assets, and the editor action (for example the IME search key) goes to
        // SearchEditorActionListener.
        findViewById<AppCompatEditText>(R.id.search_view).apply {
            hint = WelderexAppStringApi.text2Html(getString(R.string.home_search_hint))
            addTextChangedListener(this@WordSearchActivity)
            typeface = DictResourceCache.loadAssetFont("font/hei.ttf")
            setOnEditorActionListener(SearchEditorActionListener(this@WordSearchActivity))
        }
        findViewById<ImageView>(R.id.iv_input_del).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_input_sentence_del).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back_home).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_show_translation).setOnClickListener(this)
        findViewById<AppAudioPlayView>(R.id.iv_sentence_tts).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_input_sentence_edit).setOnClickListener(this)

        // 设置播放音频帧动画资源
        findViewById<AppAudioPlayView>(R.id.iv_sentence_tts).setDrawableArr(intArrayOf(R.drawable.ic_translation_tts_audio_03, R.drawable.ic_translation_tts_audio_02, R.drawable.ic_translation_tts_audio_01))

        // The callback receives isDown plus the raw event. While pressed, an already added voice
        // fragment gets every event, such as moves. Otherwise only ACTION_DOWN may start voice
        // input.
        findViewById<View>(R.id.iv_tab_voice).setOnTouchListener(VoiceButtonTouchListener(findViewById<View>(R.id.iv_tab_voice)) { isDown, event ->
            if(isDown){
                if(touchingInputFragment?.isVisible == true ||  touchingInputFragment?.isAdded == true){
                    event?.let {
                        touchingInputFragment?.handleTouchEvent(it)
                    }
                    return@VoiceButtonTouchListener
                }

                if(event?.action != MotionEvent.ACTION_DOWN){
                    return@VoiceButtonTouchListener
                }

                // 需要录音权限才能开始语音输入
                val showVoiceAction = ShowVoiceFragmentAction(this)
                // Without RECORD_AUDIO the permission is requested with an empty callback. Voice
                // input therefore does not start on this press and needs a new press after the
                // grant.
                if (WelderexAppPermissionApi.isPermissionGranted("android.permission.RECORD_AUDIO")) {
                    showVoiceAction.invoke()
                } else {
                    WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                        this,
                        "android.permission.RECORD_AUDIO",
                        1001,
                        { }
                    )
                }


            }else{
                // On release the last event is forwarded before dismissing. The fragment reference
                // is then dropped and the recognizer ended, so the next press builds a new
                // session.
                event?.let {
                    touchingInputFragment?.handleTouchEvent(it)
                }
                touchingInputFragment?.dismiss()
                touchingInputFragment = null
                WelderexAppSpeechApi.onSpeechRecognizerEnd()
            }
        })

        if (inputPanelFragment == null) {
            // The panel gets the basic input types and is bound to search_view with
            // floatingSearchListener, which supplies its voice and handwriting fragments.
            inputPanelFragment = AppInputPanelFragment(InputConstants.basicInputTypes).apply {
                bindInputView(findViewById<AppCompatEditText>(R.id.search_view), floatingSearchListener)
            }
        }
        // The non-null assertion holds because the block above assigns the field when it is null.
        replaceFragment(R.id.keyboard_content, inputPanelFragment!!)
    }

    /**
     * Both callbacks are empty; all input handling happens in onTextChanged.
     */
    override fun beforeTextChanged(chars: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(editable: Editable?) {}
    /**
     * 文本变化监听
     * @param chars
     * @param start
     * @param before
     * @param len
     */
    @SuppressLint("SetTextI18n")
    override fun onTextChanged(chars: CharSequence?, start: Int, before: Int, len: Int) {
        // Three outcomes: input over the 360 limit is cut and re-set, a changed key updates the
        // bar and suggestions, and empty input returns to the tab fragment.
        WelderexLogApi.info(logTag(), "onTextChanged() input=$chars")
        // Trimming is used only for the emptiness test, so whitespace-only input takes the empty
        // branch.
        val realInput = chars?.trim()
        if (!realInput.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.iv_input_del).setVisible(true)

            // 清洗后的原始表达
            val realInputStr = chars?.toString()?.cleanText() ?: ""

            // 控制输入字符数：最多360，英文字母和数字计1，汉字计6
            charCount = 0
            // Example: 355 letters followed by a Han character gives 361. The text is cut to the
            // first 355 characters, the cursor goes to index 355 and charCount is restored to 355.
            // setText fires onTextChanged again with the shorter text.
            for (i in 0 until realInputStr.length) {
                if (!WelderexAppStringApi.isEnglishLetter(realInputStr[i]) && !Character.isDigit(realInputStr[i])) {
                    // 其他字符中只统计汉字
                    if (!Pattern.compile("\\p{Script=Han}").matcher(realInputStr[i].toString()).matches()) {
                        continue
                    }
                    charCount += 6
                    if (charCount > 360) {
                        findViewById<AppCompatEditText>(R.id.search_view).setText(realInputStr.substring(0, i))
                        findViewById<AppCompatEditText>(R.id.search_view).setSelection(i)
                        charCount -= 6
                        // Returning here skips the key update and the drop-panel hiding below. The
                        // re-entrant call from setText performs them.
                        return
                    }
                } else {
                    charCount += 1
                    if (charCount > 360) {
                        findViewById<AppCompatEditText>(R.id.search_view).setText(realInputStr.substring(0, i))
                        findViewById<AppCompatEditText>(R.id.search_view).setSelection(i)
                        charCount -= 1
                        return
                    }
                }
            }

            // The raw text is used as the key, so trailing spaces make a new key and trigger a new
            // search.
            val sKey = chars?.toString() ?: ""
            if (sKey != searchKey) {
                searchKey = sKey

                // The view model's sentence test decides between word mode, with only the plain
                // delete icon, and sentence mode, with translation actions and a counter.
                val isSentence = viewModel.isSentence(searchKey)

                findViewById<ConstraintLayout>(R.id.content_translation_actions).setVisible(isSentence)
                findViewById<ImageView>(R.id.iv_input_del).setVisible(searchKey.isNotEmpty() && !isSentence)
                findViewById<ImageView>(R.id.iv_input_sentence_del).setVisible(isSentence)
                // Guarantees the two delete icons are never shown together.
                if (findViewById<ImageView>(R.id.iv_input_sentence_del).isVisible) {
                    findViewById<ImageView>(R.id.iv_input_del).setVisible(false)
                }
                findViewById<TextView>(R.id.tv_sentence_count_indicator).setVisible(isSentence)
                findViewById<TextView>(R.id.btn_show_translation).setVisible(isSentence)
                // Each new key resets the button label. The translationState observer switches it
                // to the other label.
                findViewById<TextView>(R.id.btn_show_translation).setText(R.string.action_translation_lexical_analysis)
                findViewById<ImageView>(R.id.iv_translation_ai).setVisible(isSentence)

                // For example, 42 weighted characters show as "42/360" followed by
                // R.string.prompt_character.
                findViewById<TextView>(R.id.tv_sentence_count_indicator).text =
                    "$charCount${File.separator}360${getString(R.string.prompt_character)}"

                // Suggestions are refreshed only when the key actually changed.
                showSuggestionFragment(sKey)
            }
        } else {
            // The empty branch undoes the translation view: it restores the tab fragment,
            // re-enables the edit box that showTranslationView2 disabled, shows the keyboard
            // container, hides sentence controls and stops audio.
            if (englishTabFragment == null) {
                englishTabFragment = SearchEnglishTabFragment().apply {
                    arguments = bundleOf("EXTRA_PAGE" to defaultTab)
                }
            }
            addFragmentToContainer(R.id.container, englishTabFragment)

            searchKey = ""

            findViewById<AppCompatEditText>(R.id.search_view).isEnabled = true
            findViewById<FrameLayout>(R.id.keyboard_content).setVisible(true)

            findViewById<ImageView>(R.id.iv_input_del).setVisible(false)
            findViewById<ConstraintLayout>(R.id.content_translation_actions).setVisible(false)
            findViewById<AppAudioPlayView>(R.id.iv_sentence_tts).setVisible(false)
            cancelPendingWork()
        }

        // Runs after both branches so that any open unit drop panel on the tab page closes while
        // typing.
        if (englishTabFragment?.isAdded == true) {
            englishTabFragment?.hideUnitDropPanel()
        }
    }

    /**
     * Builds the suggestion fragment once, or passes the new key to the existing one, then shows
     * it in the container.
     */
    fun showSuggestionFragment(content: String) {
        if (suggestionFragment == null) {
            // The fragment is created once. Its arguments carry only the first key, and later keys
            // go through updateSearchKey2 or performSearch2. When WelderexAppEnvApi.gtypeId is 8221
            // the hybrid fragment is used.
            suggestionFragment = if (WelderexAppEnvApi.gtypeId == 8221) {
                HybridSuggestionFragment().apply {
                    arguments = Bundle().apply {
                        putString("extra_input_key", content)
                        putString("extra_input_type", "input_search")
                    }
                    wordSearchListener = editStateListener
                }
            } else {
                SearchSuggestionFragment().apply {
                    arguments = Bundle().apply {
                        putString("extra_input_key", content)
                        putString("extra_input_type", "input_search")
                    }
                    visibilityListener = editStateListener
                }
            }
        } else {
            // The when has no else branch; a fragment of another type receives no update but is
            // still added below.
            when (val f = suggestionFragment) {
                is SearchSuggestionFragment -> f.updateSearchKey2(content)
                is HybridSuggestionFragment -> f.performSearch2(content)
            }
        }
        // The fragment is added in both paths, replacing the tab or translation view in the
        // container.
        addFragmentToContainer(R.id.container, suggestionFragment)
    }

    /**
     * 关闭输入法面板
     */
    fun closeInputPanel() {
        // Does nothing before initViews has created the panel.
        inputPanelFragment?.hidePanel()
    }

    /** Another name for [closeInputPanel]. */
    fun hideInputPanel() = closeInputPanel()

    /** The text a sentence translation is requested for. */
    val queryWord: String get() = searchKey

    /** Voice input was cancelled: the touching fragment is dismissed and dropped, as on release. */
    fun cancelVoiceInput() {
        // Unlike the release path of the voice button, this neither forwards an event nor calls
        // onSpeechRecognizerEnd.
        touchingInputFragment?.dismiss()
        touchingInputFragment = null
    }

    /**
     * 输入法面板操作监听
     */
    val floatingSearchListener: AppFloatingSearchFragment.Callback = object: AppFloatingSearchFragment.Callback {
        // Returning null here, as in the fuzzy-query and keyboard callbacks below, means this
        // activity supplies no fragment for that panel mode.
        override fun getOcrFragment(): AppBaseFragment? = null

        override fun getFuzzyQueryFragment(input: CharSequence): AppBaseFragment? = null

        override fun onPanelOpened() {}

        override fun getKeyboardFragment(): AppBaseFragment? = null

        // Searches directly with the first suggestion. Nothing happens if no suggestion fragment
        // exists, or if suggestJsInterface is null.
        override fun onSearchAction() {
            when (val f = suggestionFragment) {
                is SearchSuggestionFragment -> {
                    f.suggestJsInterface?.directSearchFirst()
                }
                is HybridSuggestionFragment -> {
                    f.directSearchFirst2()
                }
            }
        }

        override fun onPanelClosed() {}

        override fun getVoiceInputFragment(): AppBaseFragment? {
            // Built on first request and reused. VoiceInputBridge routes its results back to this
            // activity.
            if (voiceInputFragment == null) {
                voiceInputFragment = VoiceInputFragment.newInstance().apply {
                    callback = VoiceInputBridge(this@WordSearchActivity)
                }
            }
            return voiceInputFragment
        }

        // Reads the untrimmed text, so a field holding only spaces counts as non-empty.
        override fun isInputEmpty(): Boolean = findViewById<AppCompatEditText>(R.id.search_view).text.isNullOrEmpty()

        // Example: searchType 2 gives TYPE_HWR. Values outside 0 to 4 give null.
        override fun getDefaultInputType(): AppInputType? = when (searchType) {
            DEFAULT_SEARCH_TYPE -> AppInputType.TYPE_KEYBOARD
            1 -> AppInputType.TYPE_ASR
            2 -> AppInputType.TYPE_HWR
            3 -> AppInputType.TYPE_OCR
            4 -> AppInputType.TYPE_FUZZY_QUERY
            else -> null
        }

        override fun getContainerView(): ViewGroup? = null

        override fun getHandWritingFragment(): HandWritingFragment? {
            // Built on first request and reused, with strokes recognised through
            // WordSearchHandwritingListener.
            if (handWritingFragment == null) {
                handWritingFragment = HandWritingFragment.newInstance().apply {
                    listener = WordSearchHandwritingListener(this@WordSearchActivity)
                }
            }
            return handWritingFragment
        }

        override fun onModeChanged(enabled: Boolean) {}

        override fun onInputResult(fragment: AppBaseFragment?, input: CharSequence) {
            // Appending goes through the TextWatcher, so panel results take the same onTextChanged
            // path as typing.
            findViewById<AppCompatEditText>(R.id.search_view).append(input)
        }

    }

    /**
     * The panel is unbound and the watcher removed first, so no text callbacks run during release.
     * super.onDestroy runs last.
     */
    override fun onDestroy() {
        // 释放输入法面板持有的输入框
        inputPanelFragment?.inputView = null


        // 解除输入监听
        findViewById<AppCompatEditText>(R.id.search_view).removeTextChangedListener(this)

        val st0 = System.currentTimeMillis()
        // 如果 fst 初始化已经完成，才尝试释放
        if (viewModel.initJob.isCompleted) {
            val omniSearch = viewModel.omniSearch
            omniSearch.hdFstRelease()
            omniSearch.destroy()
            // Marks the engine as unusable for any remaining observers of fstReady.
            viewModel.fstReady.value = false
        }
        val ts = System.currentTimeMillis() - st0
        WelderexLogApi.nLog("[fst] release success ts=$ts")


        super.onDestroy()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Clearing the text drives onTextChanged into its empty branch, which restores the tab
            // fragment and cancels pending work.
            R.id.iv_input_sentence_del,
            R.id.iv_input_del -> {
                findViewById<AppCompatEditText>(R.id.search_view).setText("")
                findViewById<AppCompatEditText>(R.id.search_view).requestFocus()
                inputPanelFragment?.onInputCleared()
            }
            // 返回首页
            R.id.iv_back_home -> {
                // 关闭输入法
                WelderexAppKeyboardApi.hideKeyboard(findViewById<AppCompatEditText>(R.id.search_view))
                // 返回
                goBack()
            }
            // 切换为输入状态
            R.id.iv_input_sentence_edit -> {
                // Reverses showTranslationView2: the edit box, voice button, keyboard container
                // and translation buttons come back, while the edit and TTS icons hide.
                WelderexLogApi.error(logTag(), "resumeEditMode()")
                findViewById<AppCompatEditText>(R.id.search_view).isEnabled = true
                findViewById<View>(R.id.iv_tab_voice).visibility = View.VISIBLE
                WelderexAppKeyboardApi.showKeyboard(findViewById<AppCompatEditText>(R.id.search_view))
                findViewById<TextView>(R.id.btn_show_translation).setVisible(true)
                findViewById<ImageView>(R.id.iv_translation_ai).setVisible(true)
                findViewById<ImageView>(R.id.iv_input_sentence_edit).setVisible(false)
                findViewById<AppAudioPlayView>(R.id.iv_sentence_tts).setVisible(false)
                findViewById<FrameLayout>(R.id.keyboard_content).setVisible(true)

                // Puts the suggestion fragment back over the translation fragment using the
                // unchanged searchKey.
                showSuggestionFragment(searchKey)

                cancelPendingWork()
            }
            // 查看句子翻译
            R.id.btn_show_translation -> {
                // 校验是否可免费使用
                if (!viewModel.canFreeUse(this, 142, "wys_lwddgjyycd_8027")) {
                    // When the free-use check fails, no translation is loaded.
                    return
                }
                // Translation loading runs in a coroutine. The loaded result is shown through
                // showTranslationView2.
                launch { TranslationLoader(this@WordSearchActivity).loadTranslation() }
            }
            R.id.iv_user_collection -> {
                // Logged-in users open their collection. Others see a dialog whose action closes
                // it and opens the account module.
                if (WelderexAppAccountApi.isLogin()) {
                    startActivity(Intent(currentActivity, CollectionActivity::class.java))
                } else {
                    DialogHelper.showCommonDialogTwoTitles(
                        currentActivity,
                        null,
                        R.string.add_collection_after_sign_on,
                        R.string.sign_on_now
                    ) {
                        it?.dismiss()
                        BaseApplication.getInstance().openAccountModule(currentActivity, null, null, null)
                    }
                }

            }
            // 播放音频
            R.id.iv_sentence_tts -> {
                // Speaks the current searchKey. Nothing starts for an empty key, and the job is
                // kept so cancelPendingWork can stop it.
                val inputContent = searchKey
                if (inputContent.isNotEmpty()) {
                    speakJob = launch(block = PlayTtsCoroutine(this, inputContent, null))
                }
            }
        }
    }


    /**
     * 取消正在进行的操作，如tts任务
     */
    fun cancelPendingWork() {
        // Stops both activity-level audio and the translation fragment's TTS and audio list. The
        // fragment calls are skipped when translationFragment is null.
        speakJob?.cancel()
        viewModel.stopAudioListPlay()

        translationFragment?.ttsJob?.cancel()
        translationFragment?.viewModel?.stopAudioListPlay()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent goes directly to the handler, so its extras are processed even though
        // getIntent is not replaced here.
        launch { WordSearchIntentHandler(intent, this@WordSearchActivity).handle() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes a visible input panel. This assumes the panel's binding exists
            // whenever the panel fragment does.
            if (inputPanelFragment?.let { it.binding!!.contentInputPanel.isVisible } == true) {
                closeInputPanel()
                return true
            }

            // Reads the panel's bound input view, which onDestroy sets to null.
            val isEmpty = inputPanelFragment?.inputView?.text.isNullOrEmpty()

            // With suggestions on screen and text present, back clears the text, returning to the
            // tab fragment, instead of leaving the activity.
            if (suggestionFragment != null && suggestionFragment == WelderexAppUiApi.getCurrentFragment(this, R.id.container) && !isEmpty) {
                findViewById<AppCompatEditText>(R.id.search_view).setText("")
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen ends recognition, closes the panel and stops all audio, so nothing
        // keeps running while paused.
        WelderexAppSpeechApi.onSpeechRecognizerEnd()
        closeInputPanel()

        cancelPendingWork()
    }

    /**
     * Given to both suggestion fragment types. A false state closes the input panel inside a
     * coroutine launched on this activity.
     */
    val editStateListener: OnPanelStateListener = object: OnPanelStateListener {
        override fun onStateChanged(state: Boolean) {
            launch {
                if (!state) {
                    closeInputPanel()
                }
            }
        }
    }

    /**
     * 控制输入法面板状态
     */
    interface OnPanelStateListener {
        fun onStateChanged(state: Boolean)
    }

    // 内部使用语音识别
    val speechListener: SpeechListener = object: SpeechListener {
        override fun onBeginningOfSpeech() {}

        override fun onEndOfSpeech() {}

        override fun onError(error: Int) {
            WelderexAppUiApi.showToast(WelderexAppSpeechApi.getSpeechErrorMessage(error))
        }

        override fun onSpeechPartialResults(key: String?, realScore: Int?) {}

        override fun onSpeechRecognizerResult(cropKey: String?, realScore: Int?) {
            if (cropKey != null && cropKey.isNotEmpty()) {
                // A leading space separates recognised text from existing input. Null or empty
                // results are dropped.
                inputPanelFragment?.insertText(" $cropKey")
            }
        }

        override fun onSpeechVolumeChanged(volume: Double) {
            // Builds 30 bars in three groups of ten: the outer groups sit just under the level,
            // and the middle group jitters around it.
            val waveformData = FloatArray(30)

            WaveformUtils.reset(waveformData)
            // Example: volume 60 gives a level of 0.5. Outer bars then fall in 0.3 to 0.4, and
            // middle bars in 0.4 to 0.6. Any volume of 10 or less gives level 0, so outer bars are
            // 0 and middle bars lie between 0 and 0.1.
            val volumeLevel = ((volume.toFloat() - 10) / 100).coerceIn(0f, 1f)
            for (i in 0..9) {

                waveformData[i] =
                    (volumeLevel - Random.nextFloat() * 0.1f - 0.1f).coerceIn(0f, volumeLevel)
            }

            for (i in 10..19) {

                waveformData[i] =
                    (volumeLevel + Random.nextFloat() * 0.2f - 0.1f).coerceIn(0f, 1f)
            }


            for (i in 20..29) {
                waveformData[i] =
                    (volumeLevel - Random.nextFloat() * 0.1f - 0.1f).coerceIn(0f, volumeLevel)
            }
            // Ignored when no voice fragment is showing.
            touchingInputFragment?.updateVolumes(waveformData)
        }
    }

    companion object {
        const val DEFAULT_SEARCH_TYPE = 0
        // 展示翻译视图
        @JvmStatic
        fun WordSearchActivity.showTranslationView2(info: AppTranslationInfo) {
            // Extension on the activity. It switches the bar into read-only translation mode and
            // shows the translation fragment for the current searchKey.
            WelderexLogApi.error(this.logTag(), "showTranslationView()")
            this.findViewById<AppCompatEditText>(R.id.search_view).isEnabled = false
            // With the box disabled, ScrollingMovementMethod lets a long sentence still be
            // scrolled.
            this.findViewById<AppCompatEditText>(R.id.search_view).movementMethod = ScrollingMovementMethod()
            this.findViewById<ImageView>(R.id.iv_tab_voice).visibility = View.GONE
            this.findViewById<TextView>(R.id.btn_show_translation).setVisible(false)
            this.findViewById<ImageView>(R.id.iv_translation_ai).setVisible(false)
            this.findViewById<ImageView>(R.id.iv_input_sentence_edit).setVisible(true)
            this.findViewById<TextView>(R.id.tv_sentence_count_indicator).setVisible(true)
            this.findViewById<AppAudioPlayView>(R.id.iv_sentence_tts).setVisible(true)
            this.findViewById<FrameLayout>(R.id.keyboard_content).setVisible(false)

            if (this.translationFragment == null) {
                // Created once with the key and result. Later calls update it in place, and
                // WordSearchRefreshAction is attached as its pending callback.
                this.translationFragment = SearchTranslationFragment.newInstance(
                    this.searchKey,
                    info
                ).apply {
                    pendingCallback = WordSearchRefreshAction(this@showTranslationView2)
                }
            } else {
                this.translationFragment?.updateSearchKey(
                    searchKey,
                    info
                )
            }

            // Replaces whatever the container held, normally the suggestion fragment.
            this.addFragmentToContainer(R.id.container, this.translationFragment)
        }
    }
}
