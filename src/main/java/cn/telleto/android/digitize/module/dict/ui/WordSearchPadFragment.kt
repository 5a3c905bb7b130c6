/*
 * Runs a word-search pad in which every change to the search field decides what fills the list
 * area: the English history list when the text is blank, and the hybrid suggestion list otherwise.
 * Each change is weighed against a 360-unit budget, and typing past it is cut off. Text arrives
 * from the field itself, the bound input panel (keyboard, handwriting and voice fragments) and a
 * press-and-hold voice button whose recognition results are inserted into the panel. Observers on
 * app-wide and activity-scoped view models re-run searches, hide the panel or open word details by
 * posting a bundle to the detail view model. searchText, searchLength and ttsJob are the state
 * these paths share.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.telleto.android.digitize.databinding.FragmentSearchPadBinding
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseFragment
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.constant.AppInputType
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.framework.ui.fragment.AppFloatingSearchFragment
import com.welderex.framework.ui.fragment.AppInputPanelFragment
import com.welderex.lib.ai.ui.VoiceTouchingInputFragment
import com.welderex.log.api.WelderexLogApi
import cn.telleto.android.digitize.app.BaseApplication
import welderex.hub.ConsumableValue
import welderex.hub.DictResourceCache
import welderex.hub.EmptyViewModel
import welderex.hub.PadLeftHomeViewModel
import welderex.hub.SearchSuggestViewModel
import welderex.hub.SpeechListener
import welderex.hub.TranslationSearchCoroutine
import welderex.hub.InputConstants
import welderex.hub.cleanText
import androidx.core.view.isVisible
import welderex.hub.setOnViewClick
import welderex.hub.setOnVoiceTapListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.Arrays
import java.util.regex.Pattern
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the input panel's InputListener. Only onSearch does work; committed panel text reaches
 * the field through floatingSearchListener instead.
 */
@StabilityInferred(parameters = 0)
class WordSearchPadFragment :
    BaseVmDbFragment<EmptyViewModel, FragmentSearchPadBinding>(),
    WelderexInputFragment.InputListener {

    /**
     * Memo for findViewById, keyed by view id. Only successful lookups are stored, and it is
     * emptied in onDestroyView so views from a destroyed hierarchy are not handed back.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    /**
     * Read only once, when translationFragment is first built; a null value becomes a default
     * AppTranslationInfo(). Later assignments do not reach an already created fragment.
     */
    var translationInfo: AppTranslationInfo? = null
    /**
     * Activity-scoped and resolved lazily. Its splitDetailState and detailClickEvent drive this
     * pad, and its detailBundle receives the uwid bundles built by onDetailClick.
     */
    private val detailViewModel by lazy { getActivityViewModel(PadLeftHomeViewModel::class.java) }
    private val homeModelViewModel: HomeModelViewModel by activityViewModels()
    /**
     * Shared with the activity. shouldShowTranslation picks the sentence layout on each text
     * change, and isSentenceMode re-applies it from outside.
     */
    val searchViewModel: SearchSuggestViewModel by activityViewModels()

    /**
     * The arguments capture searchText at first access; showSuggestionFragment hands them the text typed
     * before the fragment is added (performSearch drops it until then), later text reaches it through performSearch.
     */
    @get:JvmName("suggestionFragmentValue")
    private val suggestionFragment by lazy {
        HybridSuggestionFragment().apply {
            arguments = Bundle().apply {
                putString("extra_input_key", this@WordSearchPadFragment.searchText)
                putString("extra_input_type", "input_search")
            }
            wordSearchListener = SuggestionCallback(this@WordSearchPadFragment)
        }
    }
    private val englishHistoryFragment: SearchEnglishHistoryFragment by lazy { SearchEnglishHistoryFragment() }
    /**
     * Built on first access and binds binding.searchView, so it must not be touched before the
     * view exists; initViews adds it to keyboard_content. floatingSearchListener is a plain
     * property set at construction, so it is already non-null when this lazy block runs.
     */
    internal val inputPanelFragment: AppInputPanelFragment by lazy {
        AppInputPanelFragment(InputConstants.basicInputTypes).apply {
            bindSearchView(this@WordSearchPadFragment.binding.searchView, floatingSearchListener)
        }
    }

    /**
     * Lazy single instance handed to the panel through getHandWriteFragment, so the panel always
     * gets the same fragment and callback.
     */
    private val handWritingFragment: HandWritingFragment by lazy {
        HandWritingFragment.newInstance().apply {
            this.listener = HandWritingCallback(this@WordSearchPadFragment)
        }
    }

    /**
     * Lazy single instance handed to the panel through getVoiceFragment.
     */
    private val voiceFragment: VoiceInputFragment by lazy {
        VoiceInputFragment.create().apply {
            this.callback = VoiceInputCallback(this@WordSearchPadFragment)
        }
    }

    /**
     * 翻译功能的fragment
     */
    @get:JvmName("translationFragmentValue")
    val translationFragment: SearchTranslationFragment by lazy {
        // searchText and translationInfo are captured at first access only. Note that reading
        // translationFragment.isVisible, as cancelPlayback and the sentence-mode observer do,
        // creates the fragment if it does not exist yet.
        SearchTranslationFragment.newInstance(
            searchText,
            translationInfo ?: AppTranslationInfo()
        ).apply {
            pendingCallback = TranslationCallback(this@WordSearchPadFragment)
        }
    }

    /**
     * Non-null only while the hold-to-talk panel is added. It is set on ACTION_DOWN once the
     * microphone permission is held, and cleared on release outside the button or by
     * stopVoiceInput.
     */
    private var voiceInputFragment: VoiceTouchingInputFragment? = null

    /** Voice input was cancelled: the panel is dismissed and dropped, as on release. */
    fun stopVoiceInput() {
        voiceInputFragment?.dismiss()
        voiceInputFragment = null
    }
    /**
     * The field text exactly as typed, spaces included, from the last change that passed the
     * trimmed comparison in onTextChanged. It is reset to "" when the field goes blank.
     */
    var searchText: String = ""
    /**
     * Weighted length of the cleaned text, recounted from zero on each non-blank change. Each
     * English letter or digit counts 1, each Han character counts 6, and anything else counts 0.
     * For example, "ab中" gives 1 + 1 + 6 = 8. It is not reset on blank input.
     */
    private var searchLength: Int = 0
    /**
     * Coroutine for sentence TTS started by ivSentenceTts. Only the latest job is kept here, and
     * cancelPlayback cancels it.
     */
    private var ttsJob: Job? = null
    override fun getLayoutId(): Int = R.layout.fragment_search_pad

    override fun initData() {
        // The safe call means nothing is registered when appRegistry is null. Each refresh re-runs
        // the suggestion search with the current text.
        appRegistry?.refreshEvent?.observe(viewLifecycleOwner) {
            getSuggestionFragment()!!.performSearch(searchText)
        }
        // Leaving split mode hides the panel. In either mode the suggestion search is then re-run
        // from a runnable posted to the search view, so it runs on a later turn of the main
        // thread.
        homeModelViewModel.isSplitMode.observe(viewLifecycleOwner) {
            WelderexLogApi.debug(logTag(), "[sugg] is home split mode=$it")
            if (!it) {
                getInputPanelFragment()!!.hidePanel()
            }
            binding.searchView.post {
                getSuggestionFragment().performSearch(searchText)
            }
        }
        homeModelViewModel.isSplitEntryChoose.observe(this) { isSplitEntryChoose ->
            if (isSplitEntryChoose) {
                getInputPanelFragment()!!.hidePanel() //把输入法隐藏
            }
        }
        //收到联想词出内容
        BaseApplication.instance.eventViewModel.wordOutSearchBundle.observe(viewLifecycleOwner) {
            if (!it.consumed) {
                //防止重复处理
                val wordOutSearchBundle = it.take()
                wordOutSearchBundle?.let { bundle ->
                    val uwid = bundle.getString("extra_uwid")
                    val autoUwid = bundle.getString("auto_uwid")
                    WelderexLogApi.error(logTag(), "wordOutSearchBundle() uwid=$uwid autoUwid=$autoUwid")
                    // Both the outside and the in-page suggestion bundles end here. getString
                    // yields null for a missing key, so uwid and autoUwid may be null.
                    openWordWithAutoUwid(uwid, autoUwid)
                }
            }
        }
        BaseApplication.instance.eventViewModel.wordInpageSearchBundle.observe(viewLifecycleOwner) {
            // 收到词内容内部推荐联想词，跳转到新页面
            if (!it.consumed) {
                //防止重复处理
                val wordInpageSearchBundle = it.take()
                wordInpageSearchBundle?.let { bundle ->
                    val uwid = bundle.getString("extra_uwid")
                    val autoUwid = bundle.getString("auto_uwid")
                    WelderexLogApi.error(logTag(), "wordInpageSearchBundle() uwid=$uwid autoUwid=$autoUwid")
                    openWordWithAutoUwid(uwid, autoUwid)
                }
            }
        }
        //接受翻译区域中长段结果
        searchViewModel.isSentenceMode.observe(this) { result ->
            if (result == true) {
                //翻译按钮区域展示
                binding.contentTranslationActions.isVisible = true

                //长按删除按钮隐藏
                binding.ivInputDel.isVisible = false

                //句子删除按钮显示
                binding.ivInputSentenceDel.isVisible = true

                //输入字数指示器
                binding.tvSentenceCountIndicator.isVisible = true

                //械显示翻译按钮
                binding.btnShowTranslation.isVisible = !translationFragment.isVisible

                //做句子翻译类型的显示
                binding.btnShowTranslation.setText(R.string.action_translation_single_word)



                //显示Ai翻译按钮
                binding.ivTranslationAi.isVisible = true

                //输入字数显示
                binding.tvSentenceCountIndicator.text =
                    "${searchLength}${File.separator}360"
            }
        }
    }

    private fun getInputPanelFragment(): AppInputPanelFragment {
        return inputPanelFragment
    }

    fun getTranslationFragment(): SearchTranslationFragment {
        return translationFragment
    }

    /**
     * Suspending, so callers need a coroutine. The loading work lives in
     * TranslationSearchCoroutine, which is given this fragment.
     */
    suspend fun startTranslate() = TranslationSearchCoroutine(this).load()

    private fun getSuggestionFragment(): HybridSuggestionFragment {
        return suggestionFragment
    }

    /**
     * 显示输入联想词界面
     *
     * @param searchText
     */
    fun showSuggestionFragment(searchText: String) {
        WelderexLogApi.debug(logTag(), "[sugg] getWordSuggestionFragment() suggestionFragment=${getSuggestionFragment()} searchText=$searchText")
        // Writing the key into the existing arguments gives a suggestion fragment that has not
        // been added yet the current text as its starting input.
        getSuggestionFragment().arguments?.putString("extra_input_key", searchText)
        switchFragmentInto(R.id.list_content, getSuggestionFragment())
        // Empty text only switches the list; no search is run for it.
        if (searchText.isNotEmpty()) {
            getSuggestionFragment().performSearch(searchText)
        }
    }

    /**
     * 取消&关闭音频播放
     *
     */
    private fun cancelPlayback() {
        // The translation fragment's playback is stopped only while it is visible. Its own TTS job
        // and audio list are otherwise left alone.
        ttsJob?.cancel()
        viewModel.stopAudioListPlay()
        if (translationFragment.isVisible) {
            translationFragment.ttsJob?.cancel()
            translationFragment.viewModel.stopAudioListPlay()
        }
    }

    override fun onCommit(data: String?) {
    }

    /** The input panel's search (IME search or its back key). */
    override fun onSearch() {
        if (getSuggestionFragment().isVisible()) {
            getSuggestionFragment().directSearchFirst()
        }
        // The panel is hidden whether or not a suggestion was taken.
        getInputPanelFragment().hidePanel()
    }

    fun onInputClose() {
    }

    override fun initViews() {
        binding.vm = viewModel
        // The hint string is converted from HTML markup before it is shown.
        binding.searchView.hint = WelderexAppStringApi.text2Html(getString(R.string.search_hint_word_eng))
        binding.searchView.typeface = DictResourceCache.loadAssetFont("font/hei.ttf")
        // 初始化点击事件
        binding.searchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                // An IME search action takes the first suggestion directly, and returning true
                // consumes the action. Every other action returns false and keeps its default
                // handling.
                getSuggestionFragment()!!.directSearchFirst()
                return@setOnEditorActionListener true
            }
            false
        }
        //删除按钮
        binding.ivInputDel.setOnClickListener {
            // Clearing fires onTextChanged with blank input, which already switches back to
            // history and resets the input views. The two hides that follow repeat part of that.
            binding.searchView.text?.clear()
            binding.contentTranslationActions.isVisible = false
            binding.ivSentenceTts.isVisible = false
        }

        //长段输入删除句子
        binding.ivInputSentenceDel.setOnClickListener {
            //恢复编辑模式
            binding.ivInputSentenceEdit.performClick()
            // The edit click runs resumeEditMode first, which queues the switch to suggestions.
            // The clear then hits the blank branch, which runs that pending switch before putting
            // the history list back.
            binding.searchView.text?.clear()
            binding.contentTranslationActions.isVisible = false
            binding.ivSentenceTts.isVisible = false
        }


        //展示翻译
        binding.btnShowTranslation.setOnClickListener(DictClickListener(this, 3))

        //句子Tts
        binding.ivSentenceTts.setOnViewClick {
            // The text is captured at click time. Empty text starts nothing.
            val content = searchText
            if (content.isNotEmpty()) {
                ttsJob = launch {
                    welderex.hub.playTtsCoroutine(this@WordSearchPadFragment, content)
                }
            }
        }
        binding.ivSentenceTts.setDrawableArr(
            intArrayOf(
                R.drawable.ic_translation_tts_audio_03,
                R.drawable.ic_translation_tts_audio_02,
                R.drawable.ic_translation_tts_audio_01
            )
        )
        //点击编辑
        binding.ivInputSentenceEdit.setOnViewClick {
            resumeEditMode()
        }
        // Any change to the split detail state hides the panel, whatever its value.
        detailViewModel.splitDetailState.observe(this) {
            getInputPanelFragment()!!.hidePanel()
        }

        detailViewModel.detailClickEvent.observe(this) {
            // take() consumes the event so it is handled once. The pair holds a uwid and an action
            // type, and an empty uwid is ignored.
            it.take()?.let { typedPair ->
                if (typedPair.first.isNotEmpty()) {
                    onDetailClick(typedPair.first, typedPair.second)
                }
            }

        }
        // 添加 TextWatcher 来监听输入变化
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is treated as empty and so takes the blank branch.
                val input = s?.toString() ?: ""
                WelderexLogApi.info(logTag(), "onTextChanged() input=$input")
                //去除空格
                if (input.trim().isEmpty()) {
                    // Blank or whitespace-only input goes back to the history list, clears the
                    // stored text and stops any audio. The rest of the input state is reset along
                    // with it. A switch to the suggestions still pending (a resumed edit cleared
                    // in the same turn) is done first, so the history replaces it.
                    runCatching { childFragmentManager.executePendingTransactions() }
                    switchFragmentInto(R.id.list_content, englishHistoryFragment)
                    searchText = ""
                    binding.searchView.setEnabled(true)
                    //显示键盘
                    binding.keyboardContent.isVisible = true
                    inputPanelFragment.isInputPanelVisibility = true
                    //不显示删除按钮
                    binding.ivInputDel.isVisible = false
                    //隐藏所有按钮
                    binding.contentTranslationActions.isVisible = false
                    binding.ivSentenceTts.isVisible = false
                    // searchLength keeps its last value here. It is recounted on the next
                    // non-blank change.
                    cancelPlayback()
                } else {
                    //显示删除按钮
                    binding.ivInputDel.isVisible = true
                    // Counting runs over the cleaned text, and any truncation below writes back a
                    // prefix of this cleaned text, not of the raw input.
                    val cleanText = s.toString().cleanText()

                    searchLength = 0
                    if (cleanText.isNotEmpty()) {
                        // Example: 359 letters followed by a Han character reach 365, which is
                        // over 360. The field is cut to the first 359 characters and the count
                        // steps back to 359. Sixty Han characters make exactly 360 and are still
                        // allowed, because the test is a strict greater-than.
                        for ((index, char) in cleanText.withIndex()) {
                            if (WelderexAppStringApi.isEnglishLetter(char) || char.isDigit()) {
                                searchLength++
                                WelderexLogApi.debug(logTag(), "isInputCharactersOverLimit() char=$char searchInputCharLength=$searchLength")

                                if (searchLength > 360) {
                                    // setText fires this watcher again, synchronously, with the
                                    // shortened text. That nested call recounts and updates the
                                    // views, and the outer call then returns without touching
                                    // searchText.
                                    binding.searchView.setText(
                                        cleanText.substring(
                                            0,
                                            index
                                        )
                                    )
                                    // The text now has exactly index characters, so the cursor
                                    // lands at its end.
                                    binding.searchView.setSelection(
                                        index
                                    );
                                    // 当前字符超过限制，回退计数
                                    searchLength -= 1
                                    return
                                }
                            } else {
                                // Matches a single Han-script character. Spaces, punctuation and
                                // other scripts fall through and add nothing to the count.
                                val chinesePattern = Pattern.compile("\\p{Script=Han}")
                                if (chinesePattern.matcher(char.toString())
                                        .matches()
                                ) {  // 检查字符是否为中文
                                    searchLength += 6  // 中文字符计数为6
                                    WelderexLogApi.debug(logTag(), "isInputCharactersOverLimit() char=$char statisticalLength=$searchLength")

                                    if (searchLength > 360) {
                                        binding.searchView.setText(
                                            cleanText.substring(
                                                0,
                                                index
                                            )
                                        )
                                        binding.searchView.setSelection(
                                            index
                                        );
                                        // 当前字符超过限制，回退计数
                                        searchLength -= 6
                                        return
                                    }
                                }
                            }
                        }
                    }
                    WelderexLogApi.error(logTag(), "isInputCharactersOverLimit() statisticalLength=$searchLength")

                    // The trimmed input is compared with the stored text, but the untrimmed input
                    // is what gets stored and passed on to the suggestion search.
                    if (input.trim() != searchText) {
                        searchText = input
                        //是否显示流式句子翻译
                        val canSearch = searchViewModel.shouldShowTranslation(searchText)
                        // When canSearch is true, the translation row, sentence delete button,
                        // count indicator, translate button and AI button all show. When it is
                        // false, only the plain delete button shows, and only for non-empty text.
                        binding.contentTranslationActions.isVisible = canSearch

                        //显示删除按钮
                        binding.ivInputDel.isVisible = canSearch.not() && searchText.length > 0

                        binding.ivInputSentenceDel.isVisible = canSearch


                        // Keeps the two delete buttons exclusive: whenever the sentence delete
                        // shows, the plain one stays hidden.
                        if (binding.ivInputSentenceDel.isVisible) {
                            binding.ivInputDel.isVisible = false
                        }

                        //输入字数指示器
                        binding.tvSentenceCountIndicator.isVisible = canSearch

                        //械显示翻译按钮
                        binding.btnShowTranslation.isVisible = canSearch

                        //做句子翻译词汇分析类型的显示
                        binding.btnShowTranslation.setText(R.string.action_translation_lexical_analysis)

                        //ai按钮显示
                        binding.ivTranslationAi.isVisible = canSearch


                        //输入字数
                        binding.tvSentenceCountIndicator.text =
                            "${searchLength}${File.separator}360${getString(R.string.prompt_character)}"

                        // Switches the list to suggestions and searches the new text, which is
                        // never empty in this branch.
                        showSuggestionFragment(input)
                    }
                }

            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 显示英文搜索历史
        switchFragmentInto(R.id.list_content, englishHistoryFragment)

        //初始化左键盘
        addChildFragment(R.id.keyboard_content, inputPanelFragment)
        // Any state change reported by the history list hides the input panel, whatever the state
        // value.
        englishHistoryFragment.searchCallback = object : WordSearchActivity.OnPanelStateListener {
            override fun onStateChanged(state: Boolean) {
                //搜索历史列表点击车删除按钮
                inputPanelFragment.hidePanel()
            }
        }
        // insideView is true while the press stays on the button. Events are then forwarded to an
        // existing panel or open a new one. Leaving the button forwards the event, dismisses the
        // panel and ends recognition.
        binding.ivTabVoice.setOnVoiceTapListener { insideView, event ->
            if (insideView) {
                // Once a panel exists, every event goes to it and no second panel is created.
                if (voiceInputFragment?.isVisible == true || voiceInputFragment?.isAdded == true) {
                    if (null != event) {
                        voiceInputFragment?.dispatchTouch(event)
                    }
                    return@setOnVoiceTapListener
                }
                // Only ACTION_DOWN opens the panel. Other events that arrive before a panel exists
                // are dropped.
                if (null != event && event.action == MotionEvent.ACTION_DOWN) {
                    // Adds the panel with commitAllowingStateLoss, then starts recognition in
                    // "zh_cn". Results and volume updates come back through speechListener.
                    val startRec= {
                        voiceInputFragment = VoiceTouchingInputFragment()
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.add(
                            R.id.layout_voice_panel_content,
                            voiceInputFragment!!,
                            PopupDialogFragmentTag
                        )
                        transaction.commitAllowingStateLoss()
                        WelderexAppSpeechApi.onSpeechRecognizerStart(activity as? AppDispatcherActivity, "zh_cn", false, speechListener)
                    }

                    // Without the microphone permission, it is requested with code 1001 and an
                    // empty callback. That press starts nothing, and a later press does once the
                    // permission is granted.
                    if(WelderexAppPermissionApi.isPermissionGranted(Manifest.permission.RECORD_AUDIO)){
                        startRec()
                    }else{
                        WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                            activity as AppDispatcherActivity,
                            Manifest.permission.RECORD_AUDIO,
                            1001,
                            {}
                        )
                    }

                }
            } else {
                if (null != event) {
                    voiceInputFragment?.dispatchTouch(event)
                }
                voiceInputFragment?.dismiss()
                voiceInputFragment = null

                // Recognition is ended even when no panel was open.
                WelderexAppSpeechApi.onSpeechRecognizerEnd()

            }
        }
    }

    private fun onDetailClick(uwid: String, actionType: Int) {
        // The extra keeps three values: "" for action types below 3 or above 4, JSON for 3 and 4,
        // and null if building the JSON fails.
        if (uwid.isNullOrEmpty()) {
            return
        }
        var extra: String? = ""
        if (actionType >= 3) {
            val text = binding.searchView.text.toString()

            // Example: action 4 with the field text "apple" gives
            // {"word":"apple","belong":".example"}. Action 3 leaves out "belong".
            if (actionType == 3 || actionType == 4) {
                try {
                    val jenkinsJosnObj = JSONObject()
                    jenkinsJosnObj.put("word", text)
                    if (actionType == 4) {
                        jenkinsJosnObj.put("belong", ".example")
                    }
                    extra = jenkinsJosnObj.toString()
                } catch (e: JSONException) {
                    WelderexLogApi.exception(logTag(), e)
                    extra = null
                }
            }
        }
        getInputPanelFragment()!!.hidePanel()

        // postValue hands the bundle over on the main thread, possibly later. ConsumableValue lets
        // the receiver take it once.
        detailViewModel.detailBundle.postValue(
            ConsumableValue(
                bundleOf(
                    "extra_detail_type" to "detail_type_uwid",
                    "extra_uwid" to uwid,
                    "detail_full_search_key" to extra
                )
            )
        )
    }

    /**
     * The views are restored before showSuggestionFragment, so the suggestion search runs with the
     * field editable and the keyboard shown. Playback is stopped last.
     */
    private fun resumeEditMode() {
        //重新组织搜索
        WelderexLogApi.error(logTag(), "resumeEditMode()")
        binding.searchView.isEnabled = true
        binding.ivTabVoice.visibility = View.VISIBLE
        WelderexAppKeyboardApi.showKeyboard(binding.searchView)
        //翻译按钮显示
        binding.btnShowTranslation.isVisible = true
        binding.ivTranslationAi.isVisible = true
        //编辑和tts按钮不显示
        binding.ivInputSentenceEdit.isVisible = false
        binding.ivSentenceTts.isVisible = false
        //显示键盘
        binding.keyboardContent.isVisible = true
        getInputPanelFragment().isInputPanelVisibility = true
        showSuggestionFragment(searchText)
        cancelPlayback()
    }

    fun findViewById(id: Int): View? {
        // A miss is not stored. It returns null when the fragment has no view or the id is absent.
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        // The history list is refreshed on every resume, and creating it here if this is the first
        // access.
        englishHistoryFragment!!.update()
    }

    /**
     * Most callbacks return null or do nothing. Only search, commit and the voice and handwriting
     * getters affect this pad.
     */
    private val floatingSearchListener: AppFloatingSearchFragment.Listener =
        object : AppFloatingSearchFragment.Listener {
            override fun getLeftTopIcon(): AppBaseFragment? {
                return null
            }

            override fun onInput(input: CharSequence): AppBaseFragment? {
                return null
            }

            override fun onKeyDel() {
            }

            override fun getRightTopIcon(): AppBaseFragment? {
                return null
            }

            // With suggestions showing, the first one is taken; otherwise a search is forced with
            // the stored text.
            override fun onSearch() {
                //提交搜索
                if (suggestionFragment.isVisible) {
                    //强制搜索，防止输入的内容过多导致联想未展示
                    //隐藏联想面板
                    suggestionFragment.directSearchFirst()
                } else {
                    //强制搜索，防止输入的内容过多导致联想未展示
                    suggestionFragment.performSearch(searchText)
                }
            }

            override fun onVoiceStart() {
            }

            override fun getVoiceFragment(): AppBaseFragment {
                return voiceFragment
            }

            override fun interceptInput(): Boolean {
                return false
            }

            override fun getKeyboardType(): AppInputType {
                return AppInputType.TYPE_KEYBOARD
            }

            override fun getContentParent(): ViewGroup? {
                return null
            }

            override fun getHandWriteFragment(): HandWritingFragment {
                return handWritingFragment
            }

            override fun onDeleteSpeak(cancel: Boolean) {
            }

            //点击提交
            override fun onCommit(fragment: AppBaseFragment?, content: CharSequence) {
                // Appending fires the TextWatcher, so panel text goes through the same length
                // limit and list switching as typed text.
                binding.searchView.append(content)
            }
        }

    val speechListener: SpeechListener = object : SpeechListener {
        override fun onBeginningOfSpeech() {
        }

        // Builds 30 bar heights from a volume value mapped as (input − 10) / 100 and clamped to
        // 0–1. At input 60 the volume is 0.5, the first and last ten bars fall in 0.3–0.4, and the
        // middle ten fall in 0.4–0.6. At input 10 or below, the outer bars are 0 and the middle
        // bars are at most 0.1.
        override fun onSpeechVolumeChanged(input: Double) {
            // 音量条形柱分为前、中、后3个区域
            val waveCount = 30
            val bpObj = FloatArray(waveCount)
            Arrays.fill(bpObj, 0f)

            // 映射输入音量从分贝值到0.0到1.0范围
            var volumeF: Float = ((input.toFloat()) - 10) / 100f
            volumeF = volumeF.toFloat().coerceIn(0.0f, 1.0f)

            // 计算每个区域的起始索引范围
            val frontStart = 0
            val frontEnd = 10

            val middleStart = frontEnd
            val middleEnd = 20

            val endStart = middleEnd
            val endEnd = waveCount

            // 填充前区域，值小于等于volume
            for (i in frontStart until frontEnd) {
                bpObj[i] = (volumeF - Random.nextFloat() * 0.1f - 0.1f).coerceIn(0.0f, volumeF)
            }

            // 填充中区域，值在volume上下浮动
            for (i in middleStart until middleEnd) {
                bpObj[i] = (Random.nextFloat() * 0.2f + volumeF - 0.1f).coerceIn(0.0f, 1.0f)
            }

            // 填充后区域，值小于等于volume
            for (i in endStart until endEnd) {
                bpObj[i] = (volumeF - Random.nextFloat() * 0.1f - 0.1f).coerceIn(0.0f, volumeF)
            }

            // Dropped when no panel is open.
            voiceInputFragment?.updateVolumeLevels(bpObj)
        }

        override fun onEndOfSpeech() {
        }

        override fun onSpeechRecognizerResult(
            input: String?,
            code: Int?
        ) {
            if (!input.isNullOrEmpty()) {
                // Each final result goes through the input panel with a leading space. Partial
                // results are ignored.
                getInputPanelFragment().insertText(" " + input)
            }
        }

        override fun onSpeechPartialResults(
            input: String?,
            code: Int?
        ) {
        }

        override fun onError(i: Int) {
            // Errors are passed on through notifyHostActivity. The voice panel is not dismissed
            // here.
            notifyHostActivity()
        }

    }
}
