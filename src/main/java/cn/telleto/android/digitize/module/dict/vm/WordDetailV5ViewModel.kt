/*
 * Loads one dictionary entry and shapes it into the JSON pages that the detail page renders.
 * loadWordDetailData runs on an IO coroutine. It resolves the word locally, swaps a child entry
 * for its parent, and takes the detail from the DictRepository cache or from the server. It then
 * posts status codes, the tab list and the data bean, and keeps detailJson, examples and statistic
 * as shared state. Only after that can buildPageData assemble the _json, _other, _userConfig and
 * _meta blocks from this state and from preferences. The class also feeds local html and lua files
 * to the Lua engine and downloads detail images.
 */
package cn.telleto.android.digitize.module.dict.vm

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseRequestBean
import cn.telleto.android.digitize.pojo.DictData
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.pojo.WebDetailSettingInfo
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.repo.network.DictNetworkRepo
import cn.telleto.android.digitize.repo.network.ServerRequestRepo
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.io.api.StatisticsApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.lua.api.DaoWelderexLua
import com.welderex.lua.api.WelderexLuaApi
import com.welderex.lua.listener.OnWelderexLocalFileLoadListener
import welderex.hub.InputTypeConfig
import welderex.hub.LocalStorageRepo
import welderex.hub.FreeLimitHub
import welderex.hub.ResourceUrls
import welderex.hub.SearchHistoryStore
import welderex.hub.SpUtils
import welderex.hub.WordDbUtil
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnWelderexLocalFileLoadListener because daoLua is created with this instance as its
 * listener, so the engine's file requests arrive at onLocalFileLoad.
 */
class WordDetailV5ViewModel : BaseViewModel(), OnWelderexLocalFileLoadListener {
    val loadState = MutableLiveData<Int>()
    /**
     * Holds the word exactly as requested, even when the lookup is redirected to a parent, and the
     * final statistics record uses its uwid and word.
     */
    var currentWord: DictWord? = null
    /**
     * Read by buildOtherData for the collection check and the evaluation score key, and nothing
     * here posts to it.
     */
    val currentWordKey = MutableLiveData<String>()
    /**
     * Receives the DictData bean only on success, after the tab list and status 3 have been
     * posted.
     */
    val wordDataLiveData = MutableLiveData<BaseRequestBean>()
    /**
     * Status codes posted during a load: 1 when the uwid is empty or unknown, 2 when loading
     * starts, a negative request code on failure, 3 when data is ready.
     */
    val statusLiveData = MutableLiveData<Int>()
    /**
     * Starts as the requested uwid and is replaced by parentID for child entries, so cache,
     * request and history all use the parent.
     */
    var uwid: String? = null
    /**
     * Parsed detail of the last successful load, with prevWord and nextWord added and examples and
     * statistic removed when they get their own tabs.
     */
    var detailJson: JSONObject? = null
    /**
     * Examples array kept apart from detailJson so buildJsonData can add it back only on the
     * examples tab.
     */
    var examples: JSONArray? = null

    /**
     * Statistic object kept apart from detailJson for the statistics tab.
     */
    var statistic: JSONObject? = null
    /**
     * One-shot value: buildOtherData sends it as auto_uwid and clears it, so only the next page
     * build sees it.
     */
    var pendingAutoUwid: String? = null
    /**
     * One-shot value cleared by buildOtherData, and a connectWord in the bundle replaces it in the
     * same build.
     */
    var pendingConnectWord: String? = null

    val detailType = "detail_type_search"
    /**
     * Tab types in display order, with 0 for the body, 1 for examples and 2 for statistic, and a
     * page's position is an index into this list.
     */
    val tabTypesLiveData = MutableLiveData<List<Int>>()

    /**
     * Gson form of WebDetailSettingInfo, where an empty string means the defaults are used.
     */
    private var settingJson: String by SharedPreferenceDelegate("096", "")
    /**
     * Uses the same key as the local size delegates in buildOtherData and buildUserConfig, so all
     * three read one stored value, default 10.
     */
    private var fontSize: Int by SharedPreferenceDelegate("097", 10)
    // The page's font-size steps; nothing in the tree gives their values, so the list is empty.
    val fontSizeOptions: List<Int> = emptyList()

    /**
     * Created on first use with this view model as the file-load listener.
     */
    val daoLua: DaoWelderexLua by lazy {
        WelderexLuaApi.createWelderexLua(
            BaseApplication.appLogger,
            this
        )
    }

    val tabTypes = InputTypeConfig.basicInputTypes

    /** The word listed first under key in the current gtype's ".dict" lexicon, or null. */
    fun getDictWordByKey(key: String?): DictWord? {
        if (key.isNullOrEmpty()) return null
        // findSameKeys yields the uwids sharing the key, separated by tabs.
        val uwids = DictResourceLoader.instance.getLocalDict(gtype.toString(), ".dict", false)?.findSameKeys(key)
        // Empty segments are skipped, so "\tA\tB" picks "A". If that first uwid has no local word
        // the result is null, and later uwids are not tried.
        return uwids?.split("\t")?.firstOrNull { it.isNotEmpty() }?.let { getDictWordByUwid(it) }
    }

    /**
     * Call this before any page build. It fills detailJson and the tab list that buildJsonData and
     * buildOtherData read.
     */
    fun loadWordDetailData(orgUwid: String) {
        uwid = orgUwid
        // Runs on the IO dispatcher, which is why every LiveData update below uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            currentWord = getDictWordByUwid(uwid)
            WelderexLogApi.error(TAG, "loadWordData uwid=$uwid")
            if (uwid.isNullOrEmpty() || currentWord == null) {
                statusLiveData.postValue(1)
                WelderexLogApi.eLog("uwid=$uwid data exception")
                return@launch
            }

            // 如果子查词 取主查词去查询
            if (!currentWord!!.parentID.isNullOrEmpty()) {
                // Only uwid moves to the parent. currentWord stays the child, which is why the
                // statistics key still names the child.
                uwid = currentWord!!.parentID
            }

            statusLiveData.postValue(2)

            // Provides the word_uwid and gtype used for the cache key, the request and the saved
            // record.
            val extraInfo = WordExtraInfo(uwid)

            // A labelled block in which each return@request yields the final bean. Falling off the
            // end yields the -17 no-network bean.
            val bean: BaseRequestBean = run request@{
                // 从数据库读取数据
                val dictData = welderex.hub.DictRepository.queryDictData(extraInfo.word_uwid ?: "", "8027")
                // The cached md5 is sent with the request, so the server can answer with an empty
                // detail when the cached copy is still current.
                var md5: String? = null
                if (dictData != null) {
                    md5 = dictData.md5
                    WelderexLogApi.nLog("缓存查词:" + extraInfo.word_uwid + " md5:" + md5)
                    // 缓存未过期且有数据时直接使用
                    if (!dictData.cacheDataOverdue && !dictData.wordData.isNullOrEmpty()) {
                        // State 1 is the success marker checked after the block.
                        dictData.state = 1
                        return@request dictData
                    }
                }

                // 请求网络数据
                if (!WelderexAppRequestApi.isNetworkAvailable(BaseApplication.appLogger)) {
                    return@request BaseRequestBean(
                        -17,
                        BaseApplication.appLogger.getString(R.string.no_network)
                    )
                }
                val infoObj = JSONObject()
                // 获取登录用户信息
                val userInfo = WelderexAppAccountApi.getLoginUserInfo()
                // A uid of "0" counts as no logged-in user, so no uid or auth is sent.
                if (userInfo != null && !userInfo.uid.isNullOrEmpty() && userInfo.uid != "0") {
                    infoObj.put("uid", userInfo.uid)
                    infoObj.put("auth", userInfo.auth)
                }

                // 获取cid
                val cid = WelderexAppRequestApi.getCid()
                // 判断是否含有cid
                if (cid.isNullOrEmpty()) {
                    return@request BaseRequestBean(
                        -17,
                        BaseApplication.appLogger.getString(R.string.no_network)
                    )
                }
                infoObj.put("cid", cid)

                // 网络请求查词
                infoObj.put("q", extraInfo.word_uwid)
                infoObj.put("dtype", "8027")
                infoObj.put("style", "dict")
                if (!TextUtils.isEmpty(md5)) infoObj.put("md5", md5)

                // 获取是否购买了权限
                val orderInfo = WelderexAppAuthApi.getOrderInfo("2054912")
                // Authorization picks both the extra grant and cert fields and the paid endpoint
                // below.
                val authorize = WelderexAppAuthApi.isAuthorize(orderInfo, true)

                if (authorize) {
                    WelderexLogApi.nLog("有权限网络查词(多字):" + extraInfo.word_uwid)
                    infoObj.put("grant", "2054912")
                    // The cert comes from the same order info that passed the authorization check.
                    infoObj.put("cert", orderInfo!!.cert)
                } else {
                    WelderexLogApi.nLog("无权限网络查词(多字):" + extraInfo.word_uwid)
                }

                ResourceUrls.addCommonParams(infoObj)

                val ts = WelderexAppEnvApi.getTs()
                // Authorized users go to the paid endpoint and everyone else to the free one, both
                // stamped with the current ts.
                val dictUrl = if (authorize) {
                    // 使用付费接口
                    ResourceUrls.payUrl("paydict.php?", ts)
                } else {
                    // 使用免费接口
                    ResourceUrls.cmsUrl("centerdict.php?", ts)
                }
                val resultStr = ServerRequestRepo.requestServerData<String>(dictUrl, infoObj.toString())
                // 处理网络请求结果
                if (resultStr != null && resultStr.isNotEmpty()) {
                    try {
                        val json = JSONObject(resultStr)
                        val newMd5 = json.optString("md5")
                        val state = json.optInt("state")
                        val msg = json.optString("msg")
                        val serverTime = json.optString("servertime")
                        // State -1 only stores the server time. No second request is made here, so
                        // the result is -17 and a new call to loadWordDetailData is needed.
                        when (state) {
                            -1 -> {
                                // 校准服务器时间
                                ServerRequestRepo.setServerTime(serverTime)
                                WelderexLogApi.nLog("本地时间偏差较大，校准时间重新请求")
                            }
                            1 -> {
                                if (json.has("daily_limits")) {
                                    // The daily limit from the response is stored as the free
                                    // limit with id 103.
                                    val limit = json.optInt("daily_limits")
                                    FreeLimitHub.setFreeLimit(103, limit)
                                }
                                val json2 = json.optJSONObject("detail")
                                // 后端查词返回的数据json
                                if (json2 != null && json2.length() > 0) {
                                    val jsonStr = json2.toString()
                                    // A fresh detail is saved to the cache with the server's new
                                    // md5 and empty key and dataVer.
                                    val newData = DictData().apply {
                                        wordData = jsonStr
                                        uwid = extraInfo.word_uwid
                                        key = ""
                                        dataVer = ""
                                        this.md5 = newMd5
                                        dtypeId = extraInfo.gtype
                                    }
                                    welderex.hub.DictRepository.saveDictData(newData)
                                    if (!TextUtils.isEmpty(newData.wordData)) {
                                        newData.state = 1
                                        return@request newData
                                    }
                                } else {
                                    // 匹配一下md5 不过期的数据直接使用
                                    if (dictData != null && md5 != null && md5 == newMd5) {
                                        welderex.hub.DictRepository.saveDictData(dictData)
                                        val oldData = dictData.wordData
                                        if (!oldData.isNullOrEmpty()) {
                                            dictData.wordData = oldData
                                            dictData.state = 1
                                            return@request dictData
                                        }
                                    }
                                }
                            }
                            // Server states 2 to 6 map to -12 to -16 with the server's message, so
                            // 4 becomes -14. Any other state ends in -17.
                            2 -> return@request BaseRequestBean(-12, msg)
                            3 -> return@request BaseRequestBean(-13, msg)
                            4 -> return@request BaseRequestBean(-14, msg)
                            5 -> return@request BaseRequestBean(-15, msg)
                            6 -> return@request BaseRequestBean(-16, msg)
                        }
                    } catch (e: JSONException) {
                        WelderexLogApi.exception(DictNetworkRepo.getLogTag(), e)
                    }
                }
                BaseRequestBean(
                    -17,
                    BaseApplication.appLogger.getString(R.string.no_network)
                )
            }

            // Only failures are posted here. Success gets status 3 further down, after the tab
            // list is ready.
            if (bean.state != 1) {
                // 成功时候 到界面处理即可
                statusLiveData.postValue(bean.state)
            }

            // Only the success paths return a DictData, so failure beans skip the parsing below.
            if (bean is DictData) {
                // 保存词条历史
                SearchHistoryStore.save(uwid!!, "8027", "8027")
                val types = mutableListOf<Int>()
                val responseData = JSONObject(bean.wordData)
                detailJson = responseData
                // The body tab is always present and always first.
                types.add(0)
                // Reset so a previous word's examples or statistic cannot show up for this one.
                examples = null
                statistic = null
                if (responseData.has("examples")) {
                    examples = responseData.optJSONArray("examples")
                }
                if (responseData.has("statistic")) {
                    statistic = responseData.optJSONObject("statistic")
                }
                // optString returns an empty string when the key is absent, so a missing prev or
                // next is skipped.
                val prevUwid = responseData.optString("prev")
                val nextUwid = responseData.optString("next")
                if (!prevUwid.isNullOrEmpty()) {
                    val prevWord = getDictWordByUwid(prevUwid)
                    if (prevWord != null) {
                        detailJson?.put("prevWord", prevWord.word)
                    }
                }
                if (!nextUwid.isNullOrEmpty()) {
                    val nextWord = getDictWordByUwid(nextUwid)
                    if (nextWord != null) {
                        detailJson?.put("nextWord", nextWord.word)
                    }
                }
                // The examples tab appears only for a non-empty array. The array then leaves
                // detailJson and stays in the examples field.
                if (examples != null && examples!!.length() > 0) {
                    types.add(1)
                    detailJson?.remove("examples")
                }
                // The statistic tab appears whenever the object exists, even an empty one.
                if (statistic != null) {
                    types.add(2)
                    detailJson?.remove("statistic")
                }
                // Tabs are posted before status 3 and the bean, so buildJsonData can map positions
                // once the page reacts.
                tabTypesLiveData.postValue(types.toList())
                statusLiveData.postValue(3)
                wordDataLiveData.postValue(bean)
            }
            //统计
            StatisticsApi.instance.record("${currentWord?.uwid}_${currentWord?.word}", "app_20_")
        }
    }

    /**
     * Saves the settings as Gson JSON into settingJson.
     */
    fun saveSettingInfo(settingInfo: WebDetailSettingInfo) {
        val settingStr = gson.toJson(settingInfo)
        settingJson = settingStr
    }

    /**
     * Falls back to a default WebDetailSettingInfo when nothing is stored. The stored fontSize
     * preference always replaces whatever font size the JSON held.
     */
    fun getSettingInfo(): WebDetailSettingInfo {
        val settingInfo: WebDetailSettingInfo
        if (settingJson.isNotEmpty()) {
            settingInfo = gson.fromJson(settingJson, WebDetailSettingInfo::class.java)
        } else {
            settingInfo = WebDetailSettingInfo()
        }
        settingInfo.fontSize = fontSize
        return settingInfo
    }

    /**
     * 构建webView 结构化数据
     */
    fun buildPageData(bundle: HashMap<String, String>?): JSONObject {
        var dataObj = JSONObject()
        if (bundle == null) return dataObj
        // Any exception from the builders, including buildJsonData failing to parse a null
        // detailJson, discards all blocks and returns an empty object.
        try {
            dataObj.put("_json", buildJsonData(bundle))
            dataObj.put("_other", buildOtherData(bundle))
            dataObj.put("_userConfig", buildUserConfig())
            val metaJson = JSONObject()
            try {
                metaJson.put("dtype", "8027")
                metaJson.put("platform", "android")
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
            dataObj.put("_meta", metaJson)
        } catch (e: Exception) {
            dataObj = JSONObject()
            WelderexLogApi.exception(TAG, e)
        }
        return dataObj
    }

    /**
     * 构建json相关数据
     */
    fun buildJsonData(bundle: Map<String, String>): JSONObject {
        // Copies detailJson through its string form, so the per-tab removals below never touch the
        // shared field.
        val json = JSONObject(detailJson.toString())
        try {
            // Position is the tab index from the page, turned into a tab type. With tabs [0, 2],
            // position "1" gives type 2, and an out-of-range or missing position gives 0. A
            // non-numeric value throws and the method returns an empty object.
            val postionStr = bundle["position"]
            var position = 0
            if (postionStr != null && postionStr.isNotEmpty()) {
                position = postionStr.toInt()
                position = if ((tabTypesLiveData.value?.size ?: 0) > position) {
                    tabTypesLiveData.value?.get(position) ?: 0
                } else {
                    0
                }
            }

            // 判断是否在收藏里面
            val uwidArray = json.optJSONArray("uwidOne")
            val uwidList = mutableListOf<String>()
            if (uwidArray != null) {
                for (i in 0 until uwidArray.length()) {
                    val uwid = uwidArray[i].toString()
                    uwidList.add(uwid)
                }
            }
            json.remove("uwidOne")
            val map = DBCollectionApi.isWordsInCollection(5, uwidList)


            //例句
            val uwidArray2 = json.optJSONArray("uwidTwo")
            val uwidList2 = mutableListOf<String>()
            if (uwidArray2 != null) {
                for (i in 0 until uwidArray2.length()) {
                    val uwid = uwidArray2[i].toString()
                    uwidList2.add(uwid)
                }
            }
            json.remove("uwidTwo")
            val map2 = DBCollectionApi.isWordsInCollection(5, uwidList2)

            // 主要数据
            val bodyObj = json.optJSONArray("body")
            // Each tab keeps only its own data and collection status, and strips the other pages'
            // fields.
            when (position) {
                0 -> {
                    if (bodyObj != null) {
                        json.put("body", bodyObj)
                    }
                    // The collection map becomes a JSONObject through its Gson string.
                    json.put("wordPageScbStatus", JSONObject(gson.toJson(map)))
                    // 移除其他页面数据
                    json.remove("senPageScbStatus")
                    json.remove("statistic")
                    json.remove("examples")
                }
                1 -> {
                    // 例句
                    if (examples != null) {
                        // Adds back the examples that loadWordDetailData removed from detailJson.
                        json.put("examples", examples)
                    }
                    json.remove("wordPageScbStatus")
                    json.remove("body")
                    json.remove("statistic")
                    if (map2 != null) {
                        json.put("senPageScbStatus", JSONObject(gson.toJson(map2)))
                    }
                }
                2 -> {
                    // 统计
                    json.remove("senPageScbStatus")
                    json.remove("wordPageScbStatus")
                    json.remove("body")
                    json.remove("examples")
                    if (statistic != null) {
                        // Adds back the statistic that loadWordDetailData removed from detailJson.
                        json.put("statistic", statistic)
                    }
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
            return JSONObject()
        }
        return json
    }

    /**
     * 构建other数据
     */
    fun buildOtherData(bundle: Map<String, String>?): JSONObject {
        // Snapshot of the tab list that decides the html page below.
        val tabTypes = tabTypesLiveData.value
        try {
            val otherJson = JSONObject()

            // 主目录路径 文件放在主目录下
            otherJson.put("resource", "file:///android_asset/themes")
            // Reads the same stored font size as the fontSize property, default 10.
            val size by SharedPreferenceDelegate("097", 10)
            otherJson.put("textSize", size.toString())
            otherJson.put("magnifier", "0")
            if (pendingAutoUwid != null && pendingAutoUwid!!.isNotEmpty()) {
                val uwids = JSONArray()
                uwids.put(pendingAutoUwid)
                otherJson.put("auto_uwid", uwids)
                pendingAutoUwid = null
            }
            if (pendingConnectWord != null && pendingConnectWord!!.isNotEmpty()) {
                otherJson.put("connectWord", pendingConnectWord)
                pendingConnectWord = null
            }

            // A connectWord in the bundle replaces any pending one, because put overwrites the
            // key.
            if (bundle != null && bundle.isNotEmpty()) {
                if (bundle.containsKey("connectWord")) {
                    otherJson.put("connectWord", bundle["connectWord"])
                }
            }

            // 前端min优化
            otherJson.put("minify", 1)

            // 判断是否收藏词向
            val curWord = currentWordKey.value
            // Tells the page whether the current word key is already collected.
            val scbWordStatus = DBCollectionApi.isWordInCollection(curWord)
            otherJson.put("is_in_scb", if (scbWordStatus) "1" else "0")

            // 识词得分
            val evaScoreKey = String.format("key_word_recoder_score_%s", curWord)
            // A stored score of "0" counts as no score, so evaScore is left out.
            val evalScore = SpUtils.getString("wys_lwddgjyycd_8027", evaScoreKey)
            if (!evalScore.isNullOrEmpty() && evalScore != "0") {
                otherJson.put("evaScore", evalScore)
            }

            // 是否有权限
            val hasAuthorized = WelderexAppAuthApi.isAuthorize("2054912", true)
            // The flag is inverted: 0 means authorized and 1 means not.
            otherJson.put("auth", if (hasAuthorized) 0 else 1)

            // The html page follows the tab type at the given position. Type 2 loads
            // statistics.html, and an unknown type or bad index loads index.html.
            val fragmentPosition: String?
            fragmentPosition = if (bundle != null && bundle.isNotEmpty()) bundle["position"] else null
            if (fragmentPosition != null && fragmentPosition.isNotEmpty()) {
                // A non-numeric position throws, is logged, and the method returns an empty object
                // with no html entry.
                val postion = fragmentPosition.toInt()
                if (tabTypes != null && tabTypes.isNotEmpty()) {
                    if (tabTypes.size > postion) {
                        val type = tabTypesLiveData.value?.get(postion)?:0
                        when (type) {
                            0 -> {
                                // 单词解释 等标签
                                otherJson.put("html", "index.html")
                            }
                            1 -> {
                                // 第一个为例句
                                otherJson.put("html", "exampleSen.html")
                            }
                            2 -> {
                                // 统计
                                otherJson.put("html", "statistics.html")
                            }
                            else -> {
                                otherJson.put("html", "index.html")
                            }
                        }
                        return otherJson
                    }
                }
                // 默认取index.html
                otherJson.put("html", "index.html")
                return otherJson
            }
            otherJson.put("html", "index.html")
            return otherJson
        } catch (e: Exception) {
            WelderexLogApi.error(TAG, e.message)
        }
        return JSONObject()
    }

    /**
     * 获取用户设置相关配置
     */
    fun buildUserConfig(): JSONObject {
        // Builds the font size, colour style, Chinese toggle and tag list that the page applies.
        val userConfigJson = JSONObject()
        try {
            // 获取字体大小
            val size by SharedPreferenceDelegate("097", 10)
            userConfigJson.put(
                "fontSize",
                size.toString()
            )
            val settingInfo = getSettingInfo()
            // 标签为空的时候取默认
            val tabList = settingInfo.tabList
            // An empty tab list falls back to the default underscore-joined tag string.
            if (tabList == null || tabList.length == 0) {
                settingInfo.tabList =
                    "sense_special_img_paish_collo_phrase_reg_gram_differ_wrong_phrvb"
            }
            settingInfo.fontSize = size

            // 保存下数据
            saveSettingInfo(settingInfo)
            // The tab string is split on "_", so "sense_img" becomes ["sense", "img"].
            val tabs = settingInfo.tabList?.split("_") ?: emptyList()
            val array = JSONArray()
            for (item in tabs) {
                array.put(item)
            }
            // 用户颜色配置 获取
            userConfigJson.put("simpleColor", settingInfo.style.toString())

            // 显示中文
            userConfigJson.put("showCh", if (settingInfo.isShowChinese) "1" else "0")

            userConfigJson.put("tagList", array)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
        return userConfigJson
    }


    /**
     * 下载详情页图片
     */
    fun downloadDetailImages(
        showImages: JSONArray,
        onImagesDownload: ((String, String) -> Unit)
    ) {
        // Runs in viewModelScope and switches to IO only for downloads, so the callback runs back
        // in the scope's context.
        viewModelScope.launch {
            val imagesLength = showImages.length()
            for (i in 0 until imagesLength) {
                val singleImage = showImages.getJSONObject(i)
                val imageName = singleImage.optString("name")
                singleImage.optString("maxWidth")
                singleImage.optString("maxHeight")
                val imageDir = BaseApplication.dictRoot + "image/"
                val imagePath = imageDir + imageName
                // Names that resolve outside the image folder, such as "../x.png", are skipped.
                if (!isInsideFolder(imageDir, imagePath)) {
                    continue
                }
                val imageDownloadUrl = ResourceUrls.imageUrl(imageName)
                // A missing file is downloaded and reported only if it exists afterwards. Files
                // already present are reported at once.
                if (!LocalStorageRepo.isFileExists(imagePath)) {
                    withContext(Dispatchers.IO) {
                        DictNetworkRepo.downloadFile(imageDownloadUrl, imagePath)
                    }
                    if (LocalStorageRepo.isFileExists(imagePath)) {
                        onImagesDownload(imageName, imagePath)
                    }
                } else {
                    onImagesDownload(imageName, imagePath)
                }
            }
        }
    }

    /**
     * Both paths are made canonical, and the base path plus a separator must prefix the target.
     * That way "/root/image2/a" does not count as inside "/root/image". Any IOException yields
     * false.
     */
    private fun isInsideFolder(folder: String, path: String): Boolean {
        return try {
            val base = File(folder).canonicalFile
            val target = File(path).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Serves any .html file and only json.lua, main4Android.lua and template.lua. Other names, an
     * empty name or a read error return null.
     */
    override fun onLocalFileLoad(
        context: Context,
        dir: String,
        fileName: String
    ): InputStream? {
        try {
            if (fileName.isNotEmpty()) {
                WelderexLogApi.error(TAG, "dir: $dir fileName: $fileName")
                if (fileName.endsWith(".html")) {
                    val htmlBytes = LocalStorageRepo.readBytes(
                        context, "$dir/$fileName"
                    )
                    return ByteArrayInputStream(htmlBytes)
                } else if (fileName == "json.lua"
                    || fileName == "main4Android.lua"
                    || fileName == "template.lua"
                ) {
                    val filePath = dir + File.separator + fileName
                    val inputBytes = LocalStorageRepo.readBytes(context, filePath)
                    return ByteArrayInputStream(inputBytes)
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
        return null
    }
}
