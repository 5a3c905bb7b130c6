/*
 * Shows a translated sentence and, under it, a two-tab pager of recommended words and phrases
 * built from the source sentence. loadData5 resets the shared lists on the main thread, fills them
 * on the IO dispatcher, saves the result as a translation record, then sizes and shows the pager
 * on the main thread. The record id it stores in tpdId is later used by the TTS button to reuse or
 * save audio. Input arrives either through newInstance arguments, read in onCreate, or through
 * updateSearchKey. The lists pageGroups and titles are rebuilt on every load and handed to the
 * pager adapter.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewBindingFragment
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.databinding.FragmentTranslationBinding
import cn.telleto.android.digitize.databinding.ItemLayoutTranslationPagerBinding
import cn.telleto.android.digitize.pojo.DictDataRepo
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.TranslationRecommendExpandableItem
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppClipboardApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.framework.repo.network.pojo.AppTtsInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BaseBindingAdapter
import welderex.hub.BindingViewHolder
import welderex.hub.DailyContentViewModel
import welderex.hub.DbUtils
import welderex.hub.LanguageDetector
import welderex.hub.LongPreferenceDelegate
import welderex.hub.SearchSuggestViewModel
import welderex.hub.TabConfigStrategy
import welderex.hub.TranslationHistoryDb
import welderex.hub.TranslationRecommendAdapter
import welderex.hub.TranslationDatabase.TranslationRecords
import welderex.hub.WordConstants
import welderex.hub.WordListRequest
import androidx.core.view.isVisible
import welderex.hub.normalizeText
import welderex.hub.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * Fragment that reacts to clicks on the TTS and copy icons through its own onClick.
 */
@StabilityInferred(parameters = 0)
class SearchTranslationFragment : BaseViewBindingFragment<FragmentTranslationBinding>(), View.OnClickListener {

    /**
     * Maps view ids to views already found, so findCachedView searches the hierarchy only once per
     * id.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    private var translationInfo: AppTranslationInfo? = null
    private var originalText: String? = null
    /**
     * Row id returned by insertTranslation for the current sentence; it stays null until a load
     * has saved the record.
     */
    internal var tpdId: Int? = null

    /**
     * Run at the start of every loadData5 call and never cleared here, so it fires once per load.
     */
    internal var pendingCallback: (() -> Unit)? = null

    /**
     * Scoped to the activity, so the dictionary engine and lookups are shared with other screens
     * of the same activity.
     */
    internal val viewModel by activityViewModels<SearchSuggestViewModel>()

    internal var ttsJob: Job? = null

    private val splitViewModel by viewModels<DailyContentViewModel>()

    private val pagerAdapter by lazy { RecommendationAdapter() }

    /**
     * One entry per pager page, each a list of expandable groups; filled in the same order as
     * titles so page and tab label match.
     */
    private val pageGroups by lazy { ArrayList<ArrayList<TranslationRecommendExpandableItem>>() }

    val titles by lazy { java.util.ArrayList<String>() }

    private val relatedWordGroup by lazy { ArrayList<TranslationRecommendExpandableItem>() }

    private val phraseGroup by lazy { ArrayList<TranslationRecommendExpandableItem>() }

    /**
     * Lazy, so the user tag JSON is parsed once. It tries schoolStage, then role, then grade as
     * keys into the wordbook map. It is null when parsing throws or none of them match, and then
     * the phrase page is not shown.
     */
    private val hintText: String? by lazy {
        try {
            val labelInfo = Gson().fromJson(WelderexAppEnvApi.getUserTagData(), AppUserLabelInfo::class.java)
            labelInfo?.let {
                WordConstants.examNameToWordbook.get(it.schoolStage)
                    ?: WordConstants.examNameToWordbook.get(it.role)
                    ?: WordConstants.examNameToWordbook.get(it.grade)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(BaseViewModel.TAG, e)
            null
        }
    }

    /**
     * Read from preferences with a default of 1; only the value 0 selects the taller row height.
     */
    private val brief: Int by LongPreferenceDelegate<Int>("072", 1)

    private val itemHeight by lazy {
        // Row height in pixels, used to estimate list height: 90dp when brief is 0, else 70dp.
        WelderexAppUiApi.dip2px(if (brief == 0) 90f else 70f)
    }

    /**
     * Resizes the pager for the selected page, because ViewPager2 does not size itself to its
     * content inside the scroll view. Position 0 uses the related word groups, and any other
     * position uses the phrase groups.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            WelderexLogApi.error(logTag, "onPageSelected() position=$position")
            val pager = binding!!.viewPager
            val params = pager.layoutParams
            val pos = IntArray(2)
            binding!!.viewPager.getLocationOnScreen(pos)
            val minHeight = WelderexAppUiApi.getScreenHeight(requireContext(), false) - pos[1]
            val groups =
                if (position == 0) relatedWordGroup else phraseGroup
            val count = itemHeight * groups.sumOf { it.children.size }
            WelderexLogApi.error(logTag, "minHeight=$minHeight listHeight=$count")
            // The pager is at least as tall as the screen space below its top edge; a longer list
            // makes it taller.
            params.height = if (count >= minHeight) count else minHeight
            pager.layoutParams = params
        }
    }

    override fun setupViews() {}

    /**
     * Returns null and caches nothing while the fragment has no view.
     */
    override fun findCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    fun updateSearchKey(originalText: String, translationInfo: AppTranslationInfo) {
        this.originalText = originalText
        this.translationInfo = translationInfo
        WelderexLogApi.debug(
            logTag,
            "[sugg] updateSearchKey() originalText=$originalText translationInfo=${translationInfo.data?.targetText}" +
                " isAdded=$isAdded isVisible=$isVisible"
        )
        // Before the fragment is added and has its view, only the fields are stored and nothing is
        // loaded here; the view's creation loads them.
        if (isAdded && view != null) {
            loadData5()
        }
    }

    /**
     * Runs inside the view lifecycle scope, so an unfinished load is cancelled when the view is
     * destroyed.
     */
    override fun loadData5() {
        pendingCallback?.invoke()

        viewLifecycleOwner.lifecycleScope.launch {
            binding!!.tvTranslateResult.text = translationInfo?.data?.targetText
            binding!!.viewPager.setVisible(false)
            binding!!.tabLayout.setVisible(false)
            binding!!.tvRecommendAi.setVisible(false)
            // Cleared on the main thread before the IO block refills them; the adapter gets the
            // new lists only at the end of the coroutine.
            pageGroups.clear()
            titles.clear()
            relatedWordGroup.clear()
            phraseGroup.clear()

            // These refs carry the two list sizes out of the IO block to the sizing code on the
            // main thread.
            val ref1 = Ref.IntRef()
            val ref2 = Ref.IntRef()
            withContext(Dispatchers.IO) {
                val preferChinese = LanguageDetector.isChineseText(originalText ?: "")
                val segments = ArrayList<AppTranslationInfo.SplitInfo>()
                val splitList = translationInfo?.data?.splitlist
                // A split list from the server is used as given; otherwise the sentence is split
                // locally and each slice is looked up.
                if (!splitList.isNullOrEmpty()) {
                    segments.addAll(splitList)
                } else {
                    val sentence = originalText
                    WelderexLogApi.nLog("[search] getSmartTokenizeSplitInfos() sentence=$sentence")
                    val tokenList = if (!sentence.isNullOrEmpty()) {
                        viewModel.dictEngine.hdFstSmartTokenize(sentence)
                    } else {
                        null
                    }
                    // Each token may hold several slices joined by "|", so all are flattened into
                    // one array.
                    val slices = tokenList?.flatMap { it.split("|") }?.toTypedArray()
                    WelderexLogApi.debug(
                        SearchSuggestViewModel.TAG,
                        "[search] getSmartTokenizeSplitInfos() sentence=$sentence slices=${segments.joinToString()}"
                    )
                    slices?.forEach { word ->
                        val trimmedWord = word.trim()
                        // A slice with a space is first looked up as a whole phrase. If that finds
                        // no uwid, each space-separated part is tried by uwid and then by pinyin.
                        // Parts with no result are only logged.
                        if (trimmedWord.contains(" ")) {
                            val i = viewModel.queryUwids(word.normalizeText(false), false)
                                .firstOrNull()
                            if (i.isNullOrEmpty()) {
                                val subWords = word.split(" ")
                                subWords.forEach { subWord ->
                                    val j = viewModel.queryUwids(subWord.normalizeText(false), false).firstOrNull()
                                    if (j.isNullOrEmpty()) {
                                        val k = viewModel.lookupByPinyin(subWord).firstOrNull()
                                        if (!k.isNullOrEmpty()) {
                                            segments.addSplitInfo(k, true)
                                        } else {
                                            WelderexLogApi.wLog("[smart-tokenize] word=$subWord result empty.")
                                        }
                                    } else {
                                        segments.addSplitInfo(j, true)
                                    }
                                }
                            } else {
                                segments.addSplitInfo(i, true)
                            }
                        } else {   //处理中文或者单词
                            // A single word or Chinese slice tries the uwid lookup first and falls
                            // back to pinyin; the first hit of either is kept.
                            val i = viewModel.queryUwids(word.normalizeText(false), false)
                                .firstOrNull()
                            if (i.isNullOrEmpty()) {
                                val j = viewModel.lookupByPinyin(word).firstOrNull()
                                if (!j.isNullOrEmpty()) {
                                    segments.addSplitInfo(j, false)
                                } else {
                                    WelderexLogApi.wLog("[smart-tokenize] word=$word result empty.")
                                }
                            } else {
                                segments.addSplitInfo(i, false)
                            }
                        }
                    }
                }
                // Turns the collected segments into definitions: the first list fills the related
                // word page and the second the phrase page.
                val pair =
                    splitViewModel.buildWordDefinitions(segments)
                val first = pair.first
                if (first.isNotEmpty()) {
                    relatedWordGroup.add(
                        TranslationRecommendExpandableItem(
                            "相关词", first
                        )
                    )
                }
                val second = pair.second
                if (second.isNotEmpty()) {
                    phraseGroup.add(
                        TranslationRecommendExpandableItem(
                            "相关词", second
                        )
                    )
                }

                if (!preferChinese) {
                    relatedWordGroup.reverse()
                    phraseGroup.reverse()
                }

                // all() is true for an empty list, so the smart recommendation page and its title
                // are added even when no related word was found.
                val relatedAllFilled = relatedWordGroup.all { group -> group.children.isNotEmpty() }
                if (relatedAllFilled) {
                    pageGroups.add(relatedWordGroup)
                    titles.add(getString(R.string.title_smart_recommendations))
                }
                // The count is kept whether or not the page was added, and later drives the pager
                // height and visibility.
                ref1.element = relatedWordGroup.sumOf { it.children.size }

                val phraseAllFilled = phraseGroup.all { it.children.isNotEmpty() }
                if (phraseAllFilled) {
                    // The phrase page needs a non-empty hint, which also becomes its tab title;
                    // without one the phrase words are counted but not shown.
                    val hint = hintText
                    if (!hint.isNullOrEmpty()) {
                        titles.add(hint)
                        pageGroups.add(phraseGroup)
                    }
                }

                ref2.element = phraseGroup.sumOf { it.children.size }

                //将合并的结果1，保存到数据库
                val relatedChildren = ArrayList<DictWord.DictWordDefInfo>()
                relatedWordGroup.forEach {
                    relatedChildren.addAll(it.children)
                }
                val indicatorList = ArrayList<DictDataRepo.WordIndicatorInfo>()
                // Children without a uwid are skipped. Every other child becomes one indicator
                // holding its dict type, part of speech and definition indexes, parent uwid and
                // phrase flag.
                relatedChildren.forEach {
                    it.uwid?.also { rWord ->
                        DictDataRepo.WordIndicatorInfo(
                            rWord, it.dtypeId, it.posIndex, it.defIndex
                        ).apply {
                            parentUwid = it.parentUwid
                            phrases = it.isPhrases
                        }.let {
                            indicatorList.add(it)
                        }
                    }
                }
                // Assumes originalText was set by arguments or updateSearchKey before the load.
                val orig = originalText!!
                // Stores the whole translation as JSON; if serialization throws, the error is
                // logged and the record is saved with null.
                val tran = translationInfo?.let {
                    runCatching {
                        WelderexAppJsonApi.getMoshi()
                            .adapter(AppTranslationInfo::class.java).nullSafe().toJson(it)
                    }.onFailure {
                        WelderexLogApi.exception("WelderexAppJsonApi", it)
                    }.getOrNull()
                }
                // Locks on the history database object so that inserts from loads running in
                // parallel happen one at a time.
                val tpdId = synchronized(TranslationHistoryDb) {
                    TranslationRecords.insertTranslation(
                        orig, tran, indicatorList
                    )
                }
                this@SearchTranslationFragment.tpdId = tpdId
                WelderexLogApi.debug(logTag, "addTranslationInfo() tpdid=${this@SearchTranslationFragment.tpdId}")
                tpdId?.let { dbId ->
                    WordListRequest.logTranslation(dbId.toString(), "", "8027")
                }
                // postValue is used because this runs on an IO thread.
                appRegistry?.stateLiveData?.postValue(
                    hashMapOf<String, Boolean>().apply {
                        set("suggestion_activity", true)
                    }
                )
            }

            // Sizes the pager for the larger page. For example, with 70dp rows at density 3
            // (210px) and 5 items, the list is 1050px; if the pager's top is at 600 on a 2400px
            // screen, minHeight is 1800, so the height becomes 1800.
            val count = max(ref1.element, ref2.element)
            val pager = binding!!.viewPager
            val params = pager.layoutParams
            val pos = IntArray(2)
            binding!!.viewPager.getLocationOnScreen(pos)
            val minHeight = WelderexAppUiApi.getScreenHeight(requireContext(), false) - pos[1]
            val listHeight = itemHeight * count
            WelderexLogApi.error(logTag, "minHeight=$minHeight listHeight=$listHeight")
            params.height = if (listHeight >= minHeight) listHeight else minHeight
            pager.layoutParams = params

            // Tabs appear only when both pages have items; the single-page label appears when only
            // related words exist.
            binding!!.tabLayout.setVisible(ref1.element > 0 && ref2.element > 0)
            binding!!.tvRecommendAi.setVisible(ref1.element > 0 && ref2.element <= 0)
            binding!!.viewPager.setVisible(count > 0)
            binding!!.root.findViewById<View>(R.id.divider).setVisible(ref1.element > 0)
            // Moves the tab back to the first page after each reload.
            if (binding!!.tabLayout.isVisible) {
                binding!!.tabLayout.selectTab(binding!!.tabLayout.getTabAt(0))
            }
            pagerAdapter.setNewData(pageGroups)
        }
    }

    // Adds the uwid once; phrase lookups mark the entry as not being a phrase
    private fun MutableList<AppTranslationInfo.SplitInfo>.addSplitInfo(
        w: String, phrase: Boolean
    ) {
        if (none { it.uwid == w }) {
            add(AppTranslationInfo.SplitInfo().apply {
                uwid = w
                if (phrase) {
                    isPhrases = false
                }
            })
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_translation
    }

    /**
     * Must run before loadData5 fills the adapter, since it attaches the adapter and the tab
     * mediator to the pager.
     */
    override fun bindViews() {
        binding!!.ivSentenceTts.setOnClickListener(this)
        binding!!.ivSentenceCopy.setOnClickListener(this)

        binding!!.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager, TabConfigStrategy(this)).attach()
        binding!!.ivSentenceTts.setDrawableArr(
            intArrayOf(
                R.drawable.ic_translation_tts_audio_03,
                R.drawable.ic_translation_tts_audio_02,
                R.drawable.ic_translation_tts_audio_01
            )
        )
        // On any scroll of the outer view, asks the pager's parent not to intercept touch events,
        // so horizontal swipes reach the pager.
        binding!!.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            binding!!.viewPager.parent.requestDisallowInterceptTouchEvent(true)
        }

        binding!!.viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_sentence_tts -> {
                val sentence = translationInfo?.data?.targetText
                if (sentence.isNullOrEmpty()) {
                    return
                }
                // Shows a loading view in place of the icon while audio is found. The job is kept
                // in ttsJob so it can be referred to later.
                ttsJob = launch {
                    binding!!.contentTtsLoading.setVisible(true)
                    binding!!.ivSentenceTts.setVisible(false)
                    val ttsInfo = withContext(Dispatchers.IO) {
                        var audioPath: String? = null
                        // A saved audio path is looked up by tpdId. When no record id exists yet,
                        // the lookup is skipped and audio is requested from the network.
                        val dbId = tpdId
                        if (dbId != null) {
                            var cursor: Cursor? = null
                            try {
                                val database = DbUtils.openDatabase(BaseApplication.instance, false)
                                cursor = database?.rawQuery(
                                    "select trans_tts from table_translation_participle_detail where tpdid=?;",
                                    arrayOf(dbId.toString())
                                )
                                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                                    cursor!!.moveToFirst()
                                    audioPath = cursor.getString(0)
                                }
                            } catch (e: Exception) {
                                WelderexLogApi.exception(TranslationRecords.tag, e)
                            } finally {
                                WelderexAppDBApi.closeCursor(cursor)
                            }
                        }
                        // With no saved path, TTS is requested for the translated text, and a
                        // returned path is written back to the history record for next time.
                        if (audioPath.isNullOrEmpty()) {
                            val tts = WelderexAppRequestApi.ttsInfo(sentence)
                            val ttsAudioPath = tts.audioTtsPath
                            if (!ttsAudioPath.isNullOrEmpty()) {
                                TranslationHistoryDb.updateHistory(
                                    tpdId, transTts = tts.audioTtsPath
                                )
                            }
                            tts
                        } else {
                            // A saved path is wrapped in an AppTtsInfo with state 1, without any
                            // network call.
                            AppTtsInfo().apply {
                                this.audioTtsPath = audioPath
                                state = 1
                            }
                        }
                    }
                    binding!!.ivSentenceTts.setVisible(true)
                    binding!!.contentTtsLoading.setVisible(false)

                    val ttsAudioPath = ttsInfo.audioTtsPath
                    // Plays only on success with a path; otherwise shows the response message or a
                    // generic network error.
                    if (ttsInfo.isSuccess && !ttsAudioPath.isNullOrEmpty()) {
                        viewModel.playTtsSound(
                            activity as? BaseActivity, binding!!.ivSentenceTts, ttsInfo.audioTtsPath, false
                        )
                    } else {
                        WelderexAppUiApi.showToast(ttsInfo.msg ?: getString(R.string.net_requesting_error))
                    }
                }
            }
            R.id.iv_sentence_copy -> {
                val text = translationInfo?.data?.targetText
                // The toast shows only when the text is non-empty and the clipboard copy reports
                // success.
                if (!text.isNullOrEmpty() && WelderexAppClipboardApi.copy(text)) {
                    WelderexAppUiApi.showToast(R.string.copy_text_finish)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments.let {
            if (it != null) {
                // From API 33 the typed getParcelable overload is used; older versions use the
                // deprecated untyped call.
                val info: AppTranslationInfo? = if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable("extra_translate_info", AppTranslationInfo::class.java)
                } else {
                    @Suppress("DEPRECATION") it.getParcelable<AppTranslationInfo>("extra_translate_info")
                }
                // Bundled info is taken only when it has data and no info with data is present
                // yet, so info already set through updateSearchKey is kept.
                if (info?.data != null && translationInfo?.data == null) {
                    translationInfo = info
                }
                // The original text is always replaced by the argument value when arguments exist,
                // even with null.
                originalText = it.getString("extra_translate_original")
            }
        }
    }

    override fun onDestroyView() {
        // Unregistered before the view goes away, because the callback reads binding and the
        // view's location.
        binding!!.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }

    /**
     * Each pager page is one list of groups, shown as its own vertical RecyclerView.
     */
    inner class RecommendationAdapter : BaseBindingAdapter<ArrayList<TranslationRecommendExpandableItem>, ItemLayoutTranslationPagerBinding>(
        ItemLayoutTranslationPagerBinding::inflate, null
    ) {
        override fun convert(bindingHolder: BindingViewHolder<ArrayList<TranslationRecommendExpandableItem>, ItemLayoutTranslationPagerBinding>, item: ArrayList<TranslationRecommendExpandableItem>) {
            val recyView: RecyclerView = (bindingHolder.binding as ItemLayoutTranslationPagerBinding).recycleView
            // A new layout manager and adapter are created on every bind, so a recycled page shows
            // only the list passed in.
            recyView.layoutManager = LinearLayoutManager(recyView.context)
            val adapter = TranslationRecommendAdapter(recyView.context, item)
            // The click listener gets the adapter, this fragment and the list, so item clicks can
            // reach fragment state.
            adapter.itemClickListener = TranslationItemClickListener(adapter, this@SearchTranslationFragment, recyView)
            recyView.adapter = adapter
        }
    }

    companion object {
        /**
         * Uses the same argument keys that onCreate reads back.
         */
        fun newInstance(originalText: String, translationInfo: AppTranslationInfo): SearchTranslationFragment {
            return SearchTranslationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_translate_info", translationInfo)
                    putString("extra_translate_original", originalText)
                }
            }
        }
    }

}
