/*
 * Runs a dictionary word search screen in which the search box drives a nav host that moves
 * between a history fragment, a suggestion fragment and a word-detail fragment, while an input
 * panel fragment supplies keyboard, voice and handwriting input. Typed text goes through
 * onTextChanged, which picks the destination and then, in a new job that replaces the previous
 * one, posts a normalized search key and suggestion titles to SearchViewModel. Words shown by
 * WordDetailViewModel feed a back/forward history kept in SearchViewModel as a list plus an index.
 * Detail data writes the current word back into the search box with the text watcher detached.
 * searchType, read in getBindingConfig, chooses the panel's default input type.
 */
package cn.telleto.android.digitize.module.dict.ui

import welderex.hub.DictViewModel
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseBindingActivity
import cn.telleto.android.digitize.module.collection.ui.CollectionActivity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseFragment
import com.welderex.framework.constant.AppInputType
import com.welderex.framework.ui.fragment.AppFloatingSearchFragment
import com.welderex.framework.ui.fragment.AppInputPanelFragment
import com.welderex.log.api.WelderexLogApi

import welderex.hub.BindingConfig
import welderex.hub.DialogHelper
import welderex.hub.DictResourceCache
import welderex.hub.HandWritingCallback
import welderex.hub.InputConstants
import welderex.hub.LanguageDetector
import welderex.hub.ScreenUtils
import welderex.hub.SearchViewModel
import welderex.hub.VoiceInputCallback
import welderex.hub.WordDetailViewModel
import welderex.hub.navigateSafely

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WordSearchV5Activity : BaseBindingActivity(), TextWatcher, View.OnClickListener {

    /**
     * Created in initData and bound to the search view there; onDestroy clears its inputCallback.
     */
    var inputPanelFragment: AppInputPanelFragment? = null
    /**
     * Created by searchPanelCallback the first time the panel asks for it, then reused.
     */
    private var handWritingFragment: HandWritingFragment? = null
    private var voiceInputFragment: VoiceInputFragment? = null
    /**
     * Taken from the "extra_search_type" extra; getDefaultInputType maps 0 to 4 to an input type
     * and any other value to null.
     */
    private var searchType: Int = 0
    /**
     * The running search; onTextChanged cancels it and replaces it for each new query.
     */
    private var searchJob: Job? = null

    private var extraInfo: WordExtraInfo? = null

    /**
     * Kept current by the destination listener; onTextChanged uses it to choose which action leads
     * to the suggestion fragment.
     */
    private var currentDestination: NavDestination? = null

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * "detail_type_web" turns on back/forward history recording in the wordLive observer, and
     * "detail_type_index" hides the index and makes back finish the page.
     */
    private var detailType: String = "detail_type_web"

    override fun findCachedView(id: Int): View? {
        // A view is stored only when it is found, so an id that is missing on one call is looked
        // up again on the next.
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    val searchViewModel by lazy {
        getViewModel(SearchViewModel::class.java)
    }

    val wordDetailViewModel by lazy {
        getViewModel(WordDetailViewModel::class.java)
    }

    override fun initData() {
        // When a word is passed in, its history position and the shared queue are restored, and
        // the screen opens straight on its detail.
        extraInfo = intent?.getParcelableExtra<WordExtraInfo>("extra_data")
        extraInfo?.let {
            wordDetailViewModel.pendingAutoUwid = it.auto_uwid
            // A missing uwidIndex becomes -1, which the wordLive observer treats as an empty
            // history.
            searchViewModel.index = it.uwidIndex ?: -1
            searchViewModel.history = WelderexAppResApi.getUwidQueue()
            searchViewModel.indexTitle.value = it.indexTitle
            hideInputPanel()
            // The start destination is switched to the detail fragment before navigating to it,
            // and launchSingleTop stops a second copy from being stacked on top of an identical
            // one.
            navController.graph.setStartDestination(R.id.wordDetailV5Fragment)
            navController.navigate(
                R.id.wordDetailV5Fragment,
                bundleOf("arg_uwid" to it.word_uwid),
                navOptions { launchSingleTop = true })
        }

        // Guard so the panel is only built and bound once, even if initData runs again.
        if (inputPanelFragment == null) {
            inputPanelFragment =
                AppInputPanelFragment(InputConstants.asrInputTypes).apply {
                    bindSearchView(
                        findCachedView(R.id.search_view) as EditText, searchPanelCallback
                    )
                }
        }
        replaceFragment(R.id.keyboard_content, inputPanelFragment!!)



        // The extra defaults to "detail_type_web" when it is absent, and the value is mirrored
        // into the view model for the observer below.
        detailType = intent?.getStringExtra("detail_type") ?: "detail_type_web"
        searchViewModel.detailType = detailType
        if (detailType == "detail_type_index") {
            searchViewModel.indexVisible.value = false
        }

        // An empty word only resets navigationAction and leaves the history untouched.
        wordDetailViewModel.wordLive.observe(this) { word ->
            if (word.isNullOrEmpty()) {
                searchViewModel.navigationAction = 0; return@observe
            }

            when {
                searchViewModel.detailType == "detail_type_web" -> {
                    // 1 steps back and 2 steps forward in the history; 0 records a newly opened word
                    when (searchViewModel.navigationAction) {
                        // Back and forward only move the index, so entries ahead of it stay
                        // available until a new word is opened.
                        1 -> searchViewModel.index--

                        2 -> searchViewModel.index++

                        0 -> {
                            // First word ever, for example history [] and index -1: "cat" is added
                            // and the index becomes 0.
                            if (searchViewModel.index == -1) {
                                searchViewModel.history.add(word)
                                searchViewModel.index++
                            } else {
                                // Opening a new word after going back drops the forward entries,
                                // for example [a,b,c] at index 1 becomes [a,b], then d is appended
                                // and the index becomes 2.
                                when (searchViewModel.index) {
                                    0 -> {
                                        // At index 0, only the first entry is kept; with a single
                                        // entry nothing changes.
                                        if (searchViewModel.history.size > 1) {
                                            searchViewModel.history =
                                                searchViewModel.history.subList(
                                                    0, 1
                                                )
                                            searchViewModel.index = 0
                                        }
                                    }

                                    else -> {
                                        searchViewModel.history =
                                            searchViewModel.history.subList(
                                                0, searchViewModel.index + 1
                                            )
                                    }
                                }
                                // A word equal to the last entry is not added again, so reopening
                                // the same word neither grows the list nor moves the index.
                                if (searchViewModel.history[searchViewModel.history.size - 1] != word) {
                                    searchViewModel.history.add(word)
                                    searchViewModel.index++
                                }
                            }
                        }
                    }
                    // Reset so the next word counts as newly opened unless a back or forward step
                    // sets the action again.
                    searchViewModel.navigationAction = 0
                }

                else -> {
                    // Other detail types record nothing and only move the index to the word's
                    // existing position; a word that isn't in the history leaves the index
                    // unchanged.
                    if (searchViewModel.history.contains(word)) {
                        searchViewModel.index = searchViewModel.history.indexOf(word)
                    }
                }
            }
            // Runs after the index is settled so the refreshed navigation state reflects the new
            // position.
            searchViewModel.viewModelScope.launch {
                searchViewModel.refreshNavState()
            }
        }

        // The watcher is removed while the text is set, so this programmatic change does not reach
        // onTextChanged and start navigation or a search; the delete icon is therefore updated
        // here by hand.
        wordDetailViewModel.dictDataLive.observe(this@WordSearchV5Activity) { dataData ->
            (findCachedView(R.id.search_view) as EditText).removeTextChangedListener(this@WordSearchV5Activity)
            (findCachedView(R.id.search_view) as TextView).text =
                WelderexAppStringApi.text2Html(wordDetailViewModel.currentWord?.word)
            (findCachedView(R.id.iv_input_del) as ImageView).isVisible =
                !(findCachedView(R.id.search_view) as EditText).text.isNullOrEmpty()
            (findCachedView(R.id.search_view) as EditText).addTextChangedListener(this@WordSearchV5Activity)
        }
    }


    override fun initView() {
        (findCachedView(R.id.search_view) as EditText).hint =
            WelderexAppStringApi.text2Html(getString(R.string.search_hint_word_eng))
        (findCachedView(R.id.search_view) as EditText).addTextChangedListener(this@WordSearchV5Activity)

        (findCachedView(R.id.search_view) as TextView).typeface =
            DictResourceCache.loadAssetFont("font/hei.ttf")
        (findCachedView(R.id.iv_input_del) as ImageView).setOnClickListener(this)
        (findCachedView(R.id.iv_back_home) as ImageView).setOnClickListener(this)
        ScreenUtils.setStatusBarColor(
            this, ContextCompat.getColor(this, R.color.theme_color)
        )

        // Leaving the suggestion fragment hides the input panel and clears index and suggestion
        // visibility; postValue delivers these values on a later main-thread pass.
        navController.addOnDestinationChangedListener { controller, des, bundle ->
            WelderexLogApi.error(getLogTag(), "destination:${des.id}")
            currentDestination = des
            if (des.id != R.id.suggestionV5Fragment) {
                hideInputPanel()
                searchViewModel.isIndexVisible.postValue(false)
                searchViewModel.isSuggestionVisible.postValue(false)
            }
        }
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        WelderexLogApi.info(
            getLogTag(), "onTextChanged() on start=$start input=$s before=$before count=$count"
        )
        (findCachedView(R.id.iv_input_del) as ImageView).isVisible = null != s && s.isNotEmpty()
        // For empty or blank text, the history fragment is shown only when the length changed,
        // e.g. deleting the last letter gives before=1, count=0, while setting "" on an already
        // empty box gives 0 and 0 and does nothing.
        if (null == s || 0 == s.length || s.isNullOrBlank()) {
            if (before != count) {
                navController.navigateSafely(
                    R.id.searchEnglishV5HistoryFragment, null, NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(R.id.searchEnglishV5HistoryFragment, true, false)
                        .build()
                )
                // Cleared so that typing the same query again later starts a fresh search.
                lastQuery = ""
            }
            return
        }

        val query = s.toString()
        // Typing while on the history or detail fragment moves to suggestions; on the suggestion
        // fragment, or before any destination is known, no navigation happens.
        currentDestination?.let {
            if (it.id == R.id.searchEnglishV5HistoryFragment) {
                navController.navigateSafely(
                    R.id.action_searchEnglishV5HistoryFragment_to_suggestionV5Fragment
                )
            } else if (it.id == R.id.wordDetailV5Fragment) {
                navController.navigateSafely(
                    R.id.action_wordDetailV5Fragment_to_suggestionV5Fragment
                )
            }
        }

        // Text equal to the previous query, such as the same word rewritten, starts no new search.
        if (query != lastQuery) {
            lastQuery = query
            searchJob?.cancel()
            searchJob = launch(Dispatchers.Main) {
                // Checked again inside the job because lastQuery may have moved on before it runs.
                if (query == lastQuery) {
                    val viewModel = searchViewModel
                    // For example "  Apple " becomes "apple"; it can't be empty because blank text
                    // returned earlier.
                    val key = query.trim().lowercase()
                    WelderexLogApi.info(SearchViewModel.TAG, "updateSearchKeys:$key")
                    // The language is judged from the first character only.
                    val isChinese = LanguageDetector.isChinese(key[0].toString())
                    val chineseInput = viewModel.isChineseInput
                    // Written only on change, because setting a LiveData value notifies observers
                    // even when the value is equal.
                    if (isChinese != chineseInput.value) {
                        chineseInput.value = isChinese
                    }
                    if (chineseInput.value == true) {
                        val titles = BaseApplication.getInstance().resources
                            .getStringArray(R.array.sugg_title_list_chinese)
                        viewModel.suggestionTitles.postValue(titles.toList())
                    } else {
                        val titles = BaseApplication.getInstance().resources
                            .getStringArray(R.array.sugg_title_list_foreign)
                        // Foreign titles are posted only when the array has entries, while Chinese
                        // titles are posted in every case.
                        if (titles.isNotEmpty()) {
                            viewModel.suggestionTitles.postValue(titles.toList())
                        }
                    }
                    viewModel.searchKey.postValue(
                        SearchViewModel.SearchKey(key, chineseInput.value ?: false)
                    )
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    fun hideInputPanel() {
        inputPanelFragment?.hidePanel()
    }

    /**
     * The last query accepted by onTextChanged, used there to skip repeats and by
     * onSaveInputHistory.
     */
    private var lastQuery: String = ""

    /**
     * Keeps the query being looked at in the typed-input history (newest first, at most 20, no
     * repeats), stored in the preferences file "search_input_history".
     */
    fun onSaveInputHistory() {
        val query = lastQuery.trim()
        if (query.isEmpty()) return
        val prefs = getSharedPreferences("search_input_history", MODE_PRIVATE)
        // For example, stored "b\na" with query "a" keeps [b], then saves "a\nb".
        val list = prefs.getString("inputs", "").orEmpty().split('\n').filter { it.isNotEmpty() && it != query }
        prefs.edit().putString("inputs", (listOf(query) + list).take(20).joinToString("\n")).apply()
    }

    /**
     * Handed to the layout binding as parameter 13 so that bound click handlers can reach this
     * activity.
     */
    inner class ClickProxy {
        val activity: WordSearchV5Activity get() = this@WordSearchV5Activity
    }

    val dictViewModel by lazy {
        getViewModel(DictViewModel::class.java)
    }

    override fun getBindingConfig(): BindingConfig? {
        searchType =
            intent.getIntExtra(
                "extra_search_type", 0
            )
        // Any input type other than keyboard starts with the soft keyboard hidden.
        if (searchType != 0) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        return BindingConfig(
            R.layout.activity_word_v5_search,
            searchViewModel
        ).apply { addBindingParam(13, ClickProxy()) }
    }

    val navController: NavController
        get() {
            // Looked up on every access; the !! throws if the nav host fragment is not in the
            // layout yet.
            return supportFragmentManager.findFragmentById(R.id.index_fragment_host)!!.findNavController()
        }


    override fun onBackPressed() {
        // In index mode, back closes the whole page instead of popping the nav back stack.
        if (detailType == "detail_type_index") {
            finishPage()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Clearing the box runs onTextChanged with empty text, which returns to the history
            // fragment when there was text, and resetInput resets the panel.
            R.id.iv_input_del -> {
                (findCachedView(R.id.search_view) as EditText).setText("")
                inputPanelFragment?.resetInput()
            }

            R.id.iv_user_collection -> {
                // Only signed-in users open their collection; others get a dialog whose confirm
                // button opens the account module.
                if (WelderexAppAccountApi.isLogin) {
                    this@WordSearchV5Activity.startActivity(
                        Intent(
                            this@WordSearchV5Activity.currentActivity,
                            CollectionActivity::class.java
                        )
                    )
                } else {
                    DialogHelper.showCommonDialogTwoTitles(
                        this@WordSearchV5Activity.currentActivity,
                        null,
                        message = R.string.add_collection_after_sign_on,
                        okText = R.string.sign_on_now,
                        clickOkCallback = { dl ->
                            dl?.dismiss()
                            BaseApplication.getInstance().openAccountModule(
                                this@WordSearchV5Activity.currentActivity, null, null, null
                            )
                        }
                    )
                }
            }

            R.id.iv_back_home -> {
                hideInputPanel()
                finishPage()
            }
        }
    }

    /**
     * Only voice and handwriting panels are supplied; the custom, fuzzy-query and OCR panels and
     * the panel container come back null.
     */
    private val searchPanelCallback = object : AppFloatingSearchFragment.Callback {
        override fun getCustomPanelFragment(): AppBaseFragment? {
            return null
        }

        override fun getVoiceInputFragment(): AppBaseFragment? {
            if (voiceInputFragment == null) {
                voiceInputFragment = VoiceInputFragment.Factory.create().apply {
                    callback = VoiceInputCallback(this@WordSearchV5Activity)
                }
            }
            return voiceInputFragment
        }

        override fun getHandWritingFragment(): HandWritingFragment? {
            if (handWritingFragment == null) {
                handWritingFragment = HandWritingFragment.Factory.newInstance().apply {
                    listener = HandWritingCallback(this@WordSearchV5Activity)
                }
            }
            return handWritingFragment
        }

        override fun getFuzzyQueryFragment(input: CharSequence): AppBaseFragment? {
            return null
        }

        override fun getOcrFragment(): AppBaseFragment? {
            return null
        }

        override fun getPanelContainer(): ViewGroup? {
            return null
        }

        override fun shouldShowPanelOnStart(): Boolean {
            // The panel opens at start only when no word was passed in and the search box is
            // empty.
            return extraInfo == null && (findCachedView(R.id.search_view) as EditText).text.isNullOrEmpty()
        }

        override fun onInputResult(
            input: AppBaseFragment?, text: CharSequence
        ) {
            (findCachedView(R.id.search_view) as EditText).append(text)
        }

        override fun onInputCleared() {
        }

        override fun onPanelOpened() {
        }

        override fun onPanelVisibilityChanged(default: Boolean) {
        }

        override fun getDefaultInputType(): AppInputType? {
            return when (searchType) {
                0 -> AppInputType.TYPE_KEYBOARD
                1 -> AppInputType.TYPE_ASR
                2 -> AppInputType.TYPE_HWR
                3 -> AppInputType.TYPE_OCR
                4 -> AppInputType.TYPE_FUZZY_QUERY
                else -> null
            }
        }

        override fun onPanelClosed() {
        }
    }

    override fun onDestroy() {
        inputPanelFragment?.inputCallback = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A word arriving in a new intent opens its detail with launchSingleTop; unlike initData,
        // it leaves the start destination, history and index unchanged.
        intent?.getParcelableExtra<WordExtraInfo>("extra_data")?.let {
            hideInputPanel()
            navController.navigateSafely(
                R.id.wordDetailV5Fragment,
                bundleOf("arg_uwid" to it.word_uwid),
                navOptions { launchSingleTop = true })
        }
    }
}
