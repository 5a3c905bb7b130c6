/*
 * Post-processes server suggestion JSON, serves the search WebView's resource requests, and
 * filters paged suggestion lists before they are displayed. processSuggestionResponse hands the
 * payload to one of the two reassemble routines. Each routine checks the typed text against the
 * local lexicons, prepends a group of matched uwids, filters every group by dtype and rebuilds the
 * "tabs" array in place. The stream methods map a localhost URL to packed lexicon resources, an
 * on-disk or page cache, app assets or a download. They share the mutable query and pageHtml
 * fields, so set query before a page that embeds it is requested. Companion helpers handle the
 * per-entry lexicon checks, the hot-word fetch with its cache fallback and the lexicon naming
 * scheme.
 */
package cn.telleto.android.digitize.module.dict.vm

import android.net.Uri
import android.net.UrlQuerySanitizer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.base.AppWordListType
import cn.telleto.android.digitize.module.base.AppWordModel
import cn.telleto.android.digitize.module.base.HdxSearchViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.HotWordBean
import cn.telleto.android.digitize.pojo.HotWordInfo
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.repo.network.DictNetworkApi
import cn.telleto.android.digitize.repo.network.ResponseHelper
import cn.telleto.android.digitize.repo.system.SystemRepo
import cn.telleto.android.digitize.repo.user.LwddV7MemberLevel

import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict
import welderex.hub.HubRequestManager as ServerApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient

import welderex.hub.AppInstance
import welderex.hub.AppListWordModel
import welderex.hub.ApplicationHolder
import welderex.hub.BinaryOperation
import welderex.hub.CacheDataStore
import welderex.hub.DictLookupUtils
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import welderex.hub.DictPageCache
import cn.telleto.android.digitize.repo.database.api.DictWordDatabaseApi
import welderex.hub.FileUtils
import welderex.hub.LwddDtypeHelper
import welderex.hub.MemberLevelResolver
import welderex.hub.PreferenceDelegate
import welderex.hub.RequestSigner
import cn.telleto.android.digitize.module.base.SearchParams
import welderex.hub.StringPreference
import welderex.hub.TextNormalizer

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

import kotlin.math.min

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import unnamed.GsonProvider

class WordSearchViewModel : HdxSearchViewModel() {

    /**
     * HTML that interceptWebRequest returns for index.html requests. It is set to null as soon as
     * a request carries a different q. From then on, index.html requests get an empty stream until
     * a caller stores new HTML here.
     */
    var pageHtml: String? = null

    /**
     * Current search term. It is inserted into the chaju, statistic and fulu templates and sent
     * with chaju statistic requests. openLanmuPageStream also uses it as the default keyword, read
     * at call time. interceptWebRequest replaces it only when it already holds a non-empty value.
     */
    var query: String? = null

    /**
     * Raw user input. reassembleSuggData normalizes it and splits it on spaces into lookup terms.
     * processSuggestionResponse passes it as defaultWord for the hddify path.
     */
    var suggInputText: String? = null

    /**
     * The suggestion groups as they stood before dtype filtering, including any prepended 词目 or
     * 相关词 group. The filtered copy goes into the payload under the dtype key instead.
     */
    var suggArray: JSONArray? = null

    var suggestedQuery: String? = null

    /**
     * The value "aifancha" switches both reassemble routines into fancha mode, which skips the
     * lexicon matching in reassembleSuggData and the filtering stage in both routines.
     * getDefaultQuery also returns this value.
     */
    var searchMode: String? = null

    var wordDataLiveData = MutableLiveData<ArrayList<String>?>()

    /**
     * Preference-backed text under the given key. Its default is the bundled asset
     * json/book_list.json, or an empty string when that asset cannot be read.
     */
    private val bookSortCache = PreferenceDelegate(
        "word_detail_book_list_sort_data",
        FileUtils.readAssetText(ApplicationHolder.getApplication(), "json/book_list.json") ?: ""
    )

    private val bookSortData by bookSortCache

    var suggestionLiveData = MutableLiveData<JSONObject?>()
    var historyLiveData = MutableLiveData<ArrayList<String>?>()
    var detailLiveData = MutableLiveData<ArrayList<String>?>()
    var countLiveData = MutableLiveData(0)
    val pendingResults = mutableMapOf<Any?, Any>()
    val hotWordLiveData = MutableLiveData<Any?>()

    /**
     * Posted false at the start of each reassembly and true when the local lookup found nothing,
     * so observers see the outcome of the latest payload only.
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    /** The word-form (base form) lexicon of the current gtype, as HdxSearchViewModel opens it. */
    private val baseFormDict = lazy {
        // Opened on first access and then reused for the ViewModel's lifetime. findByKey maps a
        // normalized surface form to its base form, so the base form's uwids can be added to the
        // direct hits.
        DictResourceLoader.instance.getLocalDict(gtype.toString(), ".archetype", false)
    }

    /** The dtypes whose ".index" lexicons the term search reads: the current gtype's own. */
    private fun getLuceneDtypes(): List<String> = listOf(gtype.toString())

    /**
     * Only the word group is used as the default list, while suggWordListAll below drives the
     * suggestion tabs in this fixed order.
     */
    private val wordTypes = listOf(AppWordListType.WORD_TYPE_SUGG_WORD)

    val suggWordListAll = listOf(
        AppWordListType.WORD_TYPE_SUGG_WORD,
        AppWordListType.WORD_TYPE_SUGG_PHRASE,
        AppWordListType.WORD_TYPE_SUGG_BX,
        AppWordListType.WORD_TYPE_SUGG_CKJL,
        AppWordListType.WORD_TYPE_SUGG_SENTENCE,
    )

    init {
        initFstModule()
    }

    fun parseBookSortData() {
        try {
            if (bookSortData.toString().length > 0) {
                val dataObj = JSONObject(bookSortData.toString())
                val ziBookData = dataObj.optJSONArray("zi")
                val ciBookData = dataObj.optJSONArray("ci")
                val chengyuBookData = dataObj.optJSONArray("chengyu")
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * 重新组装联想结果：原 sugg 中没有 type==0（词目）数据时，根据输入词查出的 uwid 补充“词目”分组，
     * 再按 dtype 过滤联想内容并重建 tabs。
     */
    @Throws(JSONException::class)
    fun reassembleSuggData(dtype: String, dataObj: JSONObject, isFancha: Boolean): JSONObject {
        // Reset first, so a "nothing found" signal left over from a previous input does not
        // survive. The lookup below may set it back to true.
        loadingLiveData.postValue(false)

        var oldSuggs = dataObj.optJSONArray("sugg")
        var hasOldSuggs = false
        var suggLengthTypeZero = false

        // 判断原来的sugg中是否type=0的数据
        if (oldSuggs != null && oldSuggs.length() > 0) {
            hasOldSuggs = true
            for (i in 0 until oldSuggs.length()) {
                val item = oldSuggs.optJSONObject(i)
                if (item != null && 0 == item.optInt("type")) {
                    suggLengthTypeZero = true
                    break
                }
            }
        }

        // Lexicon matching runs only when the payload lacks a type-0 group and fancha mode is off.
        // For example, sugg [{type:2},{type:5}] qualifies, but any group with type 0 (or with no
        // type field, since optInt defaults to 0) suppresses it.
        if ((!hasOldSuggs || !suggLengthTypeZero) && !isFancha) {
            val matchKeys = linkedSetOf<String>()
            // The whole input is normalized once with the flag true and split on single spaces.
            // Each piece is then normalized again with the flag false before lookup. A null result
            // leaves termList null, so no lookup happens.
            val normalizationKey = TextNormalizer.normalizationInputForEnglish(suggInputText, true)
            WelderexLogApi.error(TAG,
                "normalizationInputForEnglish() suggInputText="+suggInputText+" normalizationKey="+normalizationKey)
            val termList: List<String>? = normalizationKey?.split(" ")
            if (!termList.isNullOrEmpty()) {
                for (suggTxt in termList) {
                    val normalizedSuggTxt = TextNormalizer.normalizationInputForEnglish(suggTxt, false)
                    // Direct hits and base-form hits are merged into one list, and a null search
                    // result counts as empty. The linked set in matchKeys then removes uwids
                    // repeated across terms and keeps first-seen order. For example, terms A and B
                    // yielding [1,2] and [2,3] give 1,2,3.
                    val uwids = DictLookupUtils.searchLuceneUwids(normalizedSuggTxt, getLuceneDtypes()) ?: ArrayList()
                    val baseForm = baseFormDict.value?.findByKey(normalizedSuggTxt)
                    if (!baseForm.isNullOrEmpty()) {
                        DictLookupUtils.searchLuceneUwids(baseForm, getLuceneDtypes())?.let { uwids.addAll(it) }
                    }

                    if (!uwids.isEmpty()) {
                        matchKeys.addAll(uwids)
                        continue
                    }

                    // 仅有一个词且未命中时通知界面
                    if (termList.size == 1) {
                        loadingLiveData.postValue(true)
                    }
                }

                // The new tab list puts a 词目 tab with key "sugg" first, then every old tab except
                // an earlier "sugg" tab, so the result holds only one such tab.
                if (!matchKeys.isEmpty()) {
                    val oldTabs = dataObj.optJSONArray("tabs")
                    val newTabs = JSONArray().apply {
                        put(JSONObject().apply {
                            put("key", "sugg")
                            put("name", "词目")
                        })
                        if (oldTabs != null) {
                            for (i in 0 until oldTabs.length()) {
                                val item = oldTabs.optJSONObject(i)
                                if (item != null && item.optString("key") != "sugg") put(item)
                            }
                        }
                    }
                    dataObj.remove("tabs")
                    dataObj.put("tabs", newTabs)

                    // The matched uwids become one group that is placed ahead of every original
                    // group. The rest of the method then treats the payload as if the server had
                    // sent a type-0 group.
                    val obj0 = JSONObject().apply {
                        put("type", if (isFancha) 9 else 0)
                        put("key", "词目")
                        put("content", JSONArray().apply {
                            for (m in matchKeys) put(m)
                        })
                    }

                    val newSuggs = JSONArray()
                    newSuggs.put(obj0)
                    if (hasOldSuggs) {
                        val suggs = oldSuggs!!
                        for (i in 0 until suggs.length()) {
                            val item = suggs.optJSONObject(i)
                            if (item != null) newSuggs.put(item)
                        }
                    }
                    dataObj.put("sugg", newSuggs)

                    // Updating these locals makes the filtering stage below see the new group and
                    // therefore drop the sd and mp tabs.
                    oldSuggs = newSuggs
                    hasOldSuggs = true
                    suggLengthTypeZero = true
                }
            }
        }

        // Filtering runs whenever any sugg list exists outside fancha mode, even if no group was
        // prepended above. suggArray keeps the unfiltered list.
        if (hasOldSuggs && !isFancha) {
            // sugg 经过过滤
            suggArray = oldSuggs
            dataObj.put(dtype, filterSuggestionContent(dtype, oldSuggs))
            // 重建 tabs：按需移除 sd/mp，并在第二位插入错误提示 tab
            val oldTabs = dataObj.getJSONArray("tabs")
            val newTabs = mutableListOf<JSONObject>()
            for (i in 0 until oldTabs.length()) {
                val tab = oldTabs.optJSONObject(i)
                val key = tab?.optString("key")
                // The sd and mp tabs, and their data under the same keys, survive only when no
                // type-0 group exists. Otherwise both the tab entries and the payload keys are
                // removed.
                if (key == "sd") {
                    if (!suggLengthTypeZero) newTabs.add(tab!!) else dataObj.remove("sd")
                } else if (key == "mp") {
                    if (!suggLengthTypeZero) newTabs.add(tab!!) else dataObj.remove("mp")
                } else {
                    newTabs.add(tab!!)
                }
            }
            val errorTab = JSONObject().apply {
                put("key", dtype)
                put("dtype", dtype)
            }
            // The error tab is inserted only when normalizationInput("ERROR") returns non-empty
            // text. Index 1 places it right after the first tab, which is the 词目 tab whenever one
            // was prepended above.
            val errorName = TextNormalizer.normalizationInput("ERROR")
            if (!errorName.isNullOrEmpty()) {
                errorTab.put("name", errorName)
                newTabs.add(1, errorTab)
            }
            val newTabsArray = JSONArray()
            for (tab in newTabs) newTabsArray.put(tab)
            dataObj.remove("tabs")
            dataObj.put("tabs", newTabsArray)
        }

        WelderexLogApi.error(TAG, "reassembleSuggDataJsonByDtype() dataObj=$dataObj")
        return dataObj
    }

    /**
     * 重新组装互动学习联想结果：根据 words 查出的 uwid 生成“相关词”分组，并重建 tabs。
     */
    @Throws(JSONException::class)
    fun reassembleHddifySuggData(dtype: String, dataObj: JSONObject, isFancha: Boolean, defaultWord: String?) {
        loadingLiveData.postValue(false)

        // Every element of "words" is cast to String, so the server must send plain strings. A
        // missing array leaves wordList null, and no lookup is done.
        val alloWords = dataObj.optJSONArray("words")
        val wordList: ArrayList<String>? = if (alloWords != null) {
            ArrayList<String>().apply {
                for (i in 0 until alloWords.length()) {
                    add(alloWords[i] as String)
                }
            }
        } else {
            null
        }

        val matchKeys = linkedSetOf<String>()
        val matchWordKeys = linkedSetOf<String>()
        val normalizationKey = TextNormalizer.normalizationInputForEnglish(suggInputText, true)
        WelderexLogApi.error(TAG,
            "normalizationInputForEnglish() suggInputText="+suggInputText+" normalizationKey="+normalizationKey)

        if (!wordList.isNullOrEmpty()) {
            for (word in wordList) {
                // Entries that isWord accepts go through the English normalization with the flag
                // true. Everything else goes through normalizationInput before the lexicon and
                // base-form lookups.
                val normalizedSuggTxt = if (TextNormalizer.isWord(word)) {
                    TextNormalizer.normalizationInputForEnglish(word, true)
                } else {
                    TextNormalizer.normalizationInput(word)
                }
                val uwids = DictLookupUtils.searchLuceneUwids(normalizedSuggTxt, getLuceneDtypes()) ?: ArrayList()
                val baseForm = baseFormDict.value?.findByKey(normalizedSuggTxt)
                if (!baseForm.isNullOrEmpty()) {
                    DictLookupUtils.searchLuceneUwids(baseForm, getLuceneDtypes())?.let { uwids.addAll(it) }
                }
                if (!uwids.isEmpty()) {
                    matchKeys.addAll(uwids)
                    continue
                }

                // A word with no hits raises the loading flag only when defaultWord (the user's
                // input) is English according to isEnglish. Misses for other inputs are reported
                // only by the empty-result branch below.
                if (WelderexAppStringApi.isEnglish(defaultWord, false)) {
                    loadingLiveData.postValue(true)
                }
            }
        }

        var suggList: JSONArray? = null
        var suggLengthTypeZero = false
        if (!matchKeys.isEmpty()) {
            val oldTabs = dataObj.optJSONArray("tabs")
            // Same tab layout as reassembleSuggData, except the leading "sugg" tab is named AI推荐.
            val newTabs = JSONArray().apply {
                put(JSONObject().apply {
                    put("key", "sugg")
                    put("name", "AI推荐")
                })
                if (oldTabs != null) {
                    for (i in 0 until oldTabs.length()) {
                        val item = oldTabs.optJSONObject(i)
                        if (item != null && item.optString("key") != "sugg") put(item)
                    }
                }
            }
            dataObj.remove("tabs")
            dataObj.put("tabs", newTabs)

            // All matched uwids go into one 相关词 group with type 11, or 9 in fancha mode, in
            // first-seen order.
            val relatedObj = JSONObject().apply {
                put("type", if (isFancha) 9 else 11)
                put("key", "相关词")
                put("content", JSONArray().apply {
                    for (uwid in matchKeys) put(uwid)
                })
            }
            val wordObj = JSONObject().apply {
                put("type", if (!isFancha) 1 else 9)
                put("key", "词目")
                put("content", JSONArray().apply {
                    for (uwid in matchWordKeys) put(uwid)
                })
            }
            suggList = JSONArray().apply {
                put(relatedObj)
                if (matchWordKeys.isNotEmpty()) {
                    put(wordObj)
                }
            }
            dataObj.put("sugg", suggList)
            suggLengthTypeZero = true
        } else {
            // No word produced any uwid, so the loading flag is raised no matter what the input
            // language is.
            loadingLiveData.postValue(true)
        }

        // Filtering needs a built group, a non-empty word list and at least one word that isJP
        // rejects, and it is skipped in fancha mode. Unlike reassembleSuggData, nothing is
        // returned, because the changes are made on dataObj directly.
        if (suggLengthTypeZero && !wordList.isNullOrEmpty() && wordList.any { !TextNormalizer.isJP(it) }) {
            if (!isFancha) {
                suggArray = suggList
                dataObj.put(dtype, filterSuggestionContent(dtype, suggList))

                // suggLengthTypeZero is always true inside this branch, so any sd or mp tab and
                // its payload key are always removed here. The error tab is then inserted at
                // position 1 as in reassembleSuggData.
                val oldTabs = dataObj.getJSONArray("tabs")
                val newTabs = mutableListOf<JSONObject>()
                for (i in 0 until oldTabs.length()) {
                    val tab = oldTabs.optJSONObject(i)
                    val key = tab?.optString("key")
                    if (key == "sd") {
                        if (!suggLengthTypeZero) newTabs.add(tab!!) else dataObj.remove("sd")
                    } else if (key == "mp") {
                        if (!suggLengthTypeZero) newTabs.add(tab!!) else dataObj.remove("mp")
                    } else {
                        newTabs.add(tab!!)
                    }
                }
                val errorTab = JSONObject().apply {
                    put("key", dtype)
                    put("dtype", dtype)
                }
                val errorName = TextNormalizer.normalizationInput("ERROR")
                if (!errorName.isNullOrEmpty()) {
                    errorTab.put("name", errorName)
                    newTabs.add(1, errorTab)
                }

                val newTabsArray = JSONArray()
                for (tab in newTabs) newTabsArray.put(tab)
                dataObj.remove("tabs")
                dataObj.put("tabs", newTabsArray)
            }
        }

        WelderexLogApi.error(TAG, "reassembleSuggDataJsonByDtype() dataObj=$dataObj")
    }

    /**
     * Builds {"state":1,"msg":"","data":{uwid: detail}}. Null or empty uwids are skipped, and a
     * uwid found in no source is left out of data. If any stored text fails to parse, the loop
     * stops and the returned JSON holds only state and msg, with no data key.
     */
    fun assembleSuggDetailJson(uwids: ArrayList<String?>): String {
        WelderexLogApi.info(TAG, "assembleSuggDetailJson() uwids = $uwids")
        val objJson = JSONObject()
        try {
            objJson.put("state", 1)
            objJson.put("msg", "")

            val dataJson = JSONObject()

            for (uwid in uwids) {

                if (!uwid.isNullOrEmpty()) {

                    val detailStr = getDictStringByUwid(uwid)
                    if (!detailStr.isNullOrEmpty()) {
                        val jsonObj = JSONObject(detailStr)
                        WelderexLogApi.info(TAG, "uwid = $uwid json = $jsonObj")
                        dataJson.put(uwid, jsonObj)
                    } else {
                        // The fallback order is the main dictionary record first, then the
                        // .example lexicon, then the .bianxi lexicon. The first non-empty record
                        // wins.
                        val exampleStr = getCikuDataByUwid(uwid, ".example")
                        if (!exampleStr.isNullOrEmpty()) {
                            dataJson.put(uwid, JSONObject(exampleStr))
                        } else {
                            val bianxiStr = getCikuDataByUwid(uwid, ".bianxi")
                            if (!bianxiStr.isNullOrEmpty()) {
                                dataJson.put(uwid, JSONObject(bianxiStr))
                            }
                        }
                    }
                }

            }
            objJson.put("data", dataJson)

        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }

        return objJson.toString()
    }

    fun loadHistoryUwidList(dtype: String) {
        viewModelScope.launch {
        }
    }

    /**
     * BX (辨析) items are only resolved and logged, and the callback is not invoked for them. Other
     * items are resolved in viewModelScope, and the resulting model, possibly null, is passed to
     * quiltPoit together with the activity.
     */
    fun openSuggestionItem(mainActivity: AppDispatcherActivity, x: AppListWordModel, quiltPoit: BinaryOperation) {
        if (x.wordType == AppWordListType.WORD_TYPE_SUGG_BX) {
            viewModelScope.launch {
                val wordModel = getSuggestionItemWordModel(x).firstOrNull()
                WelderexLogApi.info(TAG, "findWordByUwid() x=$x data=$wordModel")
            }
            return
        }
        viewModelScope.launch {
            val wordModel = getSuggestionItemWordModel(x).firstOrNull()
            quiltPoit.invoke(mainActivity, wordModel)
        }
    }

    /**
     * Returns null to let the WebView load the URL itself. Otherwise it returns a stream to serve,
     * and that stream is empty when nothing was found. The branches are tested in order and the
     * first match wins. For example, an http URL ending in .mp3 is downloaded and cached before
     * the later local-audio branch is ever tried.
     */
    fun interceptWebRequest(
        url: String?,
        query: String?,
        success: ((String) -> Unit)?,
        invoke: ((String) -> Unit)?,
    ): InputStream? {
        WelderexLogApi.info(TAG, "url: $url")

        if (url.isNullOrEmpty()) {
            return null
        }

        // 仅在离线无法加载查句/统计页时不拦截
        var shouldIntercept = true
        var urlObject: InputStream? = null

        try {
            // Only the localhost prefix is removed. Every check below works on the remaining
            // relative path, or on the full URL for remote resources.
            val tempUrl = url.replace("https://localhost/", "")

            // index.html is served from pageHtml only while pageHtml is non-empty. Otherwise the
            // request falls through to the last branch and is looked up as "index.html" in the
            // gtype's .ui_resources.
            if (tempUrl.contains("index.html") && !pageHtml.isNullOrEmpty()) {
                var queryValue: String? = null
                // The first parameter whose name contains "q" supplies the new query value.
                if (tempUrl.contains("q")) {
                    val uri = UrlQuerySanitizer(tempUrl)
                    val paramList = uri.parameterList
                    for (param in paramList) {
                        if (param.mParameter.contains("q")) {
                            queryValue = param.mValue
                            break
                        }
                    }
                }

                if (!queryValue.isNullOrEmpty()) {
                    // A changed q replaces the query, clears pageHtml and reports the new value
                    // through success so the caller can render again. This request therefore gets
                    // an empty stream. The first query is never set here, because this branch
                    // needs a non-empty current query.
                    if (!this.query.isNullOrEmpty() && queryValue != this.query) {
                        this.query = queryValue
                        pageHtml = null
                        success?.invoke(queryValue)
                    }
                }
                val retData = pageHtml?.toByteArray()
                if (retData != null) {
                    urlObject = ByteArrayInputStream(retData)
                }

            } else if (tempUrl.endsWith("chaju/chaju.html")) {
                shouldIntercept = false

                WelderexLogApi.info(TAG, "CHAJU_HTML:请求" + this.query)

                if (WelderexAppRequestApi.isNetworkAvailable(ApplicationHolder.getApplication())) {
                    val dictCode = gtype.toString()
                    // The template comes from the current gtype's .ui_resources and is filled with
                    // the current query. If no template exists, the request is still intercepted
                    // and answered with an empty stream.
                    val assetData = AppInstance.getLexicon().getDict(dictCode, ".ui_resources", false)
                        ?.findBytesByKey("chaju/chaju.html")
                    val retDatas = if (assetData != null) {
                        ResponseHelper.initWordPageRenqunHtml(assetData, this.query.toString())
                    } else {
                        null
                    }
                    if (retDatas != null) {
                        urlObject = ByteArrayInputStream(retDatas.toByteArray())
                    }
                    shouldIntercept = true
                }
            } else if (tempUrl.contains("lanmu/statistic/statistic.html")) {
                shouldIntercept = false

                if (WelderexAppRequestApi.isNetworkAvailable(ApplicationHolder.getApplication())) {
                    val dictCode = gtype.toString()
                    val assetData = AppInstance.getLexicon().getDict(dictCode, ".ui_resources", false)
                        ?.findBytesByKey("lanmu/statistic/statistic.html")
                    val retDatas = if (assetData != null) {
                        ResponseHelper.initWordPageRenqunHtml(assetData, this.query.toString())
                    } else {
                        null
                    }
                    if (retDatas != null) {
                        urlObject = ByteArrayInputStream(retDatas.toByteArray())
                    }
                    shouldIntercept = true
                }
            } else if (tempUrl.endsWith(".mp3") && tempUrl.startsWith("http")) {
                // Remote audio is cached under audio/ by its last path segment. Two URLs ending in
                // the same file name therefore share one cache file. A fresh download is written
                // to disk and also served straight from memory.
                val fileName = tempUrl.substring(tempUrl.lastIndexOf("/") + 1)
                val filePath = FileUtils.getDirPath(ApplicationHolder.getApplication(), "audio/") + fileName
                if (FileUtils.fileExists(filePath)) {
                    urlObject = FileInputStream(filePath)
                } else {
                    val retData = DictNetworkApi.downloadBytes(tempUrl)
                    if (retData != null) {
                        FileUtils.writeBytes(filePath, retData)
                        urlObject = ByteArrayInputStream(retData)
                    }
                }
            } else if ((tempUrl.endsWith(".png") || tempUrl.endsWith(".webp")) && tempUrl.startsWith("http")) {
                val fileName = tempUrl.substring(tempUrl.lastIndexOf("/") + 1)
                val filePath = FileUtils.getDirPath(ApplicationHolder.getApplication(), "image/") + fileName
                if (FileUtils.fileExists(filePath)) {
                    urlObject = FileInputStream(filePath)
                } else {
                    val retData = DictNetworkApi.downloadBytes(tempUrl)
                    if (retData != null) {
                        FileUtils.writeBytes(filePath, retData)
                        urlObject = ByteArrayInputStream(retData)
                    }
                }
            } else if (tempUrl.contains("favicon.ico")) {
                // Answered with an empty stream so the WebView does not try to fetch an icon.
                urlObject = ByteArrayInputStream(ByteArray(0))
            } else if (tempUrl.endsWith(".mp3") || tempUrl.endsWith(".wav")) {
                urlObject = FileUtils.readFileStream(File.separator + tempUrl)
            } else if (tempUrl.contains(".mp3?") || tempUrl.contains(".wav?")) {
                // The query string is stripped, and the remaining path must still end in .mp3 or
                // .wav to be read from local storage.
                val fileName = if (tempUrl.contains("?")) tempUrl.substringBefore("?") else tempUrl
                if (fileName.endsWith(".mp3") || fileName.endsWith(".wav")) {
                    urlObject = FileUtils.readFileStream(File.separator + fileName)
                }
            } else if (tempUrl.contains("getclickword.php?")) {
                val uri = Uri.parse(tempUrl)
                val uwid = uri.getQueryParameter("uwid")
                val prev = uri.getQueryParameter("prev")
                val next = uri.getQueryParameter("next")
                var dtype = uri.getQueryParameter("dtype")
                if (dtype.isNullOrEmpty()) {
                    dtype = gtype.toString()
                }
                val retData = DictNetworkApi.requestClickWord(dtype, uwid, prev, next)
                urlObject = ByteArrayInputStream(retData)
            } else if (tempUrl.contains("getchajustatistic.php?")) {
                // Repeated qs[] parameters are collected in URL order. type and the collected
                // values are sent along with the gtype and the current query.
                var type: String? = null
                val qs = ArrayList<String>()
                if (tempUrl.contains("type")) {
                    val uri = UrlQuerySanitizer(tempUrl)
                    val paramList = uri.parameterList
                    for (param in paramList) {
                        if (param.mParameter == "type") {
                            type = param.mValue
                        } else if (param.mParameter == "qs[]") {
                            qs.add(param.mValue)
                        }
                    }
                }

                val retData = DictNetworkApi.requestChajuStatistic(
                    gtype.toString(), type.toString(), this.query.toString(), qs
                )
                if (retData != null) {
                    WelderexLogApi.info(TAG, "ChajuDatas:" + String(retData, Charsets.UTF_8))
                    urlObject = ByteArrayInputStream(retData)
                }
            } else if (tempUrl.endsWith(".ttf") || tempUrl.endsWith(".otf")) {
                // Fonts are read from the app's font/ asset folder by lower-cased file name. A
                // missing asset throws, and the catch below turns that into an empty stream.
                val fontName = tempUrl.substring(tempUrl.lastIndexOf("/") + 1)
                val assets = ApplicationHolder.getApplication().resources.assets
                urlObject = assets.open("font/" + fontName.lowercase())
            } else if (tempUrl.contains("dictpage/")) {
                // Lookup order is DictPageCache, then the gtype's .ui_resources under the path
                // that follows "<gtype>/", then a download. Only downloaded data is put into the
                // cache. A lexicon hit is reported through invoke with the URL instead.
                val dictCode = gtype.toString()
                var retData = DictPageCache.get(dictCode, tempUrl)
                if (retData == null) {
                    val prefix = "$gtype${File.separator}"
                    val resourcePath = tempUrl.substring(tempUrl.indexOf(prefix) + prefix.length)
                    retData = AppInstance.getLexicon().getDict(dictCode, ".ui_resources", false)
                        ?.findBytesByKey(resourcePath)
                    if (retData == null) {
                        retData = DictNetworkApi.downloadBytes(tempUrl)
                        DictPageCache.put(dictCode, tempUrl, retData)
                    } else {
                        invoke?.invoke(tempUrl)
                    }
                }
                if (retData != null) {
                    urlObject = ByteArrayInputStream(retData)
                }
            } else {
                // The query string is removed for the lexicon lookup, but the fulu pattern is
                // matched against the full path. Matching pages (fulu/html/page<n>.html) are
                // rendered with the current query as both word and keyword and with zero position
                // and count.
                var tempUrl2 = tempUrl
                if (tempUrl.contains("?")) {
                    tempUrl2 = tempUrl.substring(0, tempUrl.indexOf("?"))
                }

                val dictCode = gtype.toString()

                val retData = AppInstance.getLexicon().getDict(dictCode, ".ui_resources", false)
                    ?.findBytesByKey(tempUrl2)
                if (retData != null) {
                    val htmlRegex = Regex("fulu/html/page[0-9]+.html")
                    if (!htmlRegex.containsMatchIn(tempUrl)) {
                        urlObject = ByteArrayInputStream(retData)
                    } else {
                        val currentQuery = this.query.toString()
                        val html = ResponseHelper.initWordPageHtmlDataFuluAndBianxi2(
                            retData, currentQuery, null, currentQuery, 0, 0
                        )
                        if (html != null) {
                            urlObject = ByteArrayInputStream(html.toByteArray())
                        }
                    }
                } else {
                    WelderexLogApi.error(TAG, "Illegal request url: $url")
                }
            }
        } catch (e: Exception) {
            // Any failure still intercepts the request, so the WebView receives an empty stream
            // rather than trying the URL itself.
            shouldIntercept = true
            urlObject = null
        }

        if (urlObject == null) {
            WelderexLogApi.error(TAG, "empty data url: $url")
        }

        // Only the offline chaju and statistic branches clear the flag, so every other request
        // returns a stream, empty when nothing was found.
        if (!shouldIntercept) {
            return null
        }
        return urlObject ?: ByteArrayInputStream(ByteArray(0))
    }

    /**
     * A null or empty url yields null. Otherwise a stream is always returned, empty when the
     * resource is missing or a lookup throws, since exceptions are dropped without logging.
     * index.html maps to dictpage/<theme>, and any other path is looked up under dictpage/bishun/.
     */
    fun openDictPageStream(url: String?, theme: String): ByteArrayInputStream? {
        WelderexLogApi.info(TAG, "url: $url")

        var urlObject: ByteArrayInputStream? = null
        if (!url.isNullOrEmpty()) {
            try {
                val tempUrl = url.replace("https://localhost/", "")

                if (tempUrl.contains("index.html")) {

                    val dictCode = gtype.toString()

                    val retDatas = AppInstance.getLexicon().getDict(dictCode, ".ui_resources", false)
                        ?.findBytesByKey("dictpage/$theme")
                    if (retDatas != null) {
                        urlObject = ByteArrayInputStream(retDatas)
                    }

                } else if (tempUrl.contains("favicon.ico")) {
                    urlObject = ByteArrayInputStream(ByteArray(0))
                } else {

                    val fileUrl = "dictpage/bishun/$tempUrl"

                    val dictCode = gtype.toString()
                    val bishunData = AppInstance.getLexicon().getDict(dictCode, ".ui_resources", false)
                        ?.findBytesByKey(fileUrl)

                    if (bishunData != null) {
                        urlObject = ByteArrayInputStream(bishunData)
                    }
                }

            } catch (e: Exception) {
            }

            if (urlObject == null) {
                WelderexLogApi.error(TAG, "empty data url: $url")
                urlObject = ByteArrayInputStream(ByteArray(0))
            }
        }

        return urlObject
    }

    /**
     * Unlike the other page handlers, this one returns null rather than an empty stream when
     * nothing is found or an exception occurs.
     */
    fun openAppDetailPage(url: String?, isNewLabel: Boolean = false): ByteArrayInputStream? {
        WelderexLogApi.info(TAG, "handlerAppDetailUrlRequest() url: $url")
        if (url.isNullOrEmpty()) {
            return null
        }

        try {
            val tempUrl = url.replace("https://localhost/", "")
            val retData: ByteArray?

            if (tempUrl.contains("upgrade/app.html")) {

                var indexHtml = "upgrade/app.html"
                val gtypeId = WelderexAppEnvApi.getGtypeId()
                // With isNewLabel set, app.html is replaced by lw6.html or lw5.html for the two
                // listed gtype ids. All other cases keep upgrade/app.html.
                if (isNewLabel && gtypeId == 8207) {
                    indexHtml = "upgrade/lw6.html"
                } else if (isNewLabel && gtypeId == 8027) {
                    indexHtml = "upgrade/lw5.html"
                }

                WelderexLogApi.error(TAG, "handlerAppDetailUrlRequest() indexHtml=$indexHtml")

                retData = AppInstance.getLexicon().getDict("8221", ".ui_resources_detail", false)
                    ?.findBytesByKey(indexHtml)

            } else {

                // Other paths are looked up first in the detail resources of lexicon "8221", then
                // in the current gtype's own .ui_resources.
                var retDatas = AppInstance.getLexicon().getDict("8221", ".ui_resources_detail", false)
                    ?.findBytesByKey(tempUrl)

                if (retDatas == null) {
                    val dictCode = WelderexAppEnvApi.getGtypeId().toString()
                    retDatas = AppInstance.getLexicon().getDict(dictCode, ".ui_resources", false)
                        ?.findBytesByKey(tempUrl)
                }
                retData = retDatas
            }

            if (retData != null) {
                return ByteArrayInputStream(retData)
            }
            WelderexLogApi.debug(TAG, "handlerAppDetailUrlRequest() url: $url data is empty")

        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }

        return null
    }

    /**
     * The dictCode here comes from the environment gtype id, not the ViewModel's gtype. A null or
     * empty url yields null, and every other outcome is a stream, empty when nothing matched or a
     * step threw. keyword defaults to query as it stands at call time.
     */
    fun openLanmuPageStream(
        url: String?,
        suggList: JSONArray?,
        keyword: String? = query,
        position: Int? = 0,
        count: Int? = 0,
    ): InputStream? {
        WelderexLogApi.info(TAG, "url: $url")

        var urlObject: InputStream? = null
        if (!url.isNullOrEmpty()) {
            try {
                val tempUrl = url.replace("https://localhost/", "")
                val dictCode = WelderexAppEnvApi.getGtypeId().toString()

                if (tempUrl.contains("index.html")) {
                    val retData = AppInstance.getLexicon().getDict(dictCode, ".ui_resources", false)
                        ?.findBytesByKey("dictpage/")
                    if (retData != null) {
                        urlObject = ByteArrayInputStream(retData)
                    }
                } else if (tempUrl.endsWith("lanmu/bx/word.html")
                    || tempUrl.endsWith("lanmu/ddbd/word.html")
                    || tempUrl.endsWith("lanmu/ddbd/fulu.html")
                    || tempUrl.endsWith("lanmu/dp/word.html")
                    || tempUrl.endsWith("lanmu/yfjj/word.html")
                    || tempUrl.endsWith("lanmu/yfjj/fulu.html")
                    || tempUrl.endsWith("lanmu/statistic/statistic.html")
                    || tempUrl.endsWith("chaju/chaju.html")
                    || tempUrl.endsWith("lanmu/xc/word.html")
                    || tempUrl.endsWith("lanmu/affix/word.html")
                    || tempUrl.endsWith("lanmu/topic/word.html")
                    || tempUrl.endsWith("lanmu/jjts/word.html")
                    || tempUrl.endsWith("lanmu/kdsj/word.html")
                    || tempUrl.endsWith("fulu/gcf.html")
                    || tempUrl.endsWith("upgrade/app.html")
                ) {
                    // Each listed template page is rendered with the current query, the caller's
                    // suggestion list, the keyword, and position and count. A missing template
                    // gives an empty stream.
                    val retData = AppInstance.getLexicon().getDict(dictCode, ".ui_resources", false)
                        ?.findBytesByKey(tempUrl)
                    if (retData != null) {
                        val html = ResponseHelper.initWordPageHtmlDataFuluAndBianxi2(
                            retData, query.toString(), suggList, keyword, position, count
                        )
                        if (html != null) {
                            urlObject = ByteArrayInputStream(html.toByteArray())
                        }
                    }
                } else if (tempUrl.endsWith(".mp3") || tempUrl.endsWith(".wav")) {
                    urlObject = FileUtils.readFileStream(File.separator + tempUrl)
                } else if (tempUrl.contains("favicon.ico")) {
                    urlObject = ByteArrayInputStream(ByteArray(0))
                } else if (tempUrl.endsWith(".ttf") || tempUrl.endsWith(".otf")) {
                    val fontName = tempUrl.substring(tempUrl.lastIndexOf("/") + 1)
                    val assets = ApplicationHolder.getApplication().resources.assets
                    urlObject = assets.open("font/" + fontName.lowercase())
                } else if ((tempUrl.contains(".png") || tempUrl.contains(".webp"))
                    && !tempUrl.contains("upgrade") && !tempUrl.contains("fulu/images")
                ) {
                    // The OSS format suffix is removed only to derive the cache file name, while
                    // the download still uses the unmodified URL. Images under upgrade or
                    // fulu/images skip this branch and are looked up in .ui_resources instead.
                    val imageUrl = tempUrl.replace("?x-oss-process=image/format,png", "")
                    val fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1)
                    val filePath = FileUtils.getDirPath(ApplicationHolder.getApplication(), "image/") + fileName
                    if (FileUtils.fileExists(filePath)) {
                        urlObject = FileInputStream(filePath)
                    } else {
                        val retData = DictNetworkApi.downloadBytes(tempUrl)
                        if (retData != null) {
                            FileUtils.writeBytes(filePath, retData)
                            urlObject = ByteArrayInputStream(retData)
                        }
                    }
                } else if (!tempUrl.contains(".png") && !tempUrl.contains(".webp")
                    && tempUrl.contains("getclickword.php?")
                ) {
                    val uri = Uri.parse(tempUrl)
                    val uwid = uri.getQueryParameter("uwid")
                    val prev = uri.getQueryParameter("prev")
                    val next = uri.getQueryParameter("next")
                    var dtype = uri.getQueryParameter("dtype")
                    if (dtype.isNullOrEmpty()) {
                        dtype = gtype.toString()
                    }
                    val retData = DictNetworkApi.requestClickWord(dtype, uwid, prev, next)
                    urlObject = ByteArrayInputStream(retData)
                } else {
                    val retData = AppInstance.getLexicon().getDict(dictCode, ".ui_resources", false)
                        ?.findBytesByKey(tempUrl)
                    if (retData != null) {
                        urlObject = ByteArrayInputStream(retData)
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }

            if (urlObject == null) {
                WelderexLogApi.error(TAG, "empty data url: $url")
                urlObject = ByteArrayInputStream(ByteArray(0))
            }
        }
        return urlObject
    }

    /** A lanmu/fulu page: [suggList] are the page's example uwids, [hasChaju]/[hasStati] its chaju and statistic flags. */
    fun openWebResource(url: String?, suggList: JSONArray?, keyword: String? = query, hasChaju: Int? = 0, hasStati: Int? = 0): InputStream? =
        openLanmuPageStream(url, suggList, keyword, hasChaju, hasStati)

    override fun getDefaultWordList(): List<AppWordListType> {
        return wordTypes
    }

    override fun getDefaultQuery(): String? {
        return searchMode
    }

    /**
     * Parses the response as UTF-8 JSON and returns it unchanged when state is not 1. Otherwise it
     * picks the hddify path when data.hddify is true, or the standard path, and passes the
     * environment gtype id as dtype. Any JSONException returns the original bytes, while other
     * exceptions propagate to the caller.
     */
    @Suppress("UNUSED_VARIABLE")
    fun processSuggestionResponse(url: String?, retData: ByteArray): ByteArray {
        try {
            val dataStr = String(retData, Charsets.UTF_8)
            val rootObj = JSONObject(dataStr)

            if (rootObj.getInt("state") != 1) {
                return retData
            }

            var dataObj = rootObj.getJSONObject("data")

            if (dataObj.has("hddify") && dataObj.optBoolean("hddify")) {
                reassembleHddifySuggData(WelderexAppEnvApi.getGtypeId().toString(), dataObj, searchMode == "aifancha", suggInputText)
            } else {
                dataObj = reassembleSuggData(WelderexAppEnvApi.getGtypeId().toString(), dataObj, searchMode == "aifancha")
            }

            rootObj.remove("data")
            rootObj.put("data", dataObj)

            return rootObj.toString().toByteArray(Charsets.UTF_8)
        } catch (e: JSONException) {
            WelderexLogApi.error(TAG, e.toString())
            return retData
        }
    }

    override fun getSuggWordList(): List<AppWordListType> {
        return suggWordListAll
    }

    /**
     * The first item's resolvedDtype decides the source for the whole list. Sentence lists read
     * the shared example lexicon and others read "<dtype>.dict". Without a dtype, the base class
     * builds the parameters.
     */
    override fun buildSearchParams(
        type: AppWordListType,
        wordList: List<AppListWordModel>,
    ): SearchParams {
        val dtype = wordList.firstOrNull()?.resolvedDtype
        if (!dtype.isNullOrEmpty()) {
            val isSentence = type == AppWordListType.WORD_TYPE_SUGG_SENTENCE
            val suffix = if (isSentence) ".example" else ".dict"
            val repository = if (isSentence) exampleLocalDict.value else getDictLexicon(dtype, suffix)
            val params = SearchParams(repository, null, listOf(dtype))
            val repoName = if (isSentence) "shared_example" else dtype
            WelderexLogApi.debug(
                TAG,
                "[sugg] createSuggPagingConfig() type=$type resolvedDtype=$dtype size=${wordList.size} suffix=$suffix repo=$repoName",
            )
            return params
        }
        return super.buildSearchParams(type, wordList)
    }

    /**
     * Items that already carry a model are emitted as they are. Otherwise the record is read by
     * uwid and parsed with Moshi, and a parse failure is logged and emitted as null. The flow
     * always emits exactly one value.
     */
    override fun getSuggestionItemWordModel(item: AppListWordModel): Flow<AppWordModel?> {
        val dtype = item.resolvedDtype
        val fetchedModel = item.wordModel
        if (fetchedModel == null && !dtype.isNullOrEmpty()) {
            val isSentence = item.wordType == AppWordListType.WORD_TYPE_SUGG_SENTENCE
            val suffix = if (isSentence) ".example" else ".dict"
            val repo = if (isSentence) {
                exampleLocalDict.value
            } else {
                getDictLexicon(dtype, suffix)
            }
            val uwid = item.uwid
            val json = repo?.findByUwid(uwid)
            var wordModel: AppWordModel? = null
            if (!json.isNullOrEmpty()) {
                val result = runCatching {
                    WelderexAppJsonApi.moshi.adapter(AppWordModel::class.java).nullSafe().fromJson(json)
                }
                result.exceptionOrNull()?.let {
                    WelderexLogApi.exception("WelderexAppJsonApi", it,
                        "fromJson() jsonStr=$json type=${AppWordModel::class.java}")
                }
                wordModel = result.getOrNull()
            }
            if (wordModel == null) {
                WelderexLogApi.wLog("[dict] searchByUwid() uwid=$uwid data is null.")
            }
            return flowOf(wordModel)
        }
        return flowOf(fetchedModel)
    }

    /**
     * Without a suggestion policy, the results pass through unchanged. Otherwise each tab is
     * filtered against the policy's primary dtype, and every kept item is copied with
     * resolvedDtype set to that dtype.
     */
    override fun filterResults(
        results: Map<AppWordListType, List<AppListWordModel>>,
    ): Map<AppWordListType, List<AppListWordModel>> {
        val policy = LwddDtypeHelper.getSuggestionPolicy() ?: return results
        val primaryDtype = policy.primaryFilterDtype
        val enableFallback = policy.enableAdvancedWordFallback
        WelderexLogApi.debug(
            TAG,
            "[sugg] postProcessSuggestionResults() primaryDtype=$primaryDtype advancedFallback=$enableFallback",
        )
        return results.mapValues { (tab, items) ->
            val finalFilteredItems = when (tab) {
                // BX and CKJL items are kept only when their uwid has a parseable record in the
                // primary dtype's .dict. The original order is preserved, and duplicate items with
                // the same uwid are all kept.
                AppWordListType.WORD_TYPE_SUGG_BX, AppWordListType.WORD_TYPE_SUGG_CKJL -> {
                    val dtype = primaryDtype
                    val db = getDictLexicon(dtype, ".dict")
                    val uwids = items.map { it.uwid }
                    val stringMap: Map<String, AppWordModel?> = if (uwids.isEmpty()) {
                        emptyMap()
                    } else {
                        // 分批查询，每批最多 500 个 uwid
                        val limit = 500
                        val map = LinkedHashMap<String, AppWordModel?>()
                        var pos = 0
                        val total = uwids.size
                        while (pos < total) {
                            val endExclusive = min(pos + limit, total)
                            val batchUwids = uwids.subList(pos, endExclusive)
                            val rawMap = db?.findByUwidBatch(batchUwids)
                            batchUwids.forEach { uwid ->
                                val rawValue = rawMap?.get(uwid)
                                var wordModel: AppWordModel? = null
                                if (!rawValue.isNullOrEmpty()) {
                                    val result = runCatching {
                                        WelderexAppJsonApi.moshi.adapter(AppWordModel::class.java).nullSafe()
                                            .fromJson(rawValue)
                                    }
                                    result.exceptionOrNull()?.let {
                                        WelderexLogApi.exception("WelderexAppJsonApi", it,
                                            "fromJson() jsonStr=$rawValue type=${AppWordModel::class.java}")
                                    }
                                    wordModel = result.getOrNull()
                                }
                                if (wordModel == null) {
                                    WelderexLogApi.wLog("[dict] searchByUwidBatch() uwid=$uwid data is null.")
                                }
                                map[uwid] = wordModel
                            }
                            pos = endExclusive
                        }
                        map
                    }

                    val matchedUwids = stringMap.filterValues { it != null }.keys

                    val resultItems = items
                        .mapNotNull { item ->
                            item.takeIf { it.uwid in matchedUwids }
                                ?.copy(resolvedDtype = dtype)
                        }

                    WelderexLogApi.debug(
                        TAG,
                        "[sugg] filterSuggestionItemsByDisplayData() tab=$tab dtype=$dtype before=${items.size} matched=${matchedUwids.size} after=${resultItems.size}",
                    )
                    resultItems
                }

                else -> {
                    val suggestionItems = items
                    val dtype = primaryDtype
                    // Sentence items are checked against the "<dtype>_ex" bin, and all other tabs
                    // are checked against the primary dtype itself.
                    val binDtype = when (tab) {
                        AppWordListType.WORD_TYPE_SUGG_SENTENCE -> {
                            val binSuffix = "_ex"
                            if (binSuffix.isBlank()) {
                                WelderexLogApi.debug(
                                    TAG,
                                    "[sugg] buildSuggestionSpecialBinDtype() tab=$tab dtype=$dtype binSuffix=blank",
                                )
                                null
                            } else {
                                dtype + binSuffix
                            }
                        }
                        else -> dtype
                    }

                    if (binDtype == null) {
                        WelderexLogApi.debug(
                            TAG,
                            "[sugg] filterSuggestionItemsByDtype() tab=$tab dtype=$dtype skipSpecialBin=true size=${suggestionItems.size}",
                        )

                        suggestionItems.map { it.copy(resolvedDtype = dtype) }
                    } else if (tab == AppWordListType.WORD_TYPE_SUGG_SENTENCE &&
                        AppInstance.getLexicon().findBytesByKey(
                            SystemRepo.resolveBinPath(AppInstance.getLexicon(), binDtype)
                        ) == null
                    ) {
                        WelderexLogApi.debug(
                            TAG,
                            "$TAG filterSuggestionItemsByDtype() tab=$tab dtype=$dtype bin=$binDtype missing=true skipFilter=true size=${suggestionItems.size}",
                        )

                        suggestionItems.map { it.copy(resolvedDtype = dtype) }
                    } else {
                        // Each item is checked one by one with checkUwidWithDtype2. Items outside
                        // the bin are dropped, while a missing sentence bin (handled above) keeps
                        // every item unfiltered.
                        val resultFilteredItems = suggestionItems
                            .mapNotNull { item ->
                                val matched = DictWordDatabaseApi.checkUwidWithDtype2(null, item.uwid, binDtype)
                                item.takeIf { matched }
                                    ?.copy(resolvedDtype = dtype)
                            }
                        WelderexLogApi.debug(
                            TAG,
                            "[sugg] filterSuggestionItemsByDtype() tab=$tab dtype=$dtype bin=$binDtype before=${suggestionItems.size} after=${resultFilteredItems.size}",
                        )

                        resultFilteredItems
                    }
                }
            }

            // 对“词目”结果执行高级词目兜底：主词目为空时，用 fallback dtype 结果补齐。
            val withFallback = if (
                tab == AppWordListType.WORD_TYPE_SUGG_WORD &&
                enableFallback &&
                finalFilteredItems.none { it.wordType == AppWordListType.WORD_TYPE_SUGG_WORD }
            ) {
                // The fallback starts from the unfiltered word items and retags them with the
                // policy's fallback dtype. distinctBy keeps the first occurrence, so the fallback
                // copy wins over a main result with the same type and uwid.
                val sourceItems = items

                val fallbackDtype = policy.fallbackDtype
                val fallbackItems = sourceItems
                    .asSequence()
                    .filter { it.wordType == AppWordListType.WORD_TYPE_SUGG_WORD }
                    .map { it.copy(resolvedDtype = fallbackDtype) }
                    .toList()
                WelderexLogApi.debug(
                    TAG,
                    "[sugg] buildAdvancedFallbackWord() source= fallbackDtype=$fallbackDtype count=${sourceItems.size}${fallbackItems.size}",
                )

                // 拼接兜底结果 + 主结果，并按（词目类型 + uwid）去重。
                (fallbackItems + finalFilteredItems)
                    .distinctBy { "${it.wordType.name}_${it.uwid}" }
            } else {
                finalFilteredItems
            }

            withFallback
        }
    }

    /**
     * Resolves which dictionary serves the word. An explicit non-empty showPageType is used first,
     * then activeDtype when it equals "8221", and finally the member level. Only "8221" is parsed
     * from its .dict lexicon, and any other page type goes through getDictWordByUwid with the
     * word.
     */
    fun findDictWord(word: String?, searchInfo: WordExtraInfo?): DictWord? {
        var showPageType = searchInfo?.showPageType?.takeIf { it.isNotEmpty() }
        if (showPageType == null) {
            showPageType = searchInfo?.activeDtype?.takeIf { it == "8221" }
        }
        // Outside the target gtype, the level is null and the page type falls to "8221".
        // INTERMEDIATE and PRIMARY pick "8239" and "8238".
        if (showPageType == null) {
            val levelType = if (!LwddDtypeHelper.isTargetGtype(gtype)) null else
                MemberLevelResolver.resolveLevel(true)
            val pageType = when (levelType) {
                // The levels as ShowPageTypeResolver maps them.
                null,
                LwddV7MemberLevel.ADVANCED,
                LwddV7MemberLevel.NONE -> "8221"
                LwddV7MemberLevel.INTERMEDIATE -> "8239"
                LwddV7MemberLevel.PRIMARY -> "8238"
            }
            showPageType = pageType

            // For the two level-specific page types, the candidate id is auto_uwid, then
            // word_uwid, then the word itself. Only a numeric id is checked. If that id is absent
            // from the chosen dtype, the lookup falls back to "8221" and also writes that back
            // into searchInfo.
            if (pageType == "8238" || pageType == "8239") {
                val uwid = searchInfo?.auto_uwid?.takeIf { it.isNotEmpty() }
                    ?: searchInfo?.word_uwid?.takeIf { it.isNotEmpty() }
                    ?: word?.takeIf { it.isNotEmpty() }
                if (!uwid.isNullOrEmpty() && uwid.toLongOrNull() != null && !DictWordDatabaseApi.checkUwidWithDtype(uwid, pageType)) {
                    searchInfo?.showPageType = "8221"
                    showPageType = "8221"
                }
            }
        }

        return if (showPageType == "8221") {
            val dict = getDictLexicon(showPageType, ".dict")
            DictLookupUtils.parseWordFromDict(DictWord::class.java, gson, word, dict) as DictWord?
        } else {
            getDictWordByUwid(word)
        }
    }

    companion object {

        val TAG: String by lazy { WordSearchViewModel::class.java.simpleName }

        /**
         * Returns true for text with at least 4 Han characters, or otherwise with at least two
         * whitespace-separated tokens that contain a letter. Examples: "好好学习" gives true (4 Han),
         * "red apple" gives true, "apple" gives false, and "学习" gives false because it is a single
         * token.
         */
        fun isSearchableText(text: CharSequence): Boolean {
            val trimmed = text.trim()
            if (trimmed.isEmpty()) {
                return false
            }

            val hanCount = trimmed.count { char ->
                Character.UnicodeScript.of(char.code) == Character.UnicodeScript.HAN
            }
            if (hanCount < 4) {
                val wordCount = trimmed
                    .split(Regex("\\s+"))
                    .count { word -> word.any { it.isLetter() } }

                if (wordCount < 2) {
                    return false
                }
            }
            return true
        }

        /**
         * The network is queried only when requestNet is true and a cid exists. A non-empty list
         * with state 1 is saved to CacheDataStore and returned. Any other outcome, including an
         * exception, leaves null. In that case the method falls back to the "daily_hot_word"
         * preference or the bundled asset.
         */
        fun getHotWordList(requestNet: Boolean): List<HotWordInfo>? {
            var countlist: List<HotWordInfo>? = null
            if (requestNet) {
                countlist = try {
                    val loginUserInfo = WelderexAppAccountApi.getLoginUserInfo()
                    val params = JSONObject()
                    // uid and auth are sent only for a logged-in user whose uid is non-empty and
                    // not "0", so anonymous requests carry just cid and dtype.
                    if (loginUserInfo != null) {
                        val uid = loginUserInfo.uid
                        if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                            params.put("uid", loginUserInfo.uid)
                            params.put("auth", loginUserInfo.auth)
                        }
                    }
                    val cid = WelderexAppRequestApi.getCid()
                    if (!cid.isNullOrEmpty()) {
                        params.put("cid", cid)
                        params.put("dtype", "8027")
                        RequestSigner.signParams(params)
                        val requestUrl = RequestSigner.buildUrl("cworddict.php?", WelderexAppEnvApi.getTs())
                        val cdata = params.toString()
                        var sdata: String? = null
                        if (!requestUrl.isNullOrEmpty()) {
                            // A call blocked by the rate-limit check or by missing protocol
                            // consent leaves sdata null. A call is recorded only when it returned
                            // non-empty data.
                            if (!ServerApi.onApiCallLimitedCheck(requestUrl)) {
                                WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$requestUrl")
                            } else if (WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                                val result = WelderexRequestClient.requestNetData(requestUrl, cdata, true, true)
                                if (!result.isNullOrEmpty()) {
                                    sdata = result
                                }
                                if (sdata != null) {
                                    ServerApi.recordApiCall(requestUrl)
                                }
                            } else {
                                WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$requestUrl")
                            }
                        }
                        if (!sdata.isNullOrEmpty()) {
                            val bean = Gson().fromJson(sdata, HotWordBean::class.java)
                            // A state of -1 triggers server-time calibration and still returns
                            // null for this call, so the cached or bundled list is used instead.
                            if (bean != null && bean.state == 1) {
                                if (!bean.countlist.isNullOrEmpty()) {
                                    CacheDataStore.save("0", "wys_lwddgjyycd_8027", "daily_hot_word", sdata)
                                    bean.countlist
                                } else {
                                    null
                                }
                            } else {
                                if (bean.state == -1) {
                                    ResponseHelper.calibrateServerTime(bean.servertime)
                                    WelderexLogApi.nLog("本地时间偏差较大，校准时间重新请求")
                                }
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(DictNetworkApi.getTag(), e)
                    null
                }
            }

            // When the preference is empty, the bundled json/hotword.json is loaded and assigned
            // through the StringPreference delegate. Either source yields a list only if it parses
            // to a bean with a countlist.
            if (countlist.isNullOrEmpty()) {
                var cacheHotWordData: String by StringPreference("daily_hot_word", "")
                if (cacheHotWordData.length == 0) {
                    cacheHotWordData = FileUtils.readAssetText(ApplicationHolder.getApplication(), "json/hotword.json") ?: ""
                }
                if (cacheHotWordData.length > 0) {
                    val bean = GsonProvider.getGson().fromJson(cacheHotWordData, HotWordBean::class.java)
                    if (bean?.countlist != null) {
                        countlist = bean.countlist
                    }
                }
            }
            return countlist
        }

        /**
         * 按 dtype 过滤联想数据：带 dictionary 字段的分组只在包含该 dtype 时保留，
         * content 中只保留在词库中存在的条目，并把 subtitle 重置为保留条目数，没有条目的分组丢弃。
         */
        @Throws(JSONException::class)
        fun filterSuggestionContent(dtype: String, suggDataList: JSONArray?): JSONArray {
            // The input is copied by serializing and re-parsing it, so the groups edited below are
            // separate from the caller's array.
            val resultList = JSONArray()
            val list = JSONArray(suggDataList.toString())
            if (list.length() > 0) {
                for (i in 0 until list.length()) {
                    val filterContent = JSONArray()
                    val obj = list.getJSONObject(i)

                    if (obj.has("dictionary")) {
                        val typeArray = obj.getJSONArray("dictionary")
                        var hasDict = false
                        if (typeArray != null) {
                            for (e in 0 until typeArray.length()) {
                                if (typeArray.get(e) == dtype) {
                                    hasDict = true
                                    break
                                }
                            }
                        }
                        if (!hasDict) {
                            continue
                        }
                    }

                    if (obj.has("content")) {
                        val contentArray = obj.getJSONArray("content")

                        // 判断是否为例句分组
                        val allowAdd = if (obj.has("type") && obj.optInt("type") == AppWordListType.WORD_TYPE_SUGG_SENTENCE.id) {
                            // A group counts as example sentences when its type equals the
                            // sentence list id, or when its key, name, label or title, trimmed and
                            // lower-cased, is one of the listed words.
                            true
                        } else {
                            val exampleWords = setOf("例句", "sentence", "sentences", "example", "examples", "lt", "pvt")
                            val labels = listOf("key", "name", "label", "title").map { field ->
                                obj.optString(field).trim().lowercase()
                            }
                            labels.any { exampleWords.contains(it) }
                        }

                        var hasContent = false
                        if (contentArray != null) {
                            for (e in 0 until contentArray.length()) {

                                val suggTxt = contentArray.get(e).toString()

                                // Example entries are checked against the "_ex" variant of dtype
                                // when the atype id is 8027, without doubling the suffix: for
                                // example "abc" becomes "abc_ex" and "abc_ex" stays as it is. All
                                // other entries are checked against dtype directly.
                                val isExist = if (allowAdd) {
                                    if (WelderexAppEnvApi.getAtypeId() == 8027) {
                                        val exampleDtype = if (dtype.isEmpty() || dtype.endsWith("_ex")) dtype else dtype + "_ex"
                                        DictWordDatabaseApi.checkUwidWithDtype2(null, suggTxt, exampleDtype)
                                    } else {
                                        DictWordDatabaseApi.checkUwidWithDtype(suggTxt, dtype)
                                    }
                                } else {
                                    DictWordDatabaseApi.checkUwidWithDtype(suggTxt, dtype)
                                }

                                if (isExist) {
                                    filterContent.put(suggTxt)
                                    hasContent = true
                                }
                            }
                        }
                        // Groups without a content array, or with no surviving entries, are left
                        // out of the result. subtitle becomes the number of entries kept.
                        if (hasContent) {
                            obj.remove("content")
                            obj.put("content", filterContent)

                            obj.remove("subtitle")
                            obj.put("subtitle", filterContent.length())
                            resultList.put(obj)
                        }
                    }
                }
            }
            return resultList
        }

        /**
         * The lexicon name is the fixed prefix followed by dtype and tableName, for example dtype
         * "x" with ".dict" gives "wys_lwddgjyycd_x.dict".
         */
        fun getDictLexicon(dtype: String, tableName: String): DaoAppLocalDict? {
            return WelderexAppLexiconApi.getADict("wys_lwddgjyycd_$dtype$tableName")
        }
    }
}
