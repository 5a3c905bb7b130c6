/*
 * Holds the state of a word detail screen and assembles the JSON payload for its page. setWordJson
 * must run first: it stores the word JSON, its examples and statistic sections, and posts the list
 * of available tab types. buildPayload combines three parts. buildJsonSection gives the word data
 * trimmed to the selected tab, buildOtherSection gives page settings and one-shot values, and
 * buildUserConfig gives display preferences, read and written back through loadSettings and
 * saveSettings. onLocalFileLoad serves HTML and selected Lua files from assets to the Lua API this
 * object creates.
 */
package welderex.hub

import android.content.Context
import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictData
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.WebDetailSettingInfo
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.lua.api.WelderexLuaApi
import com.welderex.lua.listener.OnWelderexLocalFileLoadListener
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONObject

class WordDetailViewModel : BaseViewModel(), OnWelderexLocalFileLoadListener {
    val suggestions = MutableLiveData<List<String>?>()
    /**
     * The current word: buildOtherSection checks it against the collection and builds the score
     * storage key from it.
     */
    val wordLive = MutableLiveData<String?>()
    /** 当前查询单词数据 **/
    val dictDataLive = MutableLiveData<DictData?>()
    val positionLive = MutableLiveData<Int?>()
    /** The titles of the detail tabs shown, in [typeList]'s order (TabTitleUpdater). */
    val tabTitles = MutableLiveData<List<String>>()
    /** The selected detail tab, handed to the pager adapter as its selected section. */
    var selectedIndex: Int = 0
    var currentWord: DictWord? = null

    /**
     * One-shot values: when one is non-empty, buildOtherSection puts it into the next payload and
     * then clears it, so it is sent once.
     */
    var pendingAutoUwid: String? = null
    var pendingConnectWord: String? = null

    /**
     * Set by setWordJson; buildJsonSection works on a fresh copy of baseJson each call, so the
     * stored object is not changed.
     */
    private var baseJson: JSONObject? = null
    private var examples: JSONArray? = null
    private var statistic: JSONObject? = null
    var pendingText: String? = null
    /** Set once the detail fragment has bound its views (WordDetailV5TabFragment.bindViews). */
    var viewInitialized: Boolean = false

    private val detailType = "detail_type_search"
    /**
     * Tab types in display order; a position from the page maps to a type through this list.
     */
    val typeList: MutableLiveData<MutableList<Int>> = MutableLiveData()
    /**
     * Backed by preferences under the given keys: settingJson holds the serialized settings, and
     * fontSize holds the text size, which defaults to 10.
     */
    private var settingJson by PreferenceProperty("096", "")
    private var fontSize by PreferenceProperty("097", 10)

    /**
     * Created on first use with this view model as its local file listener, so its file requests
     * reach onLocalFileLoad.
     */
    private val luaApi by lazy {
        WelderexLuaApi.createWelderexLua(BaseApplication.getContext(), this)
    }

    private val fallbackPositions: Array<Int> = DetailDefaults.positions

    /**
     * Builds the _userConfig section from the stored settings. It fills in a default tab list when
     * none is set and saves the settings back with the current font size. On an exception it
     * returns whatever had been put so far.
     */
    fun buildUserConfig(): JSONObject {
        val obj = JSONObject()
        try {
            val size by PreferenceProperty("097", 10)
            obj.put("fontSize", size.toString())
            val fontInfo = loadSettings()
            if (fontInfo.tabList.isNullOrEmpty()) {
                fontInfo.tabList = "sense_special_img_paish_collo_phrase_reg_gram_differ_wrong_phrvb"
            }
            fontInfo.fontSize = size
            saveSettings(fontInfo)
            // The tab list is split on underscores, e.g. "sense_special_img" gives the tagList
            // ["sense", "special", "img"].
            val tagValues: List<String> = fontInfo.tabList?.split("_") ?: emptyList<String>()
            val tagArray = JSONArray()
            tagValues.forEach { tagArray.put(it) }
            obj.put("simpleColor", fontInfo.style.toString())
            obj.put("showCh", if (fontInfo.isShowChinese) "1" else "0")
            obj.put("tagList", tagArray)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
        return obj
    }

    /**
     * Parses the stored JSON, or starts from defaults when nothing is stored. It always overrides
     * fontSize with the separately stored preference.
     */
    fun loadSettings(): WebDetailSettingInfo {
        val info = if (settingJson.isNotEmpty()) {
            gson.fromJson(settingJson, WebDetailSettingInfo::class.java)
        } else {
            WebDetailSettingInfo()
        }
        info.fontSize = fontSize
        return info
    }

    /**
     * Combines the three sections with a fixed _meta block. Each section builder catches its own
     * errors and returns an empty object on failure. An exception in the outer steps discards
     * everything and returns an empty object.
     */
    fun buildPayload(map: HashMap<String, String>): JSONObject {
        var obj = JSONObject()
        try {
            obj.put("_json", buildJsonSection(map))
            obj.put("_other", buildOtherSection(map))
            obj.put("_userConfig", buildUserConfig())
            val meta = JSONObject()
            try {
                meta.put("dtype", "8027")
                meta.put("platform", "android")
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
            obj.put("_meta", meta)
        } catch (e: Exception) {
            obj = JSONObject()
            WelderexLogApi.exception(TAG, e)
        }
        return obj
    }

    fun buildJsonSection(map: HashMap<String, String>): JSONObject {
        val obj = JSONObject(baseJson.toString())
        try {
            // The position is a tab index that typeList turns into a tab type, e.g. typeList [0,
            // 2] with position "1" gives type 2. A missing position, or one at or past the end of
            // the list, gives type 0. A non-numeric one throws, and the method returns an empty
            // object.
            val positionArg = map["position"]
            val position = if (positionArg.isNullOrEmpty()) {
                0
            } else {
                val index = positionArg.toInt()
                val types = typeList.value
                val type = if (types != null && types.size > index) types[index] else 0
                type
            }

            val uwOneArr: JSONArray?
            val uwOneList = ArrayList<String>()
            // The uwid arrays are always removed from the copy; they serve only to look up
            // collection status for the word and sentence pages.
            uwOneArr = obj.optJSONArray("uwidOne")
            if (uwOneArr != null) {
                for (i in 0 until uwOneArr.length()) {
                    uwOneList.add(uwOneArr.get(i).toString())
                }
            }
            obj.remove("uwidOne")
            val recordOne = DBCollectionApi.isWordsInCollection(5, uwOneList)

            val uwTwoArr: JSONArray?
            val uwTwoList = ArrayList<String>()
            uwTwoArr = obj.optJSONArray("uwidTwo")
            if (uwTwoArr != null) {
                for (i in 0 until uwTwoArr.length()) {
                    uwTwoList.add(uwTwoArr.get(i).toString())
                }
            }
            obj.remove("uwidTwo")
            val recordTwo = DBCollectionApi.isWordsInCollection(5, uwTwoList)

            val bodyArr = obj.optJSONArray("body")
            // Type 0 keeps the body with the word collection status, type 1 swaps in the examples
            // with the sentence status, and type 2 keeps only the statistic. Any other type leaves
            // the copy as it is, apart from the removed uwid arrays.
            when (position) {
                1 -> {
                    examples?.let { obj.put("examples", it) }
                    obj.remove("wordPageScbStatus")
                    obj.remove("body")
                    obj.remove("statistic")
                    if (recordTwo != null) {
                        obj.put("senPageScbStatus", JSONObject(gson.toJson(recordTwo)))
                    }
                }
                0 -> {
                    bodyArr?.let { obj.put("body", it) }
                    obj.put("wordPageScbStatus", JSONObject(gson.toJson(recordOne)))
                    obj.remove("senPageScbStatus")
                    obj.remove("statistic")
                    obj.remove("examples")
                }
                2 -> {
                    obj.remove("senPageScbStatus")
                    obj.remove("wordPageScbStatus")
                    obj.remove("body")
                    obj.remove("examples")
                    statistic?.let { obj.put("statistic", it) }
                }
                else -> {
                }
            }
            return obj
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
        return JSONObject()
    }

    /**
     * Builds the _other section: asset location, text size, one-shot values, collection and score
     * flags, authorization, and which HTML page to load.
     */
    fun buildOtherSection(map: HashMap<String, String>): JSONObject {
        val obj = JSONObject()
        try {
            val resource = "file:///android_asset".plus("/").plus("themes")
            if (resource.isNotEmpty()) {
                obj.put("resource", resource)
            }
            val size by PreferenceProperty("097", 10)
            obj.put("textSize", size.toString())
            obj.put("magnifier", "0")
            val auto = pendingAutoUwid
            if (!auto.isNullOrEmpty()) {
                val arr = JSONArray()
                arr.put(pendingAutoUwid)
                obj.put("auto_uwid", arr)
                pendingAutoUwid = null
            }
            val connectWord = pendingConnectWord
            if (!connectWord.isNullOrEmpty()) {
                obj.put("connectWord", pendingConnectWord)
                pendingConnectWord = null
            }
            // A connectWord from the map is written after the pending one, so it wins when both
            // are present.
            if (map.isNotEmpty() && map.contains("connectWord")) {
                obj.put("connectWord", map["connectWord"])
            }
            obj.put("minify", 1)
            val scb = wordLive.value
            val inScb = DBCollectionApi.isWordInCollection(scb)
            obj.put("is_in_scb", if (inScb) "1" else "0")
            // The key includes the current word, e.g. "apple" gives key_word_recoder_score_apple.
            // An empty or "0" stored score is left out.
            val evaKey = String.format("key_word_recoder_score_%s", scb)
            val evaValue = LocalStorageHelper.getValue("wys_lwddgjyycd_8027", evaKey)
            if (evaValue.isNotEmpty() && evaValue != "0") {
                obj.put("evaScore", evaValue)
            }
            val authed = WelderexAppAuthApi.isAuthorize("2054912", true)
            // auth is 0 when authorized and 1 otherwise.
            obj.put("auth", if (authed) 0 else 1)
            // Type 1 loads exampleSen.html and type 2 statistics.html. Any other type, a missing
            // position, or one past the list loads index.html. A non-numeric position throws, logs
            // the message, and yields an empty object.
            val pos = if (map.isEmpty()) null else map["position"]
            if (pos.isNullOrEmpty()) {
                obj.put("html", "index.html")
                return obj
            }
            val index = pos.toInt()
            val types = typeList.value
            if (types.isNullOrEmpty() || types.size <= index) {
                obj.put("html", "index.html")
                return obj
            }
            val html = when (types[index]) {
                1 -> "exampleSen.html"
                2 -> "statistics.html"
                else -> "index.html"
            }
            obj.put("html", html)
            return obj
        } catch (e: Exception) {
            WelderexLogApi.error(TAG, e.message)
        }
        return JSONObject()
    }

    /**
     * Takes a loaded word's JSON (WordDataLoader): its examples and statistic sections, and the
     * tabs to show in typeList (0 the word, 1 the examples, 2 the statistic, as buildJsonSection reads them).
     */
    fun setWordJson(json: JSONObject) {
        baseJson = json
        examples = json.optJSONArray("examples")
        statistic = json.optJSONObject("statistic")
        // The word tab is always present, e.g. five examples and no statistic give [0, 1].
        // postValue applies on the main thread later, so a builder called right after may still
        // read the old list.
        val types = mutableListOf(0)
        if ((examples?.length() ?: 0) > 0) types.add(1)
        if (statistic != null) types.add(2)
        typeList.postValue(types)
    }

    /**
     * Writes the settings as JSON into the preference that loadSettings reads.
     */
    fun saveSettings(info: WebDetailSettingInfo) {
        settingJson = gson.toJson(info)
    }

    /**
     * Serves .html files and the three named Lua scripts from assets at dir/fileName, logging each
     * request. Any other name, an empty name, or a read failure returns null.
     */
    override fun onLocalFileLoad(
        context: Context,
        dir: String,
        fileName: String
    ): InputStream? {
        try {
            if (fileName.isNotEmpty()) {
                WelderexLogApi.error(TAG, "dir: $dir fileName: $fileName")
                return if (fileName.endsWith(".html")) {
                    ByteArrayInputStream(LogUtils.FileUtils.readAssetBytes(context, "$dir/$fileName"))
                } else if ((fileName == "json.lua") || (fileName == "main4Android.lua") ||
                    (fileName == "template.lua")) {
                    // 需要获取对应的lua脚本文件
                    val separator = File.separator
                    ByteArrayInputStream(LogUtils.FileUtils.readAssetBytes(context, "$dir/$fileName"))
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
        return null
    }
}
