/*
 * Implements AiHomeCallback for an activity and a WordBookViewModel. Most methods forward to an
 * activity launch, a stored value, a preference read or an OCR or shop module call. The main work
 * is splitTranslations. For each split segment, it gathers dictionary entries for the segment and
 * for its archetype key. It keeps the definitions whose part of speech equals the segment's and
 * checks each Chinese gloss against the sentence. Then it picks one candidate per segment and
 * fills the view model's wordList and phraseList, which every call clears and rebuilds.
 */
package welderex.hub

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.dict.ui.JyccSuggestionActivity
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.WordExtraInfo

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.bean.AiMallStructInfo
import com.welderex.lib.ocr.bean.TranslateWordDefInfo
import com.welderex.log.api.WelderexLogApi
import com.welderex.shop.api.WelderexShopOrderModule

import org.json.JSONArray

/**
 * baseActivity is used for every screen launch and for resources, and the view model supplies the
 * dictionary files, the dtype order and the two result lists.
 */
internal class AiTranslationActions(
    private val baseActivity: BaseActivity,
    private val aiTranslationViewModel: WordBookViewModel
) : AiHomeCallback {

    override fun showTranslateDialog(activity: FragmentActivity, dismissCallback: () -> Unit) {
        // Ignores dismissCallback and passes the fixed code 5215 to the view model's purchase
        // dialog unchanged.
        aiTranslationViewModel.showPurchaseDialog(activity, 5215)
    }

    override fun recordWordLookup(domain: String, key: String, value: String) {
        // Writes to the same AppStorage domain/key pair that findDefinition reads back.
        AppStorage.putValue(domain, key, value)
    }

    override fun splitTranslations(
        sentence: String,
        splitResult: List<AppTranslationInfo.SplitInfo>
    ): Pair2<List<TranslateWordDefInfo>, List<TranslateWordDefInfo>> {
        // wordList and phraseList are the view model's own lists, cleared here, so each call
        // replaces the previous results and the returned pair refers to these same lists.
        var result: TranslateWordDefInfo? = null
        val bstr: MutableList<TranslateWordDefInfo> = ArrayList()
        val wordList = aiTranslationViewModel.wordList
        wordList.value.clear()
        val phraseList = aiTranslationViewModel.phraseList
        phraseList.value.clear()
        for (splitInfo in splitResult) {
            // bstr is reused for each segment, so clearing it keeps candidates from one segment
            // out of the next.
            bstr.clear()
            val s1 = ClipTextFilter.instance.filterString(splitInfo.word, false)
            val dictFile = aiTranslationViewModel.dictFile
            // A null result becomes an empty list, so the archetype matches below can always be
            // appended to it.
            val uwids = DictDataParser.Parsers.splitTabValues(s1, dictFile) ?: ArrayList()
            val archetypeFile = aiTranslationViewModel.archetypeFile
            var key = s1

            // get word
            val findKey = archetypeFile?.searchByKeyText(s1)
            if (!findKey.isNullOrEmpty()) {
                key = findKey
                val tabValues = DictDataParser.Parsers.splitTabValues(key, dictFile)
                if (!tabValues.isNullOrEmpty()) {
                    uwids.addAll(tabValues)
                }
            }

            // A segment with no uwids adds nothing to either list.
            if (uwids.isNotEmpty()) {
                for (auwid in uwids) {
                    var index = -1
                    //得到单个微词的JSON模型
                    val wi = DictDataParser.Parsers.parseValue(
                        DictWord::class.java,
                        GsonFactory.gson(), auwid, dictFile
                    ) as DictWord?

                    //匹配词性
                    WelderexLogApi.debug(
                        BaseViewModel.TAG,
                        "词性匹配 key=" + key + " Pos=" + splitInfo.pos + " word pos=" + wi?.pos
                    )

                    // Entries without a dictionary map are skipped here and only contribute
                    // through the fallback below if nothing else matched.
                    if (!wi?.dictionary.isNullOrEmpty()) {
                        val englishBookSorts: JSONArray? =
                            aiTranslationViewModel.loadEnglishBookSorts()
                        if (englishBookSorts != null) {
                            //读取 概念 dtype 数组
                            for (x in 0 until englishBookSorts.length()) {
                                val dtypeId = englishBookSorts.optString(x)
                                val dictWord = wi!!
                                if (dictWord.dictionary!!.containsKey(dtypeId)) {
                                    // Each definition is copied into a new TranslateWordDefInfo,
                                    // so the index and word fields set below change the copies,
                                    // not the parsed DictWord.
                                    val wdi = dictWord.dictionary!![dtypeId]?.map { other ->
                                        val info = TranslateWordDefInfo()
                                        info.pinyin = other.pinyin
                                        info.allchn = other.allchn?.toMutableList()
                                        info.alldef = other.alldef?.toMutableList()
                                        info.def = other.def
                                        info.pos = other.pos
                                        info.uwid = other.uwid
                                        info.gu = other.gu
                                        info.dtypeId = other.dtypeId
                                        info.word = other.word
                                        info.parentWord = other.parentWord
                                        info.parentUwid = other.parentUwid
                                        info.posIndex = other.posIndex
                                        info.defIndex = other.defIndex
                                        info.renqun = other.renqun
                                        info.smartListIndex = other.smartListIndex
                                        info.isPhrases = other.isPhrases
                                        info
                                    }
                                    //posIndex代表是第几个词性 defIndex 代表是第几个释义
                                    if (!wdi.isNullOrEmpty()) {
                                        // index counts every definition under this dtype, not only
                                        // those with the matching part of speech; for the list [n,
                                        // v, n] and segment pos n, the matches get posIndex 0 and
                                        // 2.
                                        index = 0
                                        for (wwdi in wdi) {
                                            if (wwdi.pos == splitInfo.pos) {
                                                val chn: List<String>? = wwdi.allchn
                                                if (!chn.isNullOrEmpty()) {
                                                    val dstr: MutableList<TranslateWordDefInfo> =
                                                        ArrayList()
                                                    try {
                                                        var dindex = 0
                                                        // dindex is the gloss position in allchn, and every
                                                        // matching gloss marks the same wwdi object; with
                                                        // ["a","b","c"] and both "b" and "c" matching, dstr
                                                        // holds wwdi twice and defIndex ends at 2.
                                                        for (s in wwdi.allchn!!) {
                                                            if (WordBookViewModel.isParaphraseMatching2(
                                                                    sentence,
                                                                    s
                                                                )
                                                            ) {
                                                                wwdi.posIndex = index
                                                                wwdi.defIndex = dindex
                                                                wwdi.dtypeId = dtypeId
                                                                wwdi.word = dictWord.word
                                                                wwdi.uwid = dictWord.uwid
                                                                wwdi.renqun = dictWord.renqun
                                                                wwdi.parentWord = dictWord.parentWord
                                                                wwdi.parentUwid = dictWord.parentUwid
                                                                wwdi.isPhrases = splitInfo.isPhrases
                                                                result = wwdi
                                                                dstr.add(wwdi)
                                                            }
                                                            dindex++
                                                        }
                                                    } catch (throwable: Exception) {
                                                        // An exception stops the gloss scan for this
                                                        // definition but keeps any matches already in dstr.
                                                        WelderexLogApi.exception(
                                                            BaseViewModel.TAG,
                                                            throwable
                                                        )
                                                    }
                                                    // When no gloss matched, the definition still
                                                    // becomes a candidate with defIndex -1, so a
                                                    // part-of-speech match alone is enough to enter
                                                    // bstr.
                                                    if (dstr.isEmpty()) {
                                                        wwdi.posIndex = index
                                                        wwdi.defIndex = -1
                                                        wwdi.dtypeId = dtypeId
                                                        wwdi.word = dictWord.word
                                                        wwdi.uwid = dictWord.uwid
                                                        wwdi.renqun = dictWord.renqun
                                                        wwdi.parentWord = dictWord.parentWord
                                                        wwdi.parentUwid = dictWord.parentUwid
                                                        wwdi.isPhrases = splitInfo.isPhrases
                                                        result = wwdi
                                                        bstr.add(wwdi)
                                                    } else
                                                        bstr.addAll(dstr)
                                                }
                                            }
                                            index++
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                WelderexLogApi.dLog(
                    BaseViewModel.TAG + "->assembleSmartRecommendWords() key=" + key + " match " + "target pos=" + splitInfo.pos + " size=" + bstr.size
                )
                // This runs only when no definition matched by part of speech. Each parseable uwid
                // then adds one candidate built from its top-level chn and def, with posIndex and
                // defIndex set to -1.
                if (bstr.isEmpty()) {
                    for (auwid in uwids) {
                        WelderexLogApi.error(
                            BaseViewModel.TAG,
                            "assembleSmartRecommendWords() 词性未匹配到 key=" + key + " pos=" + splitInfo.pos + " uwid=" + auwid + " 展示第一个"
                        )
                        //得到单个微词的JSON模型
                        val wi = DictDataParser.Parsers.parseValue(
                            DictWord::class.java,
                            GsonFactory.gson(), auwid, dictFile
                        ) as DictWord?
                        if (wi != null) {
                            val copy = TranslateWordDefInfo()
                            val wddi1: String = wi.chn ?: ""
                            val wddi2: String = wi.def ?: ""
                            copy.allchn = mutableListOf(wddi1)
                            copy.alldef = mutableListOf(wddi2)
                            val defdtype: JsonElement? = wi.defdtype
                            // Without defdtype, the dtype id falls back to the fixed value "8027".
                            copy.dtypeId = if (defdtype != null) JsonHelper.toText(defdtype) else "8027"
                            copy.pos = wi.pos
                            copy.uwid = wi.uwid
                            copy.renqun = wi.renqun
                            copy.posIndex = -1
                            copy.defIndex = -1
                            copy.word = wi.word
                            copy.parentWord = wi.parentWord
                            copy.parentUwid = wi.parentUwid
                            copy.isPhrases = splitInfo.isPhrases
                            result = copy
                            bstr.add(copy)
                        } else {
                            WelderexLogApi.eLog(BaseViewModel.TAG + "->assembleSmartRecommendWords() uwid=" + auwid + " data exception!")
                        }
                    }

                    //读取 概念 dtype 数组
                    val englishBookSorts: MutableList<String> = ArrayList()
                    // The dtype array is reloaded as strings for DtypeIdComparator; only these
                    // fallback candidates are sorted, and part-of-speech matches keep traversal
                    // order.
                    val temp2: JSONArray? = aiTranslationViewModel.loadEnglishBookSorts()
                    if (temp2 != null) {
                        for (x in 0 until temp2.length()) {
                            val dtypeId = temp2.optString(x)
                            englishBookSorts.add(dtypeId)
                        }
                    }
                    if (bstr.size > 1) {
                        //按概念 dtype 顺序排序
                        bstr.sortWith(DtypeIdComparator(englishBookSorts))
                    }
                }
            }

            if (bstr.isNotEmpty()) {
                // The first candidate with a gloss match (defIndex >= 0) is preferred; for bstr
                // [A(defIndex -1), B(defIndex 1)], B is chosen, and with none, bstr[0] is chosen.
                val tinfo = bstr.firstOrNull { it.defIndex >= 0 } ?: bstr[0]
                tinfo.splitInfo = splitInfo
                // Candidates equal by uwid, posIndex and defIndex across segments are added once,
                // so a repeated segment adds nothing to either list.
                if (!wordList.value.stream().anyMatch { w: TranslateWordDefInfo ->
                        w.uwid == tinfo.uwid && w.posIndex == tinfo.posIndex && w.defIndex == tinfo.defIndex
                    }) { //uwid 相同 词性 相同 释义索引相同
                    wordList.value.add(tinfo)
                    val renqun = tinfo.renqun
                    // Each continue in this block skips to the next segment. Because adding to
                    // phraseList is the last step, any missing data, failed check or exception
                    // keeps tinfo in wordList only.
                    try {
                        val labelInfo: AppUserLabelInfo? = Gson().fromJson(
                            WelderexAppEnvApi.userTagData, AppUserLabelInfo::class.java
                        )
                        if (renqun == null) {
                            continue
                        }
                        if (labelInfo == null) {
                            continue
                        }
                        // The user's index is taken from schoolStage in SCHOOL_STAGE_LABELS, then
                        // from role, then from grade in USER_LABELS, and the first non-negative
                        // index wins.
                        var playBookIndex =
                            WordListHolder.SCHOOL_STAGE_LABELS.indexOf(labelInfo.schoolStage)
                        if (playBookIndex < 0) {
                            playBookIndex = WordListHolder.USER_LABELS.indexOf(labelInfo.role)
                        }
                        if (playBookIndex < 0) {
                            playBookIndex = WordListHolder.USER_LABELS.indexOf(labelInfo.grade)
                        }
                        if (playBookIndex < 0) {
                            continue
                        }
                        // renqun 中用户标签下标对应的位为 1 时才加入推荐列表
                        if (((renqun shr playBookIndex) and 1) != 1) {
                            continue
                        }
                    } catch (e: Exception) {
                        WelderexLogApi.exception(BaseViewModel.TAG, e)
                        continue
                    }
                    // tinfo was just appended to wordList, so size - 1 is its index there, and
                    // each phrase entry points back to its wordList slot.
                    tinfo.smartListIndex = wordList.value.size - 1
                    phraseList.value.add(tinfo)
                }
            }
        }
        // Returns the view model's live lists rather than snapshots, so later calls change what
        // callers hold.
        return Pair2<List<TranslateWordDefInfo>, List<TranslateWordDefInfo>>(
            wordList.value, phraseList.value
        )
    }

    override fun findDefinition(domain: String, key: String): String? {
        // Returns what recordWordLookup stored under the same domain and key.
        return AppStorage.getValue(domain, key)
    }

    override fun clearCache() {
        // Launches the OCR module's photo translation screen on the activity and touches no cache.
        WelderexOcrPpModule.openPhotoHmsTranslation(baseActivity)
    }

    override fun openWordDetail(uwid: String?, dtypeId: String?) {
        // Opens word detail for the uwid, with dtypeId as the active dtype.
        baseActivity.openWordDetail(WordExtraInfo(uwid).apply { activeDtype = dtypeId })
    }

    override fun init(context: Context) {
        // Starts JyccSuggestionActivity from baseActivity, with the given context used only to
        // build the intent.
        val launch = Intent(context, JyccSuggestionActivity::class.java)
        baseActivity.startActivity(launch)
    }

    override fun launch(context: Context) {
        val launch = Intent(context, UserInfoCollectActivity::class.java)
        // Marks the launch source for UserInfoCollectActivity with the fixed value 1.
        launch.putExtra("extra_page_from", 1)
        baseActivity.startActivity(launch)
    }

    override fun loadBitmap(wdt: String): Bitmap? {
        //加载bitmap
        val rid = AppHub.Caches.hub.getResourceId("book_" + wdt)
        return BitmapFactory.decodeResource(baseActivity.resources, rid);
    }

    override fun getStructInfo(): AiMallStructInfo {
        // Each delegate reads one preference key with its default when unset. AiMallStructInfo
        // receives noAuthGoodsId before authGoodsId, the reverse of the declaration order.
        val aiMall: Boolean by Preference("152_0", false)
        val authGoodsId: String by Preference("152_1", "")
        val noAuthGoodsId: String by Preference("152_2", "")
        val bannerUrl: String by Preference("152_3", "")
        return AiMallStructInfo(aiMall, noAuthGoodsId, authGoodsId, bannerUrl)
    }

    /**
     * Behaves like openWordDetail, with word passed to WordExtraInfo and group as the active
     * dtype.
     */
    override fun setPreference(word: String?, group: String?) {
        baseActivity.openWordDetail(WordExtraInfo(word).apply {
            activeDtype = group
        })
    }

    override fun getStatus(): Int {
        // Reads preference "072" and yields 1 when it is unset.
        val brief: Int by Preference("072", 1)
        return brief
    }

    override fun refresh() {
    }

    override fun getToken(): String? {
        // The JSON parse sits outside the try, so only the map lookups below are guarded.
        val labelInfo = GsonFactory.gson().fromJson(WelderexAppEnvApi.userTagData, AppUserLabelInfo::class.java)
        val group = try {
            // Returns the mapped book for schoolStage, else role, else grade, and null if none
            // maps or a lookup throws.
            var map = labelInfo?.schoolStage?.let { WordListHolder.MAP_EXAM_NAME_AND_BOOK[it] }
            if (map == null) map = labelInfo?.role?.let {
                WordListHolder.MAP_EXAM_NAME_AND_BOOK[it]
            }
            if (map == null) map = labelInfo?.grade?.let {
                WordListHolder.MAP_EXAM_NAME_AND_BOOK[it]
            }
            map
        } catch (e: Exception) {
            WelderexLogApi.exception(BaseViewModel.TAG, e)
            null
        }
        return group
    }

    override fun onStart() {
        // Launches the OCR module's voice translation screen on the activity.
        WelderexOcrPpModule.openVoiceTranslation(baseActivity)
    }

    override fun dismiss() {
        // Launches the OCR module's photo editor on the activity.
        WelderexOcrPpModule.openPhotoEditor(baseActivity)
    }

    override fun openWebPage(context: Context, authGoodsId: String?, noAuthGoodsId: String?) {
        // Authorization for the fixed id "2054912" picks authGoodsId, otherwise noAuthGoodsId, and
        // the chosen id can be null.
        val goodsId = if (WelderexAppAuthApi.isAuthorize("2054912", false)){
            authGoodsId
        } else {
            noAuthGoodsId
        }

        WelderexLogApi.dLog("[ms] Ai Mall click goodsId=" + goodsId)
        val bundle = Bundle()
        // The chosen goods id and the AI flag travel in the bundle to the store detail page.
        bundle.putString("key_mall_goods_id", goodsId)
        bundle.putBoolean("extra_option_ai", true)
        WelderexShopOrderModule.openOnlineStoreDetail(context, bundle)
    }
}
