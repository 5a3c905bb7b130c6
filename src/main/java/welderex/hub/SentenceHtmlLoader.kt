/*
 * Renders a sentence entry to HTML for the page view model. It reads the entry's uwid from the
 * input JSON and looks for cached dict data. On a miss it asks the server through mgetdict.php,
 * stores the returned word data, reads it back from the local sentence table and caches it. It
 * then builds a JSON payload from the input, the word data and the font-size preference. It passes
 * that payload to a Lua function and posts the HTML it returns to viewModel.title.
 */
package welderex.hub

import android.database.Cursor
import android.text.TextUtils
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictData
import cn.telleto.android.digitize.repo.network.NetworkRepository
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.log.api.WelderexLogApi
import com.welderex.lua.api.DaoWelderexLua
import com.welderex.lua.pojo.HtmlLuaObject
import com.welderex.request.api.WelderexRequestClient
import org.json.JSONArray
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * jsonData must be a JSON object string, because load parses it at the start outside any try.
 */
class SentenceHtmlLoader(
    @JvmField val jsonData: String,
    @JvmField val viewModel: LuaPageViewModel
) {

    /**
     * Network requests and database reads run synchronously on the calling thread before the
     * result is posted.
     */
    fun load() {
        val params = HashMap<String, String>()
        // params holds the raw input under "data" and, if found, the stored word data under
        // "wordData"; both are read back when the payload is built.
        params["data"] = jsonData
        val uwid = JSONObject(jsonData).optString("uwid")
        // A cache hit skips the whole fetch-and-store path and goes straight to building the
        // payload.
        var dictData: DictData? = DictRepository.queryDictData(uwid, "8027")
        if (dictData == null) {
            // The request and the save loop work on a list, though here it always holds the one
            // uwid.
            val uwidList = listOf(uwid)
            // Fetch the sentence data from the server and store it locally
            try {
                val loginUserInfo: AppAccountInfo? = WelderexAppAccountApi.getLoginUserInfo()
                val cdata = JSONObject()
                if (loginUserInfo != null) {
                    val uid = loginUserInfo.uid
                    // Login fields are added only for a real user (uid not empty and not "0");
                    // anonymous requests still go out.
                    if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                        cdata.put("uid", loginUserInfo.uid)
                        cdata.put("auth", loginUserInfo.auth)
                    }
                }
                val cid = WelderexAppRequestApi.getCid()
                // Without a cid nothing is requested, and the code falls through to the local
                // database read.
                if (!cid.isNullOrEmpty()) {
                    cdata.put("cid", cid)
                    val qs = JSONArray()
                    for (itemUwid in uwidList) {
                        qs.put(itemUwid)
                    }
                    cdata.put("qs", qs)
                    cdata.put("style", "dict")
                    // Common parameters must be added before cdata is turned into a string a few
                    // lines below.
                    RequestParams.addCommonParams(cdata)
                    val url = RequestParams.buildUrl("mgetdict.php?", WelderexAppEnvApi.getTs())
                    val cdataStr = cdata.toString()
                    val responseType: Class<*> = String::class.java
                    var response: String? = null
                    // A request is sent only if the URL is non-empty, the call-limit check passes
                    // and the user has agreed to the protocol; otherwise response stays null and
                    // result handling is skipped.
                    if (!url.isNullOrEmpty()) {
                        if (!BaseApi.onApiCallLimitedCheck(url)) {
                            WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                        } else if (WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                            if (responseType == ByteArray::class.java) {
                                val buffer = WelderexRequestClient.requestNetBuffer(url, cdataStr, true, true)
                                response = buffer as? String
                            } else {
                                val sdata = WelderexRequestClient.requestNetData(url, cdataStr, true, true)
                                if (!sdata.isNullOrEmpty()) {
                                    if (responseType == String::class.java) {
                                        response = sdata
                                    } else {
                                        try {
                                            response = if (sdata.isNotEmpty()) {
                                                val result = runCatching {
                                                    WelderexAppJsonApi.moshi.adapter(String::class.java).nullSafe()
                                                        .fromJson(sdata)
                                                }
                                                val error = result.exceptionOrNull()
                                                if (error != null) {
                                                    WelderexLogApi.exception(
                                                        "WelderexAppJsonApi", error,
                                                        "fromJson() jsonStr=$sdata type=$responseType"
                                                    )
                                                }
                                                result.getOrNull()
                                            } else {
                                                null
                                            }
                                        } catch (e: Exception) {
                                            WelderexLogApi.eLog(
                                                BaseApi.getTag() + "->requestServerData() url=" + url +
                                                    " sdata=" + sdata
                                            )
                                            WelderexLogApi.exception(BaseApi.getTag(), e)
                                            response = null
                                        }
                                    }
                                }
                            }
                            if (response != null) {
                                // Only calls that returned a response are recorded, alongside the
                                // onApiCallLimitedCheck gate above.
                                BaseApi.recordApiCall(url)
                            }
                        } else {
                            WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$url")
                        }
                    }
                    if (!response.isNullOrEmpty()) {
                        val result = JSONObject(response)
                        val state = result.optInt("state")
                        val serverTime = result.optString("servertime")
                        // State 1 saves the details, state -1 stores the server time and saves
                        // nothing, and any other state does nothing; for example
                        // {"state":-1,"servertime":"12345"} calls setServertime(12345), and a
                        // non-numeric servertime becomes 0.
                        if (state != -1) {
                            if (state == 1) {
                                val details = result.optJSONObject("details")
                                val collectHead = result.optString("collectHead")
                                for (itemUwid in uwidList) {
                                    // If a state-1 response has no details object this throws; the
                                    // outer catch logs it and the database read below still runs.
                                    if (details!!.has(itemUwid)) {
                                        val wordData = details.getString(itemUwid)
                                        if (!TextUtils.isEmpty(wordData)) {
                                            DictRepository.saveWordData(itemUwid, wordData, collectHead)
                                        }
                                    }
                                }
                            }
                        } else {
                            WelderexAppEnvApi.setServertime(serverTime.toLongOrNull() ?: 0L)
                            WelderexLogApi.nLog("\u672c\u5730\u65f6\u95f4\u504f\u5dee\u8f83\u5927\uff0c\u6821\u51c6\u65f6\u95f4\u91cd\u65b0\u8bf7\u6c42")
                        }
                    }
                }
            } catch (e: Exception) {
                // Request and parse failures are only logged; the read below still runs, so a row
                // stored earlier can still be used.
                WelderexLogApi.exception(NetworkRepository.logTag, e)
            }

            // Read the stored sentence data back from the local database
            val text: String? = synchronized(SentenceDao) {
                var cursor: Cursor? = null
                try {
                    BaseApplication.getInstance()
                    val database: SQLiteDatabase? = DictDatabase.getDatabase(true)
                    // A null database gives a null cursor, which the emptiness check treats as no
                    // row.
                    cursor = database?.rawQuery("select data from table_sentence where uwid=?;", arrayOf(uwid))
                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        // Only the first row's data column is used.
                        cursor!!.moveToFirst()
                        cursor.getString(0)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(SentenceDao.getTag(), e)
                    null
                } finally {
                    // Runs on every path, including after an exception, so the cursor is always
                    // closed.
                    WelderexAppDBApi.closeCursor(cursor)
                }
            }
            if (text != null) {
                dictData = DictData()
                try {
                    // uwid is set before the parse, so invalid JSON still leaves a DictData with
                    // this uwid and no wordData, and it is still saved below.
                    dictData.uwid = uwid
                    // Checks that the stored text parses as JSON
                    JSONObject(text).optString(uwid)
                    dictData.wordData = text
                } catch (e: Exception) {
                    WelderexLogApi.error(BaseViewModel.TAG, e.toString())
                }
            } else {
                dictData = null
            }
            dictData?.key = "shuoming"
            val dbData = dictData
            if (dbData != null) {
                // Caching the result lets the next load for this uwid hit the lookup at the top.
                DictRepository.saveDictData(dbData)
            }
        }
        if (dictData != null) {
            val wordData = dictData.wordData
            // With no word data, "wordData" stays absent from params.
            if (wordData != null) {
                params["wordData"] = wordData
            }
        }
        val jsonData = JSONObject()
        // Font size comes from preference key "097", default 10; the stored Number is cast to int
        // and sent as a string, so 10 becomes "10".
        val textSizeDelegate = LongPreferenceDelegate("097", 10)
        // If any step here throws, the catch only logs, jsonData keeps whatever was put before the
        // failure (possibly nothing), and the Lua call still runs with it.
        try {
            val otherData = JSONObject()
            val string = params["data"]
            val dataObj = JSONObject(string)
            val htmlStr = dataObj.optString("templateName")
            otherData.put("html", htmlStr)
            // The word data must itself be a JSON object; it becomes the "_json" part of the
            // payload.
            val explainObj = JSONObject(params["wordData"])
            val extArgu = dataObj.optString("extArgu")
            otherData.put("extArgu", extArgu)
            // Fixed asset path and minify flag are passed to the template with the template name
            // and extArgu.
            otherData.put("resource", "file:///android_asset/themes")
            otherData.put("minify", 1)
            val userConfig = JSONObject()
            userConfig.put(
                "fontSize",
                (PreferenceProperty.read(textSizeDelegate.key, textSizeDelegate.defaultValue) as Number).toInt().toString()
            )
            jsonData.put("_userConfig", userConfig)
            val meta = JSONObject()
            try {
                meta.put("dtype", "8027")
                meta.put("platform", "android")
            } catch (e: Exception) {
                WelderexLogApi.exception(BaseViewModel.TAG, e)
            }
            // Final payload keys are _userConfig, _meta, _json and _other.
            jsonData.put("_meta", meta)
            jsonData.put("_json", explainObj)
            jsonData.put("_other", otherData)
        } catch (e: Exception) {
            WelderexLogApi.error(BaseViewModel.TAG, e.message)
        }
        val htmlLuaObject = HtmlLuaObject()
        htmlLuaObject.json = jsonData.toString()
        // luaHost must be a DaoWelderexLua, or the cast throws; html4Android in main4Android.lua
        // turns the payload into the HTML string.
        val html: String = (viewModel.luaHost as DaoWelderexLua)
            .executeLuaFunction("main4Android.lua", "html4Android", htmlLuaObject)
        // postValue hands the HTML to the title observable even though load runs off the main
        // thread.
        viewModel.title.postValue(html)
    }
}
