/*
 * Backs a word search screen in three ways. requestSuggestions posts network suggestions to
 * suggestions. Strings sent to queryEvents are turned by suggestions2 into local SearchState
 * results, with selectedWordType following them. The handle*Request methods answer the word pages'
 * web requests from dictionary resources, cache files or downloads, and processDetailData rewrites
 * detail answers so their "sugg" groups and tabs carry the word ids found locally. Creating the
 * model starts the search-model load on the IO dispatcher, and ready and loadedFlow mark its end;
 * many public members are aliases over the same backing state.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.SuggestRequestBean
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import android.database.Cursor
import android.content.Context
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.pojo.BaseRequestBean
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.dict.ui.WordDataLoader
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.framework.base.AppBaseActivity
import com.welderex.widget.AppAudioPlayView
import kotlinx.coroutines.withContext
import android.net.Uri
import android.net.UrlQuerySanitizer
import cn.telleto.android.digitize.pojo.HotWordBean
import cn.telleto.android.digitize.pojo.HotWordInfo
import cn.telleto.android.digitize.repo.network.DictNetworkApi
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.vector.AppOmniSearch
import com.welderex.vector.pojo.AppLLMType
import com.welderex.vector.pojo.AppSearchWordItem
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.regex.Pattern
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import org.json.JSONArray
import org.json.JSONException
import org.sqlite.database.sqlite.SQLiteDatabase

class SearchSuggestViewModel:BaseViewModel() {

    /**
     * Filled only by requestSuggestions: an empty list for an empty query or a failed request,
     * else the first suggestion group's strings. postValue lets the IO coroutine set it.
     */
    val suggestions = MutableLiveData<List<String>>()
    /**
     * Words removed from the network suggestions before they are posted. Being a LinkedHashSet, it
     * holds each word once and checks membership by hash.
     */
    val excludedWords = LinkedHashSet<String>()
    var cachedQuery:String? = null
    var pendingQuery:String? = null

    companion object {
        /**
         * Computed once, on first use, from the class's simple name; TAG and tag return the same
         * string.
         */
        val logTag by lazy {
            SearchSuggestViewModel::class.java.simpleName
        }
        val TAG: String get() = logTag
        val tag: String get() = logTag

        /** The share link of the word page for [uwid]. */
        @JvmStatic
        fun buildShareUrl(uwid: String?): String = ShareLinks.buildShareUrl(uwid, null)


        /**
         * Returns a new array of the groups that apply to dtype. A group is kept only when it has
         * "content" and at least one content string passes DictContentMatcher for dtype; its
         * content is cut down to the matching strings and its "subtitle" set to their count.
         * Example: dtype "d", group {dictionary:["d"], content:["x","y"]}, only "x" matching,
         * gives {dictionary:["d"], content:["x"], subtitle:1}.
         */
        @JvmStatic
        fun filterSuggByDictionary(dtype: String, suggArray: JSONArray?): JSONArray {
            val result = JSONArray()
            // Parsing the text form makes a separate copy, so the edits below never touch the
            // caller's array.
            val source = JSONArray(suggArray.toString())
            if (source.length() > 0) {
                for (i in 0 until source.length()) {
                    val filtered = JSONArray()
                    val item = source.getJSONObject(i)
                    if (item.has("dictionary")) {
                        // Skip entries whose dictionary list does not contain this dtype
                        val dictionary = item.getJSONArray("dictionary")
                        var matched = false
                        for (j in 0 until dictionary.length()) {
                            // Kotlin == uses equals, so only a string entry equal to dtype
                            // matches; a number entry never does.
                            if (dictionary.get(j) == dtype) {
                                matched = true
                                break
                            }
                        }
                        // A group with no "dictionary" key is not filtered by dictionary at all.
                        if (!matched) continue
                    }
                    if (item.has("content")) {
                        val content = item.getJSONArray("content")
                        var found = false
                        for (j in 0 until content.length()) {
                            val text = content.get(j).toString()
                            if (DictContentMatcher.matches(text, dtype)) {
                                filtered.put(text)
                                found = true
                            }
                        }
                        // Groups where no content string matched are dropped, not kept empty.
                        if (found) {
                            item.remove("content")
                            item.put("content", filtered)
                            item.remove("subtitle")
                            item.put("subtitle", filtered.length())
                            result.put(item)
                        }
                    }
                }
            }
            return result
        }

        /**
         * The dtype stored with uwid in the current user's history, taken from the first matching
         * row. The result is null for a null or empty uwid, a missing database, no matching row,
         * or a failed query, which is only logged. The cursor is closed in every case.
         */
        @JvmStatic
        fun queryHistoryDtype(uwid: String?): String? {
            var dtype: String? = null
            if (!uwid.isNullOrEmpty()) {
                val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
                var cursor: Cursor? = null
                try {
                    val database: SQLiteDatabase? = AppDatabaseHelper.getDatabase(false)
                    cursor = database?.rawQuery("select dtype from table_history where uid=? and uwid=?;", arrayOf(uid, uwid))
                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor!!.moveToFirst()
                        dtype = cursor.getString(0)
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(HistoryRepository.logTag(), e)
                } finally {
                    WelderexAppDBApi.closeCursor(cursor)
                }
            }
            return dtype
        }

        /**
         * 输入含至少4个汉字，或至少2个含字母的词时返回true
         */
        @JvmStatic
        fun isLongQuery(text: String): Boolean {
            // Worked cases: "你好 世界" has four Han characters, so true. "你好 吗" has three, but both
            // tokens contain letters (Han characters count as letters for isLetter), so true. "2
            // 3" has no letters, so false, and "apple" is one word, so false.
            val trimmed = text.trim()
            if (trimmed.isEmpty()) {
                return false
            }
            // Counts per UTF-16 char, and Character.UnicodeScript.of gives UNKNOWN for a surrogate
            // half. A Han character outside the Basic Multilingual Plane is therefore not counted
            // here.
            val hanCount = trimmed.count { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.HAN }
            if (hanCount >= 4) {
                return true
            }
            // Trimming first means the split yields no empty leading token; only tokens with at
            // least one letter count.
            val wordCount = trimmed.split(Regex("\\s+")).count { word -> word.any { it.isLetter() } }
            return wordCount >= 2
        }

        /**
         * Returns the hot-word list. When requestNet is true it asks the server, through the call
         * limiter and only after the privacy agreement. A state-1 answer with a non-empty list is
         * stored raw under "daily_hot_word" and its list returned. In every other case the stored
         * answer is parsed, seeded from the bundled json/hotword.json when empty, and null comes
         * back only when neither gives a list. The request is made before the method returns, on
         * the caller's thread.
         */
        @JvmStatic
        fun getHotWords(requestNet: Boolean): List<HotWordInfo>? {
            var countlist: List<HotWordInfo>? = null
            if (requestNet) {
                try {
                    val loginUserInfo: AppAccountInfo? = WelderexAppAccountApi.getLoginUserInfo()
                    val cdata = JSONObject()
                    if (loginUserInfo != null) {
                        val uid = loginUserInfo.uid
                        // Credentials are sent only for a signed-in user whose uid is neither
                        // empty nor "0"; the request is still made without them.
                        if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                            cdata.put("uid", loginUserInfo.uid)
                            cdata.put("auth", loginUserInfo.auth)
                        }
                    }
                    val cid = WelderexAppRequestApi.getCid()
                    // Without a cid no request is made and the stored list is used.
                    if (!cid.isNullOrEmpty()) {
                        cdata.put("cid", cid)
                        cdata.put("dtype", "8027")
                        RequestParams.appendCommon(cdata)
                        val url = RequestParams.buildUrl("cworddict.php?", WelderexAppEnvApi.getTs())
                        val cdataStr = cdata.toString()
                        var sdata: String? = null
                        if (!url.isNullOrEmpty()) {
                            // A refused check or a missing agreement leaves sdata null, so the
                            // fallback below runs.
                            if (!ApiCallLimiter.check(url)) {
                                WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                            } else if (WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                                val response = WelderexRequestClient.requestNetData(url, cdataStr, true, true)
                                if (!response.isNullOrEmpty()) {
                                    sdata = response
                                }
                                // Only a non-empty answer is recorded with the limiter.
                                if (sdata != null) {
                                    ApiCallLimiter.record(url)
                                }
                            } else {
                                WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$url")
                            }
                        }
                        if (!sdata.isNullOrEmpty()) {
                            val bean = Gson().fromJson(sdata, HotWordBean::class.java)
                            if (bean != null && bean.state == 1) {
                                if (!bean.countlist.isNullOrEmpty()) {
                                    // The raw answer is stored, so the fallback below parses the
                                    // same format.
                                    PreferenceDelegate.put(sdata, "daily_hot_word")
                                    countlist = bean.countlist
                                }
                            } else {
                                // A state -1 answer applies the server's time. countlist stays
                                // null, so the stored list is returned this time.
                                if (bean.state == -1) {
                                    AppDataManager.Settings2.applyServerTime(bean.servertime)
                                    WelderexLogApi.nLog("本地时间偏差较大，校准时间重新请求")
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(DictNetworkApi.TAG, e)
                    // Any failure, parsing included, falls back to the stored list.
                    countlist = null
                }
            }
            if (countlist.isNullOrEmpty()) {
                // Fall back to the cached hot words, seeded from the bundled asset
                var cacheHotWordData: String by PreferenceDelegate("daily_hot_word", "")
                // Reading the delegated variable reads the "daily_hot_word" preference, default
                // ""; the assignment below goes through the same delegate.
                if (cacheHotWordData.isEmpty()) {
                    // A missing asset gives "", so nothing is parsed and null is returned.
                    cacheHotWordData = FileHelper.readAssetText(BaseApplication.getInstance(), "json/hotword.json") ?: ""
                }
                if (cacheHotWordData.isNotEmpty()) {
                    val bean = GsonFactory.createGson().fromJson(cacheHotWordData, HotWordBean::class.java)
                    // An empty countlist here is returned as an empty list, not null.
                    if (bean?.countlist != null) {
                        countlist = bean.countlist
                    }
                }
            }
            return countlist
        }
    }

    /**
     * For an empty query the empty list is posted at once. Without network a toast is shown and
     * nothing is posted, so the previous suggestions stay. Otherwise an IO coroutine sends the
     * query to paywebsugg.php, gated like getHotWords, and posts the result. Calls are neither
     * cancelled nor ordered: each coroutine posts when its own answer arrives.
     */
    fun requestSuggestions(query:String) {
        if(query.isEmpty()) {
            suggestions.postValue(arrayListOf())
        } else {
            if(!WelderexAppRequestApi.isNetworkAvailable(BaseApplication.instance)) {
                WelderexAppUiApi.showToast(R.string.no_network)
                return
            }
            viewModelScope.launch(Dispatchers.IO) {
                val suggestRequestBean = try {
                    val userInfo = WelderexAppAccountApi.loginUserInfo
                    val params = JSONObject()
                    // Same credential rule as getHotWords: none for a missing user, an empty uid
                    // or uid "0".
                    if(userInfo != null && !userInfo.uid.isNullOrEmpty() && userInfo.uid != "0") {
                        params.put("uid", userInfo.uid)
                        params.put("auth", userInfo.auth)
                    }
                    val cid = WelderexAppRequestApi.getCid()
                    // No cid means no request, and an empty list is posted.
                    if(cid.isNullOrEmpty()) null else {
                        params.put("cid", cid)
                        // Unlike getHotWords, dtype here is the app's gtype id from the
                        // environment, and the search type is fixed to "phrase".
                        params.put("dtype", WelderexAppEnvApi.gtypeId)
                        params.put("env", "appwebview")
                        params.put("q", query)
                        params.put("searchtype", "phrase")
                        ServerUrls.urlBuilder.addCommonParams(params)
                        val url = ServerUrls.urlBuilder.buildCmsUrl(
                            "paywebsugg.php?", WelderexAppEnvApi.getTs()
                        )
                        val cdata = params.toString()
                        val result:SuggestRequestBean? = if(url.isNullOrEmpty()) {
                            null
                        } else if(!ApiCallLimiter.check(url)) {
                            WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                            null
                        } else if(WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                            val sdata = WelderexRequestClient.requestNetData(url, cdata, true, true)
                            val parsedBean:SuggestRequestBean? = if(sdata.isNullOrEmpty()) {
                                null
                            } else {
                                try {
                                    // runCatching catches parse errors, which are logged with the
                                    // raw answer; the result is then null.
                                    val parsed = runCatching {
                                        WelderexAppJsonApi.moshi.adapter(SuggestRequestBean::class.java)
                                            .nullSafe().fromJson(sdata)
                                    }
                                    parsed.exceptionOrNull()?.let {
                                        WelderexLogApi.exception("WelderexAppJsonApi", it,
                                            "fromJson() jsonStr=$sdata type=${SuggestRequestBean::class.java}")
                                    }
                                    parsed.getOrNull()
                                } catch (e: Exception) {
                                    WelderexLogApi.eLog("${NetworkRepository.logTag}->requestServerData() url=$url sdata=$sdata")
                                    WelderexLogApi.exception(NetworkRepository.logTag, e)
                                    null
                                }
                            }
                            // The call is recorded with the limiter only when the answer parsed.
                            if(parsedBean != null) {
                                ApiCallLimiter.record(url)
                            }
                            parsedBean
                        } else {
                            WelderexLogApi.wLog("[protocol] user has not agreed to the examplesoft privacy policy. url=$url")
                            null
                        }
                        // A state -1 answer applies the server's time and counts as no result.
                        if(result?.state == -1) {
                            AppDataManager.Settings2.applyServerTime(result.servertime)
                            null
                        } else {
                            result
                        }
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(NetworkRepository.logTag, e)
                    null
                }
                val list = ArrayList<String>()
                if(suggestRequestBean != null) {
                    // Only the first group of data.sugg is used, and order is kept. Example:
                    // content ["apple", null, "apply"] with excludedWords {"apply"} posts
                    // ["apple"].
                    val firstItem = suggestRequestBean.data?.sugg?.firstOrNull()
                    firstItem?.content?.forEach {
                        if(it != null && !excludedWords.contains(it)) {
                            list.add(it)
                        }
                    }
                }
                suggestions.postValue(list)
            }
        }
    }


    /**
     * The rendered word page. handlePageRequest serves it for index.html and drops it when the
     * page's q differs from currentQuery; wordData reads and writes this same field.
     */
    var pendingContent: String? = null
    /**
     * The query the page templates are filled with, and the value the index.html q parameter is
     * compared to. A null value reaches the templates as the text "null" through toString().
     */
    var currentQuery: String? = null
    /**
     * The typed text, which the reassemble methods normalise to find local word ids; searchText is
     * this same field.
     */
    var inputText: String? = null
    /**
     * Set by the reassemble methods to the "sugg" array they built or kept, before it is filtered.
     */
    var lastSuggArray: JSONArray? = null
    var pendingKey: String? = null
    /**
     * processDetailData compares it with one fixed value to choose the dialect handling of the
     * reassemble methods.
     */
    var suggType: String? = null
    var requestCount: Long = 0L
    var lastTimestamp = 0L
    var searchJob: Job? = null

    /** The dictionary (gtype) this model looks words up in; the app's own by default. */
    override var gtype: Int = WelderexAppEnvApi.gtypeId
    /**
     * The gtype property already makes a JVM method named getGtype, so this function needs another
     * JVM name to compile; Kotlin callers still write getGtype().
     */
    @JvmName("currentGtype")
    fun getGtype(): Int = gtype
    var lastRequestTime = 0L
    var lastInputTime = 0L
    var lastSearchTime = 0L
    val query: StateFlow<String> get() = queryFlow
    /** Search requests from the input box; they drive [suggestions2]. */
    val searchRequests: MutableSharedFlow<String> get() = queryEvents
    var searchType: String? = null
    var wordUwid: String? = null
    var pagePrefix: String? = null
    val uwidChanges = MutableLiveData<String>()
    /** Setting a word id also tells the observers of [uwidChanges]. */
    var uwid: String? = null
        set(value) {
            // Null is stored but not posted, so observers of uwidChanges keep the last non-null
            // id.
            field = value
            if (value != null) uwidChanges.postValue(value)
        }
    val history = MutableLiveData<List<String>>()
    val lockState = MutableLiveData<Int>()
    val pageDataLiveData = MutableLiveData<String>()
    val searchHideLiveData = MutableLiveData<Int>()
    /**
     * Keeps insertion order; wordExtraInfoMap returns this same map.
     */
    val wordExtraInfos: MutableMap<String, WordExtraInfo?> = LinkedHashMap()
    val wordExtraInfoMap: MutableMap<String, WordExtraInfo?> get() = wordExtraInfos
    /** The look-up history (word ids, newest first) the word pages page through. */
    val wordHistory = MutableLiveData<List<String>>()

    /** Loads the look-up history of this dictionary into [wordHistory]; [uwid] is the word shown. */
    suspend fun loadWordHistory(uwid: String) = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, and postValue hands the list to the main thread for
        // observers.
        wordHistory.postValue(WordListRequest.queryHistory(0, 200, gtype.toString()))
    }
    val dictEngine: AppOmniSearch get() = vectorSearch

    /**
     * The word page's data for [info] (with the word's micro-lesson ids): from the local store, the
     * bundled data or the network, as [WordDataLoader] does; an empty bean (state 0, the reload
     * prompt) when none came.
     */
    fun requestWordData(info: WordExtraInfo?, microLessonIds: JSONArray?): AppBaseRequestBean =
        WordDataLoader(info, microLessonIds).load() ?: BaseRequestBean()

    /**
     * True when [uwid] is one of today's free words: opened today within the free limit of 103,
     * which records the key "103_<uwid>_<day>" (see AppDataManager's free-use check).
     */
    fun getFreeWordUwid(activity: BaseActivity?, uwid: String?): Boolean {
        if (uwid.isNullOrEmpty()) return false
        // The key contains today's key from TimeUtils2, so a word recorded on another day does not
        // count; any non-empty stored value counts.
        return !PrefsHelper.read("wys_lwddgjyycd_8027", "103_${uwid}_${TimeUtils2.todayKey()}").isNullOrEmpty()
    }

    /** Reloads the look-up history (after a sign-in it is the new user's). */
    suspend fun reloadTranslateHistoryTask() = loadWordHistory(uwid ?: "")

    /** The word page's rendered page, served as its index.html (see [handlePageRequest]). */
    var wordData: String?
        get() = pendingContent
        set(value) { pendingContent = value }
    var loadedUwid: String? = null
    var searchSource: String? = null
    var pageFrom: String? = null
    /**
     * Same field as inputText.
     */
    var searchText: String?
        get() = inputText
        set(value) { inputText = value }
    val searchTextState = MutableLiveData<Int>()
    val translationState = MutableLiveData<Boolean>()
    /** True when the translation button shows the single-word translation rather than lexical analysis. */
    val singleWordMode = MutableLiveData<Boolean>()

    /** True when [text] reads as a sentence rather than a word (see [isLongQuery]). */
    fun isSentence(text: String): Boolean = isLongQuery(text)
    /** True while the input reads as a sentence, so the page shows its translation actions (posted by [shouldShowTranslation]). */
    val isSentenceMode = MutableLiveData<Boolean>()
    /** Whether [text] gets the sentence translation: it reads as a sentence (see [isLongQuery]); the answer also goes to [isSentenceMode]. */
    fun shouldShowTranslation(text: String): Boolean = isLongQuery(text).also { isSentenceMode.postValue(it) }

    /** The product the search runs for ("aifancha" searches words only). */
    val product: String? get() = searchType
    var searchKey: String?
        get() = searchType
        set(value) { searchType = value }
    val aifanchaWordTypes: List<WordType> get() = wordTypesWord
    val defaultWordTypes: List<WordType> get() = wordTypesSugg
    val omniSearch: AppOmniSearch get() = vectorSearch
    val keyDict get() = suggLazy
    val sentenceDict get() = exampleLazy
    /** Where the sentence suggestions' entries are read (the example dictionary). */
    val sentenceDataSource: LexiconDict? get() = exampleLazy.value
    /** Where the other suggestions' entries are read (the word dictionary). */
    fun defaultDataSource(): LexiconDict? = lexicon()
    /**
     * Read through a delegate on preference "072", default 1; fontSize returns it.
     */
    private val briefMode: Int by LongPreferenceDelegate("072", 1)
    /** How the suggestion rows show a word: the brief-definition mode ("072": 0 definition and Chinese, 1 Chinese only, 2 definition only). */
    val fontSize: Int get() = briefMode
    fun dictOrNull(): LexiconDict? = lexicon()
    fun lookupWords(key: String, requestSugg: Boolean): ArrayList<String> = searchRelatedUwids(key, requestSugg)
    fun lookupDerived(key: String): ArrayList<String> = searchLemmaUwids(key)
    fun lookupUwidItems(key: String, isSC: Boolean, wordType: WordType): List<AppSearchWordItem> =
        vectorSearchWords(key, isSC, wordType)

    /** The suggestion kind whose list is shown. */
    val selectedKey: MutableStateFlow<WordType?> get() = selectedWordType

    /** Opens [item] as a click on its suggestion row would. */
    fun acceptSuggestion(activity: AppDispatcherActivity, item: HaidiSuggItem, callback: ((String, String) -> Unit)?) =
        onSuggestItemClick(activity, SuggestItem(item.uwid, item.wordType),
            callback?.let { cb -> { uwid: String, word: String? -> cb(uwid, word.orEmpty()) } })

    /** Re-reads the settings the word pages use after the page saved them. */
    fun refreshSettings() = loadBookSortData()

    fun getHeadWords(requestNet: Boolean): List<HotWordInfo>? = getHotWords(requestNet)

    /**
     * Empties the stored history and posts an empty list to history; wordHistory is left as it is.
     */
    suspend fun clearHistoryCoroutine(context: Context) = withContext(Dispatchers.IO) {
        WordListRequest.clearHistory()
        history.postValue(arrayListOf())
    }

    fun queryUwids(key: String, requestSugg: Boolean): ArrayList<String> = searchRelatedUwids(key, requestSugg)

    /** Word ids whose headword spells [key] as pinyin: looked up without tone marks and spaces. */
    fun lookupByPinyin(key: String): ArrayList<String> {
        // NFD splits a tone-marked letter into its base letter and a combining mark, which \p{Mn}
        // removes. Example: "Nǐ hǎo" becomes "nihao" before the look-up.
        val plain = java.text.Normalizer.normalize(key, java.text.Normalizer.Form.NFD)
            .replace(Regex("\\p{Mn}+"), "").replace(" ", "").lowercase()
        val result = ArrayList<String>()
        // An input left empty after the clean-up, or a missing dictionary, gives an empty list;
        // empty tab-separated pieces are dropped.
        if (plain.isNotEmpty()) {
            lexicon()?.searchByKeyText(plain)?.split("\t")?.filter { it.isNotEmpty() }?.let { result.addAll(it) }
        }
        return result
    }

    fun playTtsSound(activity: AppBaseActivity?, view: AppAudioPlayView, audioTtsPath: String?, needAuth: Boolean) =
        TtsViewModel.playTtsSound2(activity, view, audioTtsPath)

    /**
     * This method and the ones below give the page request handlers other names. Each forwards its
     * arguments and leaves the handler's other parameters at their defaults.
     */
    fun openStream(url: String?): InputStream? = handlerAppDetailUrlRequest(url)

    fun openAssetStream(url: String?, page: String): InputStream? = handleBishunRequest(url, page)

    fun loadWebResource(url: String?, suggArray: JSONArray?, name: String?): InputStream? =
        handleDetailPageRequest(url, suggArray, name)

    /**
     * name defaults to currentQuery as it is at call time, and index and type to 0.
     */
    fun getBianxiStream(url: String?, uwids: JSONArray?): InputStream? = handleDetailPageRequest(url, uwids)

    fun interceptRequest(url: String?, suggArray: JSONArray?, name: String?): InputStream? =
        handleDetailPageRequest(url, suggArray, name)

    fun getStream(url: String?, content: String, onQueryChange: ((String) -> Unit)?, onDictOpen: ((String) -> Unit)?): InputStream? =
        handlePageRequest(url, content, onQueryChange, onDictOpen)

    fun interceptRequest(url: String?, content: String, onQueryChange: ((String) -> Unit)?, onDictOpen: ((String) -> Unit)?): InputStream? =
        handlePageRequest(url, content, onQueryChange, onDictOpen)

    /** The names the fulu web page (as WebViewModel) uses: the page's data requests and its resources. */
    val messageLive: MutableLiveData<String> get() = pageDataLiveData

    fun loadPage(url: String?, uwids: JSONArray?, name: String?, index: Int?): InputStream? =
        handleDetailPageRequest(url, uwids, name, index)

    fun loadPageWithCallbacks(url: String?, content: String, onQueryChange: ((String) -> Unit)?, onDictOpen: ((String) -> Unit)?): InputStream? =
        handlePageRequest(url, content, onQueryChange, onDictOpen)

    /**
     * Each dictionary file kind is opened on the first .value for the gtype of that moment and
     * then kept, a null result included. A later change of gtype does not reopen it; lexicon()
     * reads dictLazy.
     */
    val dictLazy = lazy { DictManager.instance.getDict(getGtype().toString(), ".dict") }
    val suggLazy = lazy { DictManager.instance.getDict(getGtype().toString(), ".sugg") }
    val exampleLazy = lazy { DictManager.instance.getDict(getGtype().toString(), ".example") }
    val archetypeLazy = lazy { DictManager.instance.getDict(getGtype().toString(), ".archetype") }

    /**
     * The default is read from the bundled json/book_list.json when the model is built, or is ""
     * if the asset is missing.
     */
    private var bookSortData by PreferenceDelegate("word_detail_book_list_sort_data",
        FileHelper.readAssetText(BaseApplication.getInstance(), "json/book_list.json") ?: "")

    val liveText = MutableLiveData<String>()
    val wordLists = MutableLiveData<List<String>>()
    val countLive = MutableLiveData(0)
    val wordList = LinkedHashMap<String, Any>()
    val suggLive = MutableLiveData<List<String>>()
    /**
     * Set by the reassemble methods: false when they start, and true when local word ids were
     * missing (details there).
     */
    val loadingLive = MutableLiveData<Boolean>()

    /**
     * aifanchaWordTypes returns this one-kind list, and defaultWordTypes returns wordTypesSugg
     * below with its five kinds in that order.
     */
    val wordTypesWord = listOf(
        WordType.WORD_TYPE_SUGG_WORD,
    )

    val wordTypesSugg = listOf(
        WordType.WORD_TYPE_SUGG_WORD,
        WordType.WORD_TYPE_SUGG_PHRASE,
        WordType.WORD_TYPE_SUGG_BX,
        WordType.WORD_TYPE_SUGG_CKJL,
        WordType.WORD_TYPE_SUGG_SENTENCE,
    )

    /**
     * Starts as ""; query, queryStateFlow and keyword all return this object.
     */
    val queryFlow = MutableStateFlow("")
    val queryStateFlow = queryFlow

    /**
     * replay = 1 keeps the last query. When suggestions2 starts collecting again after its
     * 5-second stop, that query is computed once more.
     */
    val queryEvents = MutableSharedFlow<String>(replay = 1)
    /**
     * Null until a result with kinds arrives; suggestions2's onEach then moves it to a kind the
     * current result has.
     */
    val selectedWordType = MutableStateFlow<WordType?>(null)
    val selectedWordTypeFlow = selectedWordType
    private var briefInterpretation by PreferenceProperty("072", 1)
    /**
     * Emptied when a blank query reaches suggestions2.
     */
    val suggCache = mutableMapOf<String, List<SuggestItem>>()

    /**
     * distinctUntilChanged ignores a query equal to the one before it. transformLatest cancels an
     * older query's work when a newer one arrives, so only the latest query's states are emitted.
     * The upstream runs only while subscribed and stops 5 seconds after the last subscriber
     * leaves; the value starts as an empty SearchState.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val suggestions2: StateFlow<SearchState> = queryEvents
        .distinctUntilChanged()
        .transformLatest { query ->
            if (query.isBlank()) {
                // A blank query clears the cache and gives an empty SearchState without any
                // look-up.
                suggCache.clear()
                emitAll(flowOf(SearchState()))
            } else {
                // SearchSuggestionsFlow emits the states for query into this flow, using this
                // model's dictionaries and search.
                emitAll(flow<SearchState> { SearchSuggestionsFlow(this@SearchSuggestViewModel, query).invoke(this) })
            }
        }.onEach { state ->
            // Keep the selected word type if the new result still contains it
            val wordType = selectedWordType.value
            if (state.wordTypes.isNotEmpty()) {
                if (wordType != null && state.wordTypes.contains(wordType)) {
                    selectedWordType.value = wordType
                } else {
                    selectedWordType.value = state.wordTypes.first()
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = SearchState()
        )

    /**
     * Completed once by loadWordCoroutine, even when the load threw. Awaiting it therefore says
     * the attempt ended, not that it succeeded.
     */
    val ready = CompletableDeferred<Unit>()
    /** Completed once the search models are loaded. */
    val fstLoaded: CompletableDeferred<Unit> get() = ready
    /**
     * Turns true at the same moment ready completes; fstReady exposes it as writable.
     */
    private val loadedFlow = MutableStateFlow(false)
    /** True once the search models are loaded. */
    val isLoaded: StateFlow<Boolean> = loadedFlow.asStateFlow()
    val suggestState: StateFlow<SearchState> get() = suggestions2
    val selectedType: StateFlow<WordType?> get() = selectedWordType
    val mutableSelectedType: MutableStateFlow<WordType?> get() = selectedWordType
    val keyword: StateFlow<String> get() = queryFlow
    val fstReady: MutableStateFlow<Boolean> get() = loadedFlow
    /** The paged list of each suggestion kind, built once per kind within one result: a new result starts new pagers. */
    private var pagingResult: SearchState? = null
    /**
     * Reading compares suggestions2.value by identity with the result seen last. Any new
     * SearchState object, even an equal one, empties the map before it is returned.
     */
    val pagingFlows = HashMap<WordType, Flow<PagingData<SuggestItem>>>()
        get() = field.also { if (pagingResult !== suggestions2.value) { pagingResult = suggestions2.value; it.clear() } }

    // 私有可变加载状态流
    private val loadingFlow = MutableStateFlow(false)

    // 对外只读的加载状态流
    val loading = loadingFlow.asStateFlow()

    /**
     * Declared above the init block, and Kotlin runs initialisers in text order, so it is set
     * before the load is launched.
     */
    val vectorSearch: AppOmniSearch = AppOmniSearch.getInstance(AppBaseApplication.getInstance())

    /** The load of the search models started when this model is created. */
    val initJob: Job

    init {
        WelderexLogApi.error(logTag, "[fst] load() start")
        initJob = this.viewModelScope.launch(Dispatchers.IO) {
            // loadWordCoroutine does not suspend, so once started it runs to its end even if the
            // scope is cancelled.
            loadWordCoroutine()
        }
    }

    /**
     * Rewrites a detail answer of state 1. Its "data" object goes to reassembleHddifyData when
     * "hddify" is true, else to reassembleSuggDataJsonByDtype; both edit it in place, and the
     * answer is encoded again as UTF-8. Any other state, and any JSONException (including a
     * missing "state" or "data"), returns the input bytes unchanged; other exceptions are not
     * caught here.
     */
    fun processDetailData(bytes: ByteArray, uwid: String): ByteArray {
        try {
            val responseJson = JSONObject(String(bytes, Charsets.UTF_8))
            if (responseJson.getInt("state") == 1) {
                var data = responseJson.getJSONObject("data")
                if (data.has("hddify") && data.optBoolean("hddify")) {
                    // The dialect flag is true when suggType equals the one fixed value compared
                    // here.
                    reassembleHddifyData(WelderexAppEnvApi.getGtypeId().toString(), data, suggType == "aifancha", uwid)
                } else {
                    data = reassembleSuggDataJsonByDtype(WelderexAppEnvApi.getGtypeId().toString(), data, suggType == "aifancha")
                }
                responseJson.remove("data")
                responseJson.put("data", data)
                return responseJson.toString().toByteArray()
            }
            return bytes
        } catch (e: JSONException) {
            WelderexLogApi.error(logTag, e.toString())
            return bytes
        }
    }

    /**
     * Builds {"state":1,"msg":"","data":{uwid: entry}}. For each non-empty id the entry comes from
     * .dict, else .example, else .bianxi, the first non-empty one winning, and ids found in none
     * are left out. Example: ["a","b"], with "a" in .dict and "b" only in .bianxi, gives entries
     * for both. An entry that is not valid JSON stops the loop, and the answer then has no "data"
     * key.
     */
    fun assembleSuggDetailJson(uwids: ArrayList<String>): String {
        WelderexLogApi.info(logTag, "assembleSuggDetailJson() uwids = ${uwids}")
        val resultObj = JSONObject()
        try {
            resultObj.put("state", 1)
            resultObj.put("msg", "")
            val dataObj = JSONObject()
            for (uwid in uwids) {
                if (!uwid.isNullOrEmpty()) {
                    val data = getCikuDataByUwid(uwid, ".dict")
                    if (data.isNullOrEmpty()) {
                        val cikuResult = getCikuDataByUwid(uwid, ".example")
                        if (cikuResult.isNullOrEmpty()) {
                            val cikuResult2 = getCikuDataByUwid(uwid, ".bianxi")
                            if (!cikuResult2.isNullOrEmpty()) {
                                dataObj.put(uwid, JSONObject(cikuResult2))
                            }
                        } else {
                            dataObj.put(uwid, JSONObject(cikuResult))
                        }
                    } else {
                        val json = JSONObject(data)
                        WelderexLogApi.info(logTag, "uwid = $uwid json = $json")
                        dataObj.put(uwid, json)
                    }
                }
            }
            resultObj.put("data", dataObj)
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag, e)
        }
        return resultObj.toString()
    }

    /**
     * Returns the word ids for key. When requestSugg is true, it appends the ids of each prefix
     * completion of key, leaving out ids listed under "bx_"+key or "dp_"+key in the sugg
     * dictionary; duplicates are kept. Example: key "ap" maps to [1], and completions "apple"
     * [2,3] and "apply" [4] exist with 3 listed under "bx_ap"; the result is [1,2,4].
     */
    fun searchRelatedUwids(key: String, requestSugg: Boolean): ArrayList<String> {
        val result = ArrayList<String>()
        val keyResult = lexicon()?.searchByKeyText(key)
        val mCacheKeys = keyResult?.split("\t")
        if (mCacheKeys != null) {
            result.addAll(mCacheKeys)
        }
        if (requestSugg) {
            val bxKeys = WordListHelper.parseWordList(suggLazy.value?.searchByKeyBytes("bx_$key"))
            val dpKeys = WordListHelper.parseWordList(suggLazy.value?.searchByKeyBytes("dp_$key"))
            val dict = lexicon()
            var prefixResult: String? = null
            if (dict != null) {
                val dictId = dict.dictId
                // A dictionary whose lexicon is not loaded, or an empty key, gives no completions;
                // the exact ids are still returned.
                if (!dict.lexiconLoaded) {
                    WelderexLogApi.eLog("${LexiconDict.simpleName}->searchByKeyForPrefix() failed lexiconLoadStatus=${dict.lexiconLoaded} dictId=$dictId key=$key!")
                } else if (key.isNotEmpty()) {
                    val bytes = dict.searchByKeyForPrefix(dictId, key)
                    if (bytes != null && bytes.isNotEmpty()) {
                        // Decoded with the platform default charset.
                        prefixResult = String(bytes)
                    } else {
                        WelderexLogApi.dLog("${LexiconDict.simpleName}->searchByKeyForPrefix() failed dictId=$dictId lexicon path=${dict.lexiconPath} key=$key!")
                    }
                }
            }
            val prefixKeys = prefixResult?.split("\t")
            prefixKeys?.forEach { prefixKey ->
                lexicon()?.searchByKeyText(prefixKey)?.split("\t")?.let { langArray ->
                    val langKeys = ArrayList<String>()
                    for (langKey in langArray) {
                        if (bxKeys.contains(langKey) || dpKeys.contains(langKey)) {
                            continue
                        }
                        langKeys.add(langKey)
                    }
                    result.addAll(langKeys)
                }
            }
        }
        return result
    }

    /**
     * Looks up, in the word dictionary, each lemma form the vector search engine gives for key,
     * and joins the ids in lemma order. An empty lemma list gives an empty result.
     */
    fun searchLemmaUwids(key: String): ArrayList<String> {
        val result = ArrayList<String>()
        val goodKeys = vectorSearch.hdGetWordLemmas(key)
        if (goodKeys.isNotEmpty()) {
            for (goodKey in goodKeys) {
                val keyResult = lexicon()?.searchByKeyText(goodKey)
                if (keyResult != null) {
                    val mCacheKeys = keyResult.split("\t")
                    result.addAll(mCacheKeys)
                }
            }
        }
        return result
    }

    /**
     * isSC picks the model and index language, and the enum ordinal of wordType picks the index
     * file (0, 6 or 12; any other kind returns an empty list), so reordering WordType changes
     * which index is read. Ordinals 6 and 12 ask for 200 hits, 0 for 50, and English keys pass
     * checkOvEngJXFChange first. WORD_TYPE_SUGG_WORD keeps scores of 52 or more, other kinds
     * scores of 0 or more. Example: isSC false with ordinal 6 uses BGE_EN, the phrases "en" index
     * and topK 200.
     */
    fun vectorSearchWords(key: String, isSC: Boolean, wordType: WordType): List<AppSearchWordItem> {
        val modelType = if (isSC) AppLLMType.BGE_ZH else AppLLMType.BGE_EN
        val noZs = if (isSC) "zh" else "en"
        val uid = when (wordType.ordinal) {
            0 -> "wys_lwddgjyycd_8221_words_${noZs}_index.bin"
            6 -> "wys_lwddgjyycd_8221_phrases_${noZs}_index.bin"
            12 -> "wys_lwddgjyycd_8221_example_${noZs}_index.bin"
            else -> null
        }
        val topK = if (wordType.ordinal == 6 || wordType.ordinal == 12) {
            200
        } else 50
        return if (uid != null) {
            val key = if (!isSC) key.checkOvEngJXFChange() else key
            vectorSearch.vectorSearch(modelType, uid, key, topK)
                .filter { if (wordType == WordType.WORD_TYPE_SUGG_WORD) it.score >= 52 else it.score >= 0 }
        } else emptyList()
    }

    /**
     * Both branches launch in viewModelScope on the main dispatcher and return at once.
     * WORD_TYPE_SUGG_BX items run SuggestSearchCoroutine; all others run SuggestClickCoroutine
     * with onTypeChange.
     */
    fun onSuggestItemClick(activity: AppDispatcherActivity, wordModel: SuggestItem, onTypeChange: ((String, String?) -> Unit)?) {
        if (wordModel.wordType == WordType.WORD_TYPE_SUGG_BX) {
            this.viewModelScope.launch {
                SuggestSearchCoroutine(wordModel, this@SearchSuggestViewModel, activity).invoke(this)
            }
        } else this.viewModelScope.launch {
            SuggestClickCoroutine(wordModel, onTypeChange, activity, this@SearchSuggestViewModel).invoke(this)
        }
    }

    /**
     * Opens the .dict dictionary on first call; null when DictManager has none.
     */
    fun lexicon(): LexiconDict? = dictLazy.value

    /** The file that caches the dictionary page [url] of dictionary [gtype]. */
    private fun dictPageCacheFile(gtype: String, url: String): File =
        File(FileHelper.getDirPath(BaseApplication.getInstance(), "dictpage/$gtype/"), Uri.encode(url))

    /** The cached bytes of the dictionary page [url], or null when it was never saved. */
    private fun readDictPageCache(gtype: String, url: String): ByteArray? =
        dictPageCacheFile(gtype, url).takeIf { it.isFile }?.readBytes()

    /** Keeps the downloaded dictionary page [url] for later loads; nothing is kept for null. */
    private fun saveDictPageCache(gtype: String, url: String, bytes: ByteArray?) {
        // A failed download is not saved, so the next request for that page tries again.
        if (bytes == null) return
        // Uri.encode turns the whole URL, slashes and query included, into one file name, so each
        // distinct URL gets its own file.
        val file = dictPageCacheFile(gtype, url)
        file.parentFile?.mkdirs()
        FileHelper.writeBytes(file.absolutePath, bytes)
    }

    /** Loads the word search (FST) and the vector search models the suggestions use, then completes [ready]. */
    private fun loadWordCoroutine() {
        // Both initialisations share one try, so if the FST one throws the vector models are not
        // initialised either. ready and loadedFlow are set afterwards in every case.
        val start = System.currentTimeMillis()
        try {
            vectorSearch.hdFstInitialize("wys_lwddgjyycd_8221")
            vectorSearch.hdVectorInitialize(AppLLMType.BGE_EN, AppLLMType.BGE_ZH)
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag, e)
        }
        ready.complete(Unit)
        loadedFlow.value = true
        WelderexLogApi.nLog("[fst] loaded success ts=${System.currentTimeMillis() - start}")
    }

    fun handlerAppDetailUrlRequest(url: String?): ByteArrayInputStream? {
        var indexHtml = "upgrade/app.html"
        WelderexLogApi.info(logTag, "handlerAppDetailUrlRequest() url: $url")
        var inputStream: ByteArrayInputStream? = null
        if (!url.isNullOrEmpty()) {
            try {
                val mUrl = url.replace("https://localhost/", "")
                val bytes: ByteArray?
                if (mUrl.contains("upgrade/app.html")) {
                    when (WelderexAppEnvApi.getGtypeId()) {
                        8027 -> indexHtml = "upgrade/lw5.html"
                        8207 -> indexHtml = "upgrade/lw6.html"
                    }
                    WelderexLogApi.error(logTag, "handlerAppDetailUrlRequest() indexHtml=$indexHtml")
                    bytes = DictManager.instance.getDict("8221", ".ui_resources_detail", false)?.searchByKeyBytes(indexHtml)
                } else {
                    var detailBytes = DictManager.instance.getDict("8221", ".ui_resources_detail", false)?.searchByKeyBytes(mUrl)
                    if (detailBytes == null) {
                        detailBytes = DictManager.instance.getDict(WelderexAppEnvApi.getGtypeId().toString(), ".ui_resources")
                            ?.searchByKeyBytes(mUrl)
                    }
                    bytes = detailBytes
                }
                if (bytes != null) {
                    inputStream = ByteArrayInputStream(bytes)
                } else {
                    WelderexLogApi.debug(logTag, "handlerAppDetailUrlRequest() url: $url data is empty")
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
        }
        return inputStream
    }

    fun handleDetailPageRequest(
        url: String?,
        suggArray: JSONArray?,
        name: String? = currentQuery,
        index: Int? = 0,
        type: Int? = 0
    ): InputStream? {
        WelderexLogApi.info(logTag, "url: $url")
        var inputStream: InputStream? = null
        if (!url.isNullOrEmpty()) {
            try {
                val mUrl = url.replace("https://localhost/", "")
                if (mUrl.contains("index.html")) {
                    val bytes = DictManager.instance.getDict(WelderexAppEnvApi.getGtypeId().toString(), ".ui_resources")
                        ?.searchByKeyBytes("dictpage/")
                    if (bytes != null) {
                        inputStream = ByteArrayInputStream(bytes)
                    }
                } else if (mUrl.endsWith("lanmu/bx/word.html") || mUrl.endsWith("lanmu/ddbd/word.html")
                    || mUrl.endsWith("lanmu/ddbd/fulu.html") || mUrl.endsWith("lanmu/dp/word.html")
                    || mUrl.endsWith("lanmu/yfjj/word.html") || mUrl.endsWith("lanmu/yfjj/fulu.html")
                    || mUrl.endsWith("lanmu/statistic/statistic.html") || mUrl.endsWith("chaju/chaju.html")
                    || mUrl.endsWith("lanmu/xc/word.html") || mUrl.endsWith("lanmu/affix/word.html")
                    || mUrl.endsWith("lanmu/topic/word.html") || mUrl.endsWith("upgrade/app.html")
                ) {
                    val bytes = DictManager.instance.getDict(WelderexAppEnvApi.getGtypeId().toString(), ".ui_resources")
                        ?.searchByKeyBytes(mUrl)
                    if (bytes != null) {
                        val html = DictHtmlHelper.fillDetailTemplate(bytes, currentQuery.toString(), suggArray, name, index, type)
                        if (html != null) {
                            inputStream = ByteArrayInputStream(html.toByteArray())
                        }
                    }
                } else if (mUrl.endsWith(".mp3") || mUrl.endsWith(".wav")) {
                    // A leading separator makes the path absolute, and the file is read from the
                    // file system.
                    inputStream = FileHelper.openStream(File.separator + mUrl)
                } else if (mUrl.contains("favicon.ico")) {
                    inputStream = ByteArrayInputStream(ByteArray(0))
                } else if (mUrl.endsWith(".ttf") || mUrl.endsWith(".otf")) {
                    // Only the last path segment, lowercased, is looked up under assets/font. A
                    // missing asset throws and ends in an empty stream.
                    val fontPath = mUrl.substring(mUrl.lastIndexOf("/") + 1)
                    inputStream = BaseApplication.getInstance().resources.assets.open("font/${fontPath.lowercase()}")
                } else if (mUrl.contains(".png") || mUrl.contains(".webp")) {
                    // Images under "upgrade" or "fulu/images" come from ui_resources. All others
                    // are cached in the image directory by file name and downloaded on a miss.
                    if (!mUrl.contains("upgrade") && !mUrl.contains("fulu/images")) {
                        // Example: ".../a/c.png?x-oss-process=image/format,png" is cached as
                        // "c.png", while the download uses the full URL. Because the cache is
                        // keyed by file name alone, two images of the same name share one file;
                        // handlePageRequest uses the same directory.
                        val imageUrl = mUrl.replace("?x-oss-process=image/format,png", "")
                        val urls = imageUrl.substring(imageUrl.lastIndexOf("/") + 1)
                        val localPath = FileHelper.getDirPath(BaseApplication.getInstance(), "image/") + urls
                        if (FileHelper.exists(localPath)) {
                            inputStream = FileInputStream(localPath)
                        } else {
                            val bytes = DictNetworkApi.download(mUrl)
                            if (bytes != null) {
                                FileHelper.writeBytes(localPath, bytes)
                                inputStream = ByteArrayInputStream(bytes)
                            }
                        }
                    } else {
                        val bytes = DictManager.instance.getDict(WelderexAppEnvApi.getGtypeId().toString(), ".ui_resources")
                            ?.searchByKeyBytes(mUrl)
                        if (bytes != null) {
                            inputStream = ByteArrayInputStream(bytes)
                        }
                    }
                } else if (mUrl.contains("getclickword.php?")) {
                    val uri = Uri.parse(mUrl)
                    val uwid = uri.getQueryParameter("uwid")
                    val prev = uri.getQueryParameter("prev")
                    val next = uri.getQueryParameter("next")
                    var gtype = uri.getQueryParameter("dtype")
                    // A missing dtype parameter falls back to this model's gtype.
                    if (gtype.isNullOrEmpty()) gtype = getGtype().toString()
                    val searchResult = DictNetworkApi.getClickWord(gtype, uwid, prev, next)
                    inputStream = ByteArrayInputStream(searchResult)
                } else {
                    val bytes = DictManager.instance.getDict(WelderexAppEnvApi.getGtypeId().toString(), ".ui_resources")
                        ?.searchByKeyBytes(mUrl)
                    if (bytes != null) {
                        inputStream = ByteArrayInputStream(bytes)
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
            // Every non-empty url gets a stream, empty when nothing was found.
            if (inputStream == null) {
                WelderexLogApi.error(logTag, "empty data url: $url")
                inputStream = ByteArrayInputStream(ByteArray(0))
            }
        }
        return inputStream
    }

    /**
     * Serves the word page of a search. index.html is answered with pendingContent, and the chaju
     * and statistic pages are filled from templates only when the network is available. Remote
     * audio and images are cached by file name; dictpage/ files come from a cache file,
     * ui_resources or a download; other paths come from ui_resources. A null or empty url, and the
     * chaju or statistic page when offline, return null.
     */
    fun handlePageRequest(url: String?, content: String, onQueryChange: ((String) -> Unit)?, onDictOpen: ((String) -> Unit)?): InputStream? {
        WelderexLogApi.info(logTag, "url: $url")
        if (url.isNullOrEmpty()) {
            return null
        }
        // Requests handled here fall back to an empty stream, the others return null
        var direct = false
        var inputStream: InputStream? =
        try {
            val mUrl = url.replace("https://localhost/", "")
            if (mUrl.contains("index.html") && !pendingContent.isNullOrEmpty()) {
                var q4: String? = null
                // Example: "index.html?q=apple" with currentQuery "apply" sets currentQuery to
                // "apple", drops pendingContent and calls onQueryChange("apple"); this request
                // then gets an empty answer. The first parameter whose name contains "q" is used,
                // and nothing changes while currentQuery is null or empty.
                if (mUrl.contains("q")) {
                    val sanitizer = UrlQuerySanitizer(mUrl)
                    q4 = sanitizer.parameterList.find { it.mParameter.contains("q") }?.mValue
                }
                if (!q4.isNullOrEmpty() && !currentQuery.isNullOrEmpty() && q4 != currentQuery) {
                    currentQuery = q4
                    pendingContent = null
                    onQueryChange?.invoke(q4)
                }
                direct = true
                ByteArrayInputStream(pendingContent?.toByteArray())
            } else if (mUrl.endsWith("chaju/chaju.html")) {
                WelderexLogApi.info(logTag, "CHAJU_HTML:请求${currentQuery}")
                // When offline, direct stays false and the method returns null.
                if (WelderexAppRequestApi.isNetworkAvailable(BaseApplication.getInstance())) {
                    direct = true
                    DictManager.instance.getDict(getGtype().toString(), ".ui_resources")?.searchByKeyBytes("chaju/chaju.html")?.let {
                        DictHtmlHelper.fillQueryTemplate(it, currentQuery.toString())
                    }?.let {
                        ByteArrayInputStream(it.toByteArray())
                    }
                } else null
            } else if (mUrl.contains("lanmu/statistic/statistic.html")) {
                if (WelderexAppRequestApi.isNetworkAvailable(BaseApplication.getInstance())) {
                    direct = true
                    DictManager.instance.getDict(getGtype().toString(), ".ui_resources")?.searchByKeyBytes("lanmu/statistic/statistic.html")?.let {
                        DictHtmlHelper.fillQueryTemplate(it, currentQuery.toString())
                    }?.let {
                        ByteArrayInputStream(it.toByteArray())
                    }
                } else null
            } else {
                // Every request from here on counts as handled, so a miss gives an empty stream.
                direct = true
                if (mUrl.endsWith(".mp3") && mUrl.startsWith("http")) {
                    val urls = mUrl.substring(mUrl.lastIndexOf("/") + 1)
                    // Audio is cached in the audio directory under its file name; a failed
                    // download is not saved.
                    val localPath = FileHelper.getDirPath(BaseApplication.getInstance(), "audio/") + urls

                    if (FileHelper.exists(localPath)) {
                        FileInputStream(localPath)
                    } else DictNetworkApi.download(mUrl)?.also {
                        FileHelper.writeBytes(localPath, it)
                    }?.let {
                        ByteArrayInputStream(it)
                    }
                } else if ((mUrl.endsWith(".png") || mUrl.endsWith(".webp")) && mUrl.startsWith("http")) {
                    val urls = mUrl.substring(mUrl.lastIndexOf("/") + 1)
                    val localPath = FileHelper.getDirPath(BaseApplication.getInstance(), "image/") + urls

                    if (FileHelper.exists(localPath)) {
                        FileInputStream(localPath)
                    } else DictNetworkApi.download(mUrl)?.also {
                        FileHelper.writeBytes(localPath, it)
                    }?.let {
                        ByteArrayInputStream(it)
                    }
                } else if (mUrl.contains("favicon.ico")) {
                    ByteArrayInputStream(ByteArray(0))
                } else if (mUrl.endsWith(".mp3") || mUrl.endsWith(".wav")) {
                    FileHelper.openStream(File.separator + mUrl)
                } else {
                    when {
                        mUrl.contains("getclickword.php?") -> {
                            val uri = Uri.parse(mUrl)
                            val uwid = uri.getQueryParameter("uwid")
                            val prev = uri.getQueryParameter("prev")
                            val next = uri.getQueryParameter("next")
                            var gtype = uri.getQueryParameter("dtype")
                            if (gtype.isNullOrEmpty()) gtype = getGtype().toString()
                            val searchResult =
                                DictNetworkApi.getClickWord(gtype, uwid, prev, next)
                            ByteArrayInputStream(searchResult)
                        }
                        mUrl.contains("getchajustatistic.php?") -> {
                            // Each "qs[]" value is added in order. return@forEach only skips to
                            // the next parameter, so a later "type" replaces an earlier one.
                            // Without "type" in the URL nothing is parsed, and the type is sent as
                            // the text "null" with no keys.
                            var chajuType: String? = null
                            val keys = ArrayList<String>()
                            if (mUrl.contains("type")) {
                                val sanitizer = UrlQuerySanitizer(mUrl)
                                sanitizer.parameterList.forEach {
                                    if (it.mParameter == "type") {
                                        chajuType = it.mValue
                                        return@forEach
                                    }
                                    if (it.mParameter == "qs[]") {
                                        keys.add(it.mValue)
                                    }
                                }
                            }

                            val dtype = getGtype().toString()
                            val type = chajuType.toString()
                            val word = currentQuery.toString()

                            DictNetworkApi.getChajuStatistic(dtype, type, word, keys)?.also {
                                WelderexLogApi.info(logTag, "ChajuDatas:" + String(it))
                            }?.let {
                                ByteArrayInputStream(it)
                            }
                        }
                        mUrl.endsWith(".ttf") || mUrl.endsWith(".otf") -> {
                            val fontPath = mUrl.substring(mUrl.lastIndexOf("/") + 1)
                            BaseApplication.getInstance().resources.assets.open("font/${fontPath.lowercase()}")
                        }
                        mUrl.contains("dictpage/") -> {
                            // Sources are tried in order: the saved copy, then the ui_resources
                            // entry under the path after "<gtype>/", then a download that is saved
                            // for later. onDictOpen is called only when ui_resources had the file.
                            // Example: "dictpage/<gtype>/css/a.css" is looked up as "css/a.css".
                            var searchResult = readDictPageCache(getGtype().toString(), mUrl) // 加载dictpage缓存
                            if (searchResult == null) {
                                val startStr = "${getGtype()}${File.separator}"
                                val resourcePath = mUrl.substring(mUrl.indexOf(startStr) + startStr.length)
                                searchResult = DictManager.instance.getDict(getGtype().toString(), ".ui_resources")
                                    ?.searchByKeyBytes(resourcePath)
                                if (searchResult == null) {
                                    searchResult = DictNetworkApi.download(mUrl)
                                    saveDictPageCache(getGtype().toString(), mUrl, searchResult)
                                } else onDictOpen?.invoke(mUrl)
                            }
                            searchResult?.let {
                                ByteArrayInputStream(it)
                            }
                        }
                        else -> {
                            // The query is cut off before the ui_resources look-up; a missing
                            // entry is logged and ends in an empty stream.
                            val finalUrl = if (mUrl.contains("?")) {
                                mUrl.substring(0, mUrl.indexOf("?"))
                            } else {
                                mUrl
                            }
                            val bytes = DictManager.instance.getDict(getGtype().toString(), ".ui_resources")
                                ?.searchByKeyBytes(finalUrl)
                            if (bytes != null) {
                                // Pages matching fulu/html/page<digits>.html, such as
                                // "fulu/html/page12.html", are filled as templates with
                                // currentQuery as query and name and with index and type 0. Other
                                // resources are served as stored.
                                val regex = Pattern.compile("fulu/html/page[0-9]+.html")
                                val matcher = regex.matcher(mUrl)
                                if (!matcher.find()) {
                                    ByteArrayInputStream(bytes)
                                } else {
                                    val query = currentQuery.toString()
                                    DictHtmlHelper.fillDetailTemplate(bytes, query, null, query, 0, 0)?.let {
                                        ByteArrayInputStream(it.toByteArray())
                                    }
                                }
                            } else {
                                WelderexLogApi.error(logTag, "Illegal request url: $url")
                                null
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception counts as handled, giving an empty stream.
            direct = true
            null
        }
        if (inputStream == null) {
            WelderexLogApi.error(logTag, "empty data url: $url")
        }
        if (direct) {
            if (inputStream == null) {
                inputStream = ByteArrayInputStream(ByteArray(0))
            }
        } else {
            inputStream = null
        }
        return inputStream
    }

    fun handleBishunRequest(url: String?, page: String): ByteArrayInputStream? {
        WelderexLogApi.info(logTag, "url: $url")
        var inputStream: ByteArrayInputStream? = null
        if (!url.isNullOrEmpty()) {
            try {
                val mUrl = url.replace("https://localhost/", "")
                if (mUrl.contains("index.html")) {
                    val bytes = DictManager.instance.getDict(getGtype().toString(), ".ui_resources")
                        ?.searchByKeyBytes("dictpage/$page")
                    if (bytes != null) {
                        inputStream = ByteArrayInputStream(bytes)
                    }
                } else if (mUrl.contains("favicon.ico")) {
                    inputStream = ByteArrayInputStream(ByteArray(0))
                } else {
                    val bishunPath = "dictpage/bishun/$mUrl"
                    val bytes = DictManager.instance.getDict(getGtype().toString(), ".ui_resources")
                        ?.searchByKeyBytes(bishunPath)
                    if (bytes != null) {
                        inputStream = ByteArrayInputStream(bytes)
                    }
                }
            } catch (e: Exception) {
            }
            if (inputStream == null) {
                WelderexLogApi.error(logTag, "empty data url: $url")
                inputStream = ByteArrayInputStream(ByteArray(0))
            }
        }
        return inputStream
    }

    /**
     * Reads the book-list preference, seeded from json/book_list.json, and parses it. An empty
     * value is not parsed, and bad JSON is only logged.
     */
    fun loadBookSortData() {
        try {
            if (bookSortData.toString().isNotEmpty()) {
                val jsonObject = JSONObject(bookSortData.toString())
                val mZiArray: JSONArray? = jsonObject.optJSONArray("zi")
                val mCiArray: JSONArray? = jsonObject.optJSONArray("ci")
                val mChengyuArray = jsonObject.optJSONArray("chengyu")
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag, e)
        }
    }

    /**
     * Edits dataObj in place. Each entry of "words" must be a string, or the cast throws; it is
     * normalised (English words one way, other text another) and looked up in the word dictionary
     * with its archetype form, the ids gathered into an ordered set without duplicates. When any
     * id is found, "tabs" gets a "sugg" tab first and "sugg" becomes one group of these ids. Then,
     * unless dialect handling is on or every word is Japanese, the tabs get the same clean-up as
     * in reassembleSuggDataJsonByDtype.
     */
    fun reassembleHddifyData(gtype: String, dataObj: JSONObject, dialectSearchRequest: Boolean, uwid: String) {
        // Reset here, and set true when no id was found at all or, for an English uwid, once per
        // word without ids.
        loadingLive.postValue(false)
        val wordsArray = dataObj.optJSONArray("words")
        val words: ArrayList<String>? = if (wordsArray != null) {
            val wordList = ArrayList<String>()
            for (i in 0 until wordsArray.length()) {
                wordList.add(wordsArray.get(i) as String)
            }
            wordList
        } else null
        val mCacheKeys = LinkedHashSet<String>()
        val mRelatedKeys = LinkedHashSet<String>()
        val normalizationKey = TextNormalizer.normalizationInputForEnglish(inputText, true)
        WelderexLogApi.error(logTag, "normalizationInputForEnglish() suggInputText=${inputText} normalizationKey=${normalizationKey}")

        if (!words.isNullOrEmpty()) {
            for (key in words) {
                val mKey = if (TextNormalizer.isWord(key)) {
                    TextNormalizer.normalizationInputForEnglish(key, true)
                } else {
                    TextNormalizer.normalizationInput(key)
                }
                // A null look-up becomes an empty list so the archetype ids can be added to it.
                val resultJsonData = WordListHelper.searchUwids(mKey, lexicon()) ?: ArrayList()
                val archetypeJson = archetypeLazy.value?.searchByKeyText(mKey)
                if (!archetypeJson.isNullOrEmpty()) {
                    val json = WordListHelper.searchUwids(archetypeJson, lexicon())
                    if (json != null) {
                        resultJsonData.addAll(json)
                    }
                }

                if (resultJsonData.isNotEmpty()) {
                    mCacheKeys.addAll(resultJsonData)
                    continue
                }
                if (WelderexAppStringApi.isEnglish(uwid, false)) {
                    loadingLive.postValue(true)
                }
            }
        }

        var mSuggArray: JSONArray? = null
        var isRefresh = false
        if (mCacheKeys.isNotEmpty()) {
            val sugg = JSONObject().apply {
                put("key", "sugg")
                put("name", "AI推荐")
            }
            val tabArray = JSONArray().apply {
                put(sugg)
            }
            // The old tabs follow in their order, with any old "sugg" tab left out so only the new
            // one remains.
            val tabs = dataObj.optJSONArray("tabs")
            if (tabs != null) {
                for (i in 0 until tabs.length()) {
                    val tab = tabs.optJSONObject(i)
                    if (tab != null && tab.optString("key") != "sugg") {
                        tabArray.put(tab)
                    }
                }
            }
            dataObj.remove("tabs")
            dataObj.put("tabs", tabArray)
            val relatedObj = JSONObject().apply {
                // Type 9 with dialect handling, 11 otherwise.
                put("type", if (dialectSearchRequest) 9 else 11)
                put("key", "相关词")
                JSONArray().apply {
                    mCacheKeys.forEach {
                        put(it)
                    }
                }.let { jsonArray ->
                    put("content", jsonArray)
                }
            }
            val entryObj = JSONObject().apply {
                put("type", if (!dialectSearchRequest) 1 else 9)
                put("key", "词目")
                JSONArray().apply {
                    mRelatedKeys.forEach {
                        put(it)
                    }
                }.let { jsonArray ->
                    put("content", jsonArray)
                }
            }
            val newSuggArray = JSONArray()
            newSuggArray.put(relatedObj)
            if (mRelatedKeys.isNotEmpty()) {
                newSuggArray.put(entryObj)
            }
            dataObj.put("sugg", newSuggArray)
            mSuggArray = newSuggArray
            isRefresh = true
        } else {
            loadingLive.postValue(true)
        }

        // Runs only after ids were found, and only when at least one word is not Japanese.
        if (isRefresh && !words.isNullOrEmpty() && words.any { !TextNormalizer.isJP(it) }) {
            if (!dialectSearchRequest) {
                lastSuggArray = mSuggArray
                // The filtered copy is stored with the gtype itself as key; example: gtype "g"
                // gives data["g"].
                dataObj.put(gtype, filterSuggByDictionary(gtype, mSuggArray))
                val tabs = dataObj.getJSONArray("tabs")
                val mOptTab = ArrayList<JSONObject>()
                for (i in 0 until tabs.length()) {
                    val tabObj = tabs.optJSONObject(i)
                    // Here isRefresh is true, so the "sd" and "mp" tabs are dropped along with the
                    // data keys of the same names.
                    when (tabObj?.optString("key")) {
                        "sd" -> if (!isRefresh) mOptTab.add(tabObj) else dataObj.remove("sd")
                        "mp" -> if (!isRefresh) mOptTab.add(tabObj) else dataObj.remove("mp")
                        else -> mOptTab.add(tabObj)
                    }
                }
                val errorObj = JSONObject().apply {
                    put("key", gtype)
                    put("dtype", gtype)
                }
                val name = TextNormalizer.normalizationInput("ERROR")
                if (!name.isNullOrEmpty()) {
                    errorObj.put("name", name)
                    // Index 1 is valid because the "sugg" tab was put first. The new tab uses the
                    // gtype as key and dtype and is added only when normalising "ERROR" gives a
                    // name.
                    mOptTab.add(1, errorObj)
                }
                JSONArray().apply {
                    mOptTab.forEach {
                        put(it)
                    }
                }.let { jsonArray ->
                    dataObj.remove("tabs")
                    dataObj.put("tabs", jsonArray)
                }
            }
        }
        WelderexLogApi.error(logTag, "reassembleSuggDataJsonByDtype() dataObj=$dataObj")
    }

    /**
     * Edits dataObj in place and returns it. directReturn stays true while "sugg" is missing or
     * empty, and isRefresh is set when a group has type 0. Without such a group, and without
     * dialect handling, the words of inputText are looked up locally. Found ids go into a new
     * type-0 group put first in "sugg", with a "sugg" tab put first in "tabs". Example: sugg
     * [{type:2}] and ids found for "big dogs" give sugg [{type:0, content ids}, {type:2}].
     */
    fun reassembleSuggDataJsonByDtype(gtype: String, dataObj: JSONObject, dialectSearchRequest: Boolean): JSONObject {
        loadingLive.postValue(false)
        val suggJsonArray = dataObj.optJSONArray("sugg")
        var isRefresh = false
        var directReturn = true
        if (suggJsonArray != null && suggJsonArray.length() > 0) {
            directReturn = false
            for (i in 0 until suggJsonArray.length()) {
                if (suggJsonArray.optJSONObject(i)?.optInt("type") == 0) {
                    isRefresh = true
                    break
                }
            }
        }
        var mSuggArray: JSONArray? = suggJsonArray
        // A "sugg" that already has a type-0 group is kept as it is.
        if ((directReturn || !isRefresh) && !dialectSearchRequest) {
            val cacheKeys = LinkedHashSet<String>()
            val normalizationKey = TextNormalizer.normalizationInputForEnglish(inputText, true)
            WelderexLogApi.error(logTag, "normalizationInputForEnglish() suggInputText=${inputText} normalizationKey=${normalizationKey}")
            // Split on single spaces; a null normalised text means no look-up.
            val words = normalizationKey?.split(" ")
            if (!words.isNullOrEmpty()) {
                for (key in words) {
                    val mKey = TextNormalizer.normalizationInputForEnglish(key, false)
                    val resultJsonData = WordListHelper.searchUwids(mKey, lexicon()) ?: ArrayList()
                    val archetypeJson = archetypeLazy.value?.searchByKeyText(mKey)
                    if (!archetypeJson.isNullOrEmpty()) {
                        val json = WordListHelper.searchUwids(archetypeJson, lexicon())
                        if (json != null) {
                            resultJsonData.addAll(json)
                        }
                    }
                    if (resultJsonData.isNotEmpty()) {
                        cacheKeys.addAll(resultJsonData)
                        continue
                    }
                    // loadingLive turns true only for a one-word input whose word has no ids.
                    if (words.size == 1) {
                        loadingLive.postValue(true)
                    }
                }

                if (cacheKeys.isNotEmpty()) {
                    val suggTab = JSONObject().apply {
                        put("key", "sugg")
                        put("name", "词目")
                    }
                    val mTabJsonArray: JSONArray = JSONArray().apply {
                        put(suggTab)
                    }
                    dataObj.optJSONArray("tabs")?.let { tabs ->
                        for (i in 0 until tabs.length()) {
                            tabs.optJSONObject(i)?.let {
                                if (it.optString("key") != "sugg") mTabJsonArray.put(it)
                            }
                        }
                    }
                    dataObj.remove("tabs")
                    dataObj.put("tabs", mTabJsonArray)
                    val sugg_word_array = JSONObject().apply {
                        put("type", if (dialectSearchRequest) 9 else 0)
                        put("key", "词目")
                        JSONArray().apply {
                            cacheKeys.forEach {
                                put(it)
                            }
                        }.let { jsonArray ->
                            put("content", jsonArray)
                        }
                    }
                    val newSuggArray = JSONArray()
                    if (directReturn) {
                        newSuggArray.put(sugg_word_array)
                        dataObj.put("sugg", newSuggArray)
                    } else {
                        newSuggArray.put(sugg_word_array)
                        // Non-null here, because directReturn false means "sugg" had groups.
                        val oldSuggArray = suggJsonArray!!
                        for (i in 0 until oldSuggArray.length()) {
                            oldSuggArray.optJSONObject(i)?.let {
                                newSuggArray.put(it)
                            }
                        }
                        dataObj.put("sugg", newSuggArray)
                    }
                    mSuggArray = newSuggArray
                    directReturn = false
                    isRefresh = true
                }
            }
        }
        // Skipped with dialect handling, or when "sugg" was missing or empty and nothing was
        // found. The "sd" and "mp" tabs and data keys are dropped only when a type-0 group exists.
        // "tabs" must exist, or getJSONArray throws and processDetailData returns the original
        // bytes, and it must hold at least one tab for the insert at index 1.
        if (!directReturn && !dialectSearchRequest) {
            lastSuggArray = mSuggArray
            dataObj.put(gtype, filterSuggByDictionary(gtype, mSuggArray))
            val tabs = dataObj.getJSONArray("tabs")
            val mOptTab = ArrayList<JSONObject>()
            for (i in 0 until tabs.length()) {
                val tabObj = tabs.optJSONObject(i)
                when (tabObj?.optString("key")) {
                    "sd" -> if (!isRefresh) mOptTab.add(tabObj) else dataObj.remove("sd")
                    "mp" -> if (!isRefresh) mOptTab.add(tabObj) else dataObj.remove("mp")
                    else -> mOptTab.add(tabObj)
                }
            }
            val errorObj = JSONObject().apply {
                put("key", gtype)
                put("dtype", gtype)
            }
            val name = TextNormalizer.normalizationInput("ERROR")
            if (!name.isNullOrEmpty()) {
                errorObj.put("name", name)
                mOptTab.add(1, errorObj)
            }
            JSONArray().apply {
                mOptTab.forEach {
                    put(it)
                }
            }.let { jsonArray ->
                dataObj.remove("tabs")
                dataObj.put("tabs", jsonArray)
            }
        }
        WelderexLogApi.error(logTag, "reassembleSuggDataJsonByDtype() dataObj=$dataObj")
        return dataObj
    }

}
