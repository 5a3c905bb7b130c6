/*
 * Sends the app's requests to its servers and applies the replies to local stores, all through
 * members of the companion object. Most calls build a JSON body from the logged-in account, the
 * client id that getClientId fetches once and caches, the common params and a caller's setter.
 * They then go through requestServerData, which checks the getcid/centerdict call cap and the
 * privacy agreement before sending, and counts the call once a result comes back. In several paths
 * a reply with state -1 stores the server time for calibration. syncAppData, streamAgent,
 * verifyGrant, renewMembership, createOrder and pricePage are flows built on these helpers.
 */
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppLearningApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import cn.telleto.android.digitize.pojo.PricePageBean
import cn.telleto.android.digitize.pojo.ProductResourceInfo
import com.welderex.log.api.WelderexLogApi
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import android.content.Intent
import android.os.Build
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.framework.repo.network.pojo.CidRequestBean
import com.welderex.framework.repo.network.pojo.OrderRequestBean
import com.welderex.framework.repo.network.pojo.ReNewBean
import com.welderex.framework.repo.network.pojo.VerifyRequestBean
import com.welderex.request.api.WelderexRequestClient
import com.welderex.request.pojo.WelderexResponseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.sqlite.database.sqlite.SQLiteDatabase
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

/**
 * 专门用于网络请求的各种方法.
 * */
class HubRequestManager private constructor() {
    /**
     * The constructor is private and every member lives here, so callers use the class name and no
     * instance is ever made.
     */
    companion object {
        /**
         * Computed once, on first use. simpleName is nullable, which is why tag falls back to a
         * fixed string.
         */
        val logTag by lazy { HubRequestManager::class.simpleName }

        /** The log tag and the api call counter under the other names their callers use. */
        @get:JvmName("tagValue")
        val tag: String get() = logTag ?: "HubRequestManager"
        fun tag(): String = tag
        fun getTag(): String = tag

        /** getcid and centerdict calls counted in this process, for the caps of isApiCallAllowed. */
        private val apiCallCount = java.util.concurrent.atomic.AtomicInteger()

        /**
         * These five forward under other names. The four "record"/"success" forms all go to
         * countApiCall, so they only move the counter for getcid and centerdict urls, whatever the
         * name says. The last one only checks the cap.
         */
        fun recordApiCall(url: String) = countApiCall(url)
        fun recordNetworkTimes(url: String) = countApiCall(url)
        fun onApiCallSucceeded(url: String) = countApiCall(url)
        fun onApiCallSuccess(url: String) = countApiCall(url)
        fun onApiCallLimitedCheck(url: String): Boolean = isApiCallAllowed(url)

        /**
         * A null call is a no-op. Anything thrown by cancel is logged and not passed on, so the
         * handle that streamAgent gives through onFinish can be called at any time.
         */
        fun cancelRequestCall(requestCall: okhttp3.Call?) {
            runCatching {
                requestCall?.cancel()
            }.onFailure {
                WelderexLogApi.exception(logTag, it, "aiStreamRequest() requestCall?.cancel()")
            }
        }

        /**
         * With org.json, putting a null value removes any existing "sentence" key rather than
         * storing null.
         */
        fun putSentence(cdata: JSONObject, sentence: String?) {
            cdata.put("sentence", sentence)
        }

        /**
         * Decodes one stream chunk as UTF-8 JSON and routes it by seq_id. -1 reports the
         * no-network prompt through onError, -2 calls back with true, and anything else calls back
         * with false. optString yields "" for a missing key, so {"seq_id":3,"data":"Hi"} gives
         * callback(false, "Hi", "").
         */
        fun handleStreamResponse(
            bytes: ByteArray?,
            onError: (Throwable) -> Unit,
            callback: (Boolean, String?, String?) -> Unit
        ) {
            // With null bytes every field stays null, and seqId being null matches neither -1 nor
            // -2, so the chunk ends up as callback(false, null, null).
            val jsonObject = if (bytes != null) JsonUtils.toJsonObject(String(bytes, Charsets.UTF_8)) else null
            val data = jsonObject?.optString("data")
            val thinkData = jsonObject?.optString("thinkdata")
            val state = jsonObject?.optString("state")
            val msg = jsonObject?.optString("msg")
            val seqId = jsonObject?.optInt("seq_id")
            // seq_id 为 -1 表示失败, 为 -2 时回调 true
            if (seqId == -1) {
                WelderexLogApi.eLog("[AI] aiStreamRequest() failed state=$state msg=$msg")
                val text = AppBaseApplication.instance.getString(R.string.hub_prompt_no_network)
                onError(IllegalStateException(text))
            } else if (seqId == -2) {
                callback(true, data, thinkData)
            } else {
                callback(false, data, thinkData)
            }
        }

        /**
         * Fills the mixsync request that syncAppData sends. cdata holds the page duration rows for
         * the current user whose state is not "0", plus one learning data set, picked by atype id.
         */
        fun buildMixSyncData(cdata: JSONObject) {
            cdata.put("action", "mixsync")
            cdata.put("dtype", WelderexAppEnvApi.atypeId.toString())
            val userData = JSONObject()
            // The key is "user_tag_learningduration" on most devices. On a wear device
            // WelderexAppUiApi.deviceType is appended, for example
            // "user_tag_learningduration_<deviceType>".
            val durationTag = "learningduration" +
                    if (WelderexAppUiApi.isWearDevice()) "_" + WelderexAppUiApi.deviceType else ""
            val tag = StringBuilder("user_tag")
            if (!durationTag.isNullOrEmpty()) {
                tag.append("_").append(durationTag)
            }
            val tagKey = tag.toString()
            val uid = WelderexAppAccountApi.currentLoginUserUid
            // The query and the version read run under the PageDurationManager lock. If any of
            // them throws, the error is logged and the partly filled result is still sent.
            val durationData = synchronized(PageDurationManager) {
                val result = JSONObject()
                try {
                    val db = DatabaseHolder.openDatabase(false)
                    val cursor = db?.rawQuery(
                        "select * from table_page_during_info where uid=? and state!=?;",
                        arrayOf(uid, "0")
                    )
                    // safeQuery hands the cursor to the reader, which is given result to fill. A
                    // null db gives a null cursor here.
                    WelderexAppDBApi.safeQuery(cursor, PageDurationReader(result))
                    val ver = SyncVersionStore.getVersion(uid, tagKey)
                    // A stored version without "|" gets the current ts prefixed: "42" is sent as
                    // "<ts>|42", while "1700|42" goes out unchanged. A null or empty version is
                    // put as is, and for null that means no "_ver" key at all.
                    result.put(
                        "_ver",
                        if (!ver.isNullOrEmpty() && !ver.contains("|")) "${WelderexAppEnvApi.ts}|$ver" else ver
                    )
                } catch (e: Exception) {
                    WelderexLogApi.exception(PageDurationManager.logTag, e)
                }
                result
            }
            userData.put(tagKey, durationData)
            // The atype id is compared as a string. This branch must agree with the one at the end
            // of syncAppData, which reads the reply under the same tag.
            if ("9201" == WelderexAppEnvApi.atypeId.toString()) {
                userData.put(
                    "user_tag_cbs_wrongset",
                    WelderexAppLearningApi.getLearningDataForSync("user_tag_cbs_wrongset")
                )
            } else {
                userData.put(
                    "user_tag_training",
                    WelderexAppLearningApi.getLearningDataForSync("user_tag_training")
                )
            }
            cdata.put("cdata", userData)
        }

        fun putGrants(cdata: JSONObject, grants: JSONArray) {
            cdata.put("grants", grants)
        }

        /**
         * Stores the feedback pages from a price page reply, but only when its state is 1. For
         * each entry with non-empty html, the entry's JSON goes under (key, key) with its md5, and
         * that record is what collectResourceUrls reads back later. The html, and url_prefix and
         * rules when they are non-empty, go under the same key. Entries that are null or have
         * empty html are skipped.
         */
        suspend fun saveFeedbackPages(api: PricePageBean) {
            if (api.state != 1) return
            if (!api.notice_page_feedback.isNullOrEmpty()) {
                for (key in api.notice_page_feedback!!.keys) {
                    val info = api.notice_page_feedback!![key] ?: continue
                    if (info.html.isNullOrEmpty()) continue
                    val json = resourceInfoToJson(api.notice_page_feedback!![key])
                    ResourceStore2.putString(key, key, json, info.md5)
                    // Notice pages keep their html as "ad_detail.html", while the page_feedback
                    // loop below stores it as "index.html".
                    ResourceStore2.putString(key, "ad_detail.html", info.html, null)
                    if (!info.url_prefix.isNullOrEmpty()) {
                        ResourceStore2.putString(key, "url_prefix", info.url_prefix, null)
                    }
                    if (!info.rules.isNullOrEmpty()) {
                        ResourceStore2.putString(key, "rules", info.rules, null)
                    }
                }
            }

            if (api.page_feedback != null && !api.page_feedback!!.isEmpty()) {
                for (key in api.page_feedback!!.keys) {
                    val info = api.page_feedback!![key] ?: continue
                    if (info.html.isNullOrEmpty()) continue
                    val json = resourceInfoToJson(api.page_feedback!![key])
                    ResourceStore2.putString(key, key, json, info.md5)
                    ResourceStore2.putString(key, "index.html", info.html, null)
                    if (!info.url_prefix.isNullOrEmpty()) {
                        ResourceStore2.putString(key, "url_prefix", info.url_prefix, null)
                    }
                    if (!info.rules.isNullOrEmpty()) {
                        ResourceStore2.putString(key, "rules", info.rules, null)
                    }
                }
            }
        }

        /**
         * For each primary key, reads back the JSON record that saveFeedbackPages stored under
         * (key, key). Every entry of its others and images lists becomes "primaryKey####entry", so
         * key "p1" with images ["a.png"] adds "p1####a.png". rv.element is only created once the
         * first entry is found, so it stays null when nothing is found.
         */
        suspend fun collectResourceUrls(
            list: List<String>,
            rv: Ref.ObjectRef<MutableList<String>?>
        ) {
            for (primaryKey in list) {
                // A failure on one key is logged and the loop goes on with the next key.
                runCatching {
                    val bytes = ResourceStore2.read(primaryKey, primaryKey)
                    val jsonStr = if (bytes == null) null else WelderexAppStringApi.getSafeString(bytes)
                    if (jsonStr != null && jsonStr.length > 0) {
                        val result = resourceInfoFromJson(jsonStr)
                        if (result != null) {
                            if (!result.others.isNullOrEmpty()) {
                                for (key in result.others!!) {
                                    if (rv.element == null) {
                                        rv.element = ArrayList()
                                    }
                                    rv.element!!.add("$primaryKey" + "####" + "$key")
                                }
                            }
                            if (!result.images.isNullOrEmpty()) {
                                for (key in result.images!!) {
                                    if (rv.element == null) {
                                        rv.element = ArrayList()
                                    }
                                    rv.element!!.add("$primaryKey" + "####" + "$key")
                                }
                            }
                        }
                    }
                }.onFailure {
                    WelderexLogApi.exception(logTag, it)
                }
            }
        }

        /**
         * key is both the url to download and the name it is stored under in domain, so a url that
         * is already stored is never fetched again. A failed download is only logged, which means
         * a later call will try it again.
         */
        suspend fun downloadPricePageResource(domain: String, key: String) {
            // 过滤已经存在的url
            if (ResourceStore2.read(domain, key) != null) {
                return
            }

            // 真实下载保存
            val data = WelderexAppRequestApi.downloadFileRequest(key)
            if (data == null) {
                WelderexLogApi.error(logTag, "getPricePageResource() url=$key download failed")
            } else {
                WelderexLogApi.debug(logTag, "getPricePageResource() url=$key download success")
                ResourceStore2.putBytes(domain, key, data)
            }
        }

        /**
         * A null info gives null. Serialization errors are logged and also give null.
         */
        private fun resourceInfoToJson(info: ProductResourceInfo?): String? {
            if (info == null) return null
            return runCatching {
                WelderexAppJsonApi.moshi.adapter(ProductResourceInfo::class.java)
                    .nullSafe()
                    .toJson(info)
            }.onFailure {
                WelderexLogApi.exception("WelderexAppJsonApi", it)
            }.getOrNull()
        }

        /**
         * An empty string gives null without parsing. A parse failure logs the input text and
         * gives null.
         */
        private fun resourceInfoFromJson(jsonStr: String): ProductResourceInfo? {
            if (jsonStr.isEmpty()) return null
            return runCatching {
                WelderexAppJsonApi.moshi.adapter(ProductResourceInfo::class.java)
                    .nullSafe()
                    .fromJson(jsonStr)
            }.onFailure {
                WelderexLogApi.exception(
                    "WelderexAppJsonApi",
                    it,
                    "fromJson() jsonStr=" + jsonStr + " type=" + ProductResourceInfo::class.java
                )
            }.getOrNull()
        }

        /**
         * Evaluated once, by SimpleNameProvider, on the first getAliyunAccessToken call. Many
         * calls below pass its value as the log tag.
         */
        private val aliyunAccessTokenLazy: Lazy<String?> = lazy(SimpleNameProvider)

        val activePageUrlMap = ConcurrentHashMap<String, Call>()

        fun getAliyunAccessToken(): String? = aliyunAccessTokenLazy.value

        /**
         * Signs domain + api with the current ts and posts through requestString. The result is
         * null when there is no client id, the request fails, or the reply has state -1.
         */
        fun request3(domain: String, api: String, cdataSetter: ((JSONObject) -> Unit)?): String? {
            val url = ApiUrls.apiRequestHelper.buildSignedUrl(domain, api, WelderexAppEnvApi.getTs())
            return requestString(url, cdataSetter)
        }

        /**
         * Only runs when a user is logged in. It sends buildMixSyncData's body and merges the
         * returned duration records into the local table, unless the local version is newer. It
         * then hands the learning data in the reply on, whether or not the merge ran.
         */
        fun syncAppData() {
            if (!WelderexAppAccountApi.isLogin) {
                WelderexLogApi.info(getAliyunAccessToken(), "appDataSync() failed isLogin=false")
                return
            }

            val sdata = request3("datacenter.", "user.php?") { buildMixSyncData(it) }
            if (sdata.isNullOrEmpty()) return

            // A reply without an "sdata" object throws here, and it is caught, so the method ends
            // without touching local data.
            val sdataObj: JSONObject = try {
                JSONObject(sdata).getJSONObject("sdata")
            } catch (e: Exception) {
                WelderexLogApi.exception(getAliyunAccessToken(), e)
                return
            } ?: return

            // This must build the same key as buildMixSyncData, because the server reply is read
            // under the tag that was sent.
            val devTag = "learningduration" + if (WelderexAppUiApi.isWearDevice) "_" + WelderexAppUiApi.deviceType else ""
            val userTagKey = "user_tag" + if (!devTag.isNullOrEmpty()) "_$devTag" else ""
            // When the tag is missing, an empty object is used. That still goes through the
            // version check and the state updates below.
            val data = sdataObj.optJSONObject(userTagKey) ?: JSONObject()

            val uid = WelderexAppAccountApi.currentLoginUserUid
            synchronized(SimpleNameHolder) {
                // Local data that is already newer than the server copy is kept as it is
                val versionCheck = runCatching {
                    val version = SyncVersionStore.getVersion(uid, userTagKey)
                    val version1 = version?.toIntOrNull() ?: 0
                    val version2 = data.optString("_ver")
                    val version3 = version2.substring(version2.lastIndexOf("|") + 1)
                    if (version1 <= 0 || version1 < version3.toInt()) {
                        false
                    } else {
                        WelderexLogApi.eLog(
                            "${SimpleNameHolder.simpleName}->handlerHistorySyncData()"
                                    + " dataTag=${userTagKey} oldVer=${version1} more than newVer=${version3}"
                        )
                        true
                    }
                }

                if (versionCheck.getOrNull() == true) {
                    WelderexAppDBApi.commitTransaction(null)
                } else {
                    versionCheck.exceptionOrNull()?.let {
                        WelderexLogApi.exception(SimpleNameHolder.simpleName, it)
                    }

                    // Every change below runs in one write transaction. setTransactionSuccessful
                    // is reached only if every statement runs without throwing.
                    var database: SQLiteDatabase? = null
                    try {
                        database = DbUtils.DbHelper.openDatabase(true)
                        database?.beginTransaction()
                        val jsonKeyIterable = data.keys()
                        // Keys are "_ver", a numeric zero_time (type 0), or "zeroTime_type".
                        // Values look like "duration|…|modifyTime", and a trailing "|" means the
                        // row is deleted.
                        for (zeroTime in jsonKeyIterable) {
                            val durationDesc = data.getString(zeroTime)
                            if (zeroTime.isEmpty() || durationDesc.isNullOrEmpty()) continue

                            if (zeroTime == "_ver") {
                                val version = durationDesc.substring(durationDesc.lastIndexOf("|") + 1)
                                SyncVersionStore.saveVersion(uid, userTagKey, version)
                            } else if (WelderexAppStringApi.isNumber(zeroTime)) {
                                if (durationDesc.endsWith("|")) {
                                    database?.execSQL(
                                        "delete from table_page_during_info where uid=? and zero_time=?;",
                                        arrayOf(uid, zeroTime)
                                    )
                                } else {
                                    // For "120|1700", duration is the text before the first "|"
                                    // and modify_time the text after the last, so 120 is stored as
                                    // 120000 with modify_time "1700". Rows written here get state
                                    // 0.
                                    val modifyTime = durationDesc.substring(durationDesc.lastIndexOf("|") + 1)
                                    val duration = durationDesc.substring(0, durationDesc.indexOf("|"))
                                    database?.execSQL(
                                        "replace into table_page_during_info" +
                                                "(uid,duration,zero_time,modify_time,state,type) values (?,?,?,?,?,?);",
                                        arrayOf(uid, duration.toLong() * 1000, zeroTime, modifyTime, 0, 0)
                                    )
                                }
                            } else if (zeroTime.contains("_")) {
                                // For "1700_2", zero_time is "1700" and type "2". Any further
                                // parts are ignored. The delete below matches on uid and zero_time
                                // only, so it removes that zero_time's rows of every type.
                                val tmpArray = zeroTime.split("_")
                                val zeroTime = tmpArray[0]
                                val type = tmpArray[1]
                                if (durationDesc.endsWith("|")) {
                                    database?.execSQL(
                                        "delete from table_page_during_info where uid=? and zero_time=?;",
                                        arrayOf(uid, zeroTime)
                                    )
                                } else {
                                    val modifyTime = durationDesc.substring(durationDesc.lastIndexOf("|") + 1)
                                    val duration = durationDesc.substring(0, durationDesc.indexOf("|"))
                                    database?.execSQL(
                                        "replace into table_page_during_info"
                                                + "(uid,duration,zero_time,modify_time,state,type) values (?,?,?,?,?,?);",
                                        arrayOf<Any>(uid, duration.toLong() * 1000, zeroTime, modifyTime, 0, type)
                                    )
                                }
                            }
                        }

                        // After the merge, rows in state 3 are removed and every other row of this
                        // user is set back to state 0, so buildMixSyncData will not send them
                        // again.
                        database?.execSQL(
                            "delete from table_page_during_info where uid=? and state=?;",
                            arrayOf<Any>(uid, 3)
                        )
                        database?.execSQL(
                            "update table_page_during_info set state=? where uid=? and state!=?;",
                            arrayOf<Any>(0, uid, 0)
                        )
                        database?.setTransactionSuccessful()
                    } catch (e: Exception) {
                        WelderexLogApi.exception(SimpleNameHolder.simpleName, e)
                    } finally {
                        WelderexAppDBApi.commitTransaction(database)
                    }
                }
            }

            // This picks the same atype id branch as buildMixSyncData. A missing object is passed
            // on as an empty one.
            if (WelderexAppEnvApi.getAtypeId() == 9201) {
                val obj = sdataObj.optJSONObject("user_tag_cbs_wrongset") ?: JSONObject()
                WelderexAppLearningApi.handlerLearningDataSyncData(obj, "user_tag_cbs_wrongset")
            } else {
                val obj = sdataObj.optJSONObject("user_tag_training") ?: JSONObject()
                WelderexAppLearningApi.handlerLearningDataSyncData(obj, "user_tag_training")
            }
        }

        /**
         * When needCdata is set, it builds the usual account/cid body and opens a stream that
         * ResponseParser feeds into onMessage and onError. Without it, it makes one blocking
         * request3 call and reports the whole reply as a single message. onFinish is only used in
         * the streaming mode.
         */
        fun streamAgent(
            needCdata: Boolean,
            agent: AgentRequest,
            prompt: String,
            onMessage: (Boolean, String?, String?) -> Unit,
            onError: (Throwable) -> Unit,
            onFinish: ((() -> Unit) -> Unit)?,
            cdataSetter: ((JSONObject) -> Unit)?
        ) {
            var call: okhttp3.Call? = null

            val requestType = agent.path

            if (needCdata) {
                // A caller's setter replaces the default one, so in that case the prompt is not
                // added as "sentence" unless the setter adds it.
                val cdataSetter1: (JSONObject) -> Unit = cdataSetter ?: { putSentence(it, prompt) }

                val streamDelegate = ResponseParser(onError, onMessage)
                val serverUrl = ApiUrls.apiRequestHelper.buildSignedUrl("agentify.", requestType, WelderexAppEnvApi.getTs())
                try {
                    val accountInfo = WelderexAppAccountApi.loginUserInfo

                    val cdata = JSONObject()
                    if (accountInfo != null && !accountInfo.uid.isNullOrEmpty() && accountInfo.uid != "0") {
                        cdata.put("uid", accountInfo.uid)
                        cdata.put("auth", accountInfo.auth)
                        cdata.put("mob", accountInfo.mobile)
                    }

                    // Without a client id no stream is opened and call stays null. onFinish still
                    // gets a handle, whose cancel then does nothing.
                    val cid = getClientId()
                    if (!cid.isNullOrEmpty()) {
                        cdata.put("cid", cid)
                        ApiUrls.apiRequestHelper.addCommonParams(cdata)
                        cdataSetter1(cdata)

                        call = WelderexRequestClient.streamRequestNetData(
                            serverUrl,
                            cdata.toString(),
                            true,
                            true,
                            null,
                            streamDelegate,
                            onError
                        )
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(getAliyunAccessToken(), e)
                }

                // Hands the caller a way to cancel the running stream
                onFinish?.invoke { cancelRequestCall(call) }
            } else {

                val sdata = request3(
                    "agentify.",
                    requestType,
                    { putSentence(it, prompt) }
                )
                // Success needs state 1. Otherwise onError gets the reply's msg, which is "" when
                // msg is missing, the reply is not JSON, or request3 returned null.
                val sdataObj = if (sdata != null) JsonUtils.toJsonObject(sdata) else null
                val state = sdataObj?.optInt("state")
                if (state != null && state == 1) {
                    onMessage(true, sdata, null)
                } else {
                    onError(IllegalStateException(sdataObj?.optString("msg") ?: ""))
                }
            }
        }

        /** [getClientId] under the name the account requests use. */
        fun getCid(): String? = getClientId()

        /**
         * Returns the cached id when there is one. Otherwise it posts device data to uc getcid,
         * caches the returned cid and records the ts under "00681". The lock keeps concurrent
         * callers from fetching at the same time.
         */
        @Synchronized
        fun getClientId(): String? {
            val cid = try {
                val clientId = WelderexAppEnvApi.getClientId()
                if (!clientId.isNullOrEmpty()) {
                    // This return leaves the method straight away, skipping the assignment to cid
                    // below.
                    return clientId
                }

                val cdata = JSONObject()

                val dtypeId = WelderexAppEnvApi.getAtypeId()
                val chn = WelderexAppEnvApi.getMetaValueData("UMENG_CHANNEL")
                // The token is the md5 helper's output for "n" + atype id + channel + "dct".
                val signature = Md5Util.instance.md5("n$dtypeId${chn}dct")

                // Build.VERSION.RELEASE is URL-encoded, so a space becomes "+". If the charset is
                // unsupported, the raw release string is used.
                val os = try {
                    URLEncoder.encode(Build.VERSION.RELEASE, Charsets.UTF_8.name())
                } catch (e: UnsupportedEncodingException) {
                    WelderexLogApi.exception(getAliyunAccessToken(), e)
                    Build.VERSION.RELEASE
                }
                cdata.put("pf", "n")
                cdata.put("dtype", dtypeId)
                cdata.put("chn", chn)
                cdata.put("token", signature)
                cdata.put("ADID", WelderexAppEnvApi.getWelderexDeviceUUID())
                cdata.put("ver", AppInfo.VersionInfo.getVersionName())
                cdata.put("mod", Build.MODEL)
                cdata.put("os", os)
                // This second put replaces the Int dtype put above with its string form.
                cdata.put("dtype", WelderexAppEnvApi.getAtypeId().toString())
                cdata.put("atype", WelderexAppEnvApi.getAtypeId().toString())
                cdata.put("app_type", "s")
                cdata.put("device_name", WelderexAppEnvApi.getSystemProperties("ro.product.name", ""))
                cdata.put("deviceType", WelderexAppUiApi.deviceType)

                val serverUrl =
                    ApiUrls.apiRequestHelper.buildSignedUrl("uc.", "getcid.php?", WelderexAppEnvApi.getTs())

                // A null reply, whether from the cap, the privacy check or the network, gives
                // null.
                val cidRequestBean = requestServerData<CidRequestBean>(serverUrl, cdata.toString()) ?: return null
                if (cidRequestBean.state == 1) {
                    // State 1 with an empty cid gives null, and nothing is cached.
                    if (cidRequestBean.cid.isNullOrEmpty()) return null

                    KeyValueStore.SharedPrefsUtil.putValue("00681", WelderexAppEnvApi.getTs())
                    WelderexAppEnvApi.setClientId(cidRequestBean.cid)
                    WelderexAppEnvApi.getClientId()
                } else if (cidRequestBean.state == -1) {
                    // State -1 sets the server time (0 if it cannot be parsed) and retries by
                    // recursion. Each -1 reply is non-null and so is counted, and once the shared
                    // counter reaches 10 the getcid request is refused and this returns null. That
                    // bounds the retries.
                    val calibrationTime = cidRequestBean.servertime?.toLongOrNull() ?: 0L
                    WelderexAppEnvApi.setServertime(calibrationTime)
                    WelderexLogApi.nLog("abnormal local time and calibrationTime(request() domain=uc. api=getcid.php?).")
                    getClientId()
                } else {
                    null
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(getAliyunAccessToken(), e)
                null
            }
            return cid
        }

        /**
         * Posts the standard body and returns the raw reply text. A reply with state -1 sets the
         * server time and gives null, with no retry. A reply that does not parse into
         * AppBaseRequestBean is returned unchanged.
         */
        fun requestString(url: String, cdataSetter: ((JSONObject) -> Unit)?): String? {
            try {
                val accountInfo = WelderexAppAccountApi.loginUserInfo

                val cdata = JSONObject()
                if (accountInfo != null && !accountInfo.uid.isNullOrEmpty() && accountInfo.uid != "0") {
                    cdata.put("uid", accountInfo.uid)
                    cdata.put("auth", accountInfo.auth)
                    cdata.put("mob", accountInfo.mobile)
                }

                val cid = getClientId()
                // Without a client id no request is sent.
                if (cid.isNullOrEmpty()) return null
                cdata.put("cid", cid)
                ApiUrls.apiRequestHelper.addCommonParams(cdata)
                cdataSetter?.invoke(cdata)

                var sdata = requestServerData<String>(url, cdata.toString())
                if (sdata != null) {
                    val sdataBean = parseJson<AppBaseRequestBean>(sdata)
                    if (sdataBean != null && sdataBean.state == -1) {
                        WelderexAppEnvApi.setServertime(sdataBean.servertime?.toLongOrNull() ?: 0L)
                        WelderexLogApi.nLog("abnormal local time and calibrationTime(request() url=$url).")

                        sdata = null
                    }
                    return sdata
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(getAliyunAccessToken(), e)
            }

            return null
        }

        /**
         * Posts the log text itself as the body, compressed. The framework must be initialized and
         * a client id must exist, although the cid is not put into the body. Only a reply with
         * state 1 gives true. Empty input, no reply, bad JSON or any other state gives false.
         */
        fun uploadClientLog(clientLog: String?): Boolean {
            if (clientLog.isNullOrEmpty()) return false

            if (!AppBaseApplication.frameworkInitialized) return false

            try {
                val cid = getClientId()
                if (cid.isNullOrEmpty()) return false

                val serverUrl =
                    ApiUrls.apiRequestHelper.buildSignedUrl("log.", "clientlog.php?", WelderexAppEnvApi.getTs())

                // requestDataBytes only checks the privacy agreement, so this call is neither
                // capped nor counted.
                val sdata = requestDataBytes(
                    serverUrl,
                    clientLog.toByteArray(Charsets.UTF_8),
                    compress = true
                )

                if (sdata != null) {
                    val sdataObj: JSONObject? = try {
                        JSONObject(sdata)
                    } catch (e: Exception) {
                        WelderexLogApi.exception(getAliyunAccessToken(), e)
                        null
                    }

                    val state = sdataObj?.optInt("state")
                    if (state != null && state == 1) return true

                    if (state != null && state == -1) {
                        val servertime = sdataObj!!.optString("servertime")
                        WelderexAppEnvApi.setServertime(servertime.toLongOrNull() ?: 0L)
                        WelderexLogApi.nLog("abnormal local time and calibrationTime.")
                        // A -1 reply only recalibrates the server time and returns false, with no
                        // retry. The clientlog url is not capped by isApiCallAllowed.
                        return false
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(getAliyunAccessToken(), e)
            }

            return false
        }

        /**
         * An empty array gives false without a request. On state 1 it stores the granted orders,
         * the openId under "0039" and the payment flags, using 0, false or "" for missing fields.
         * jsonBeanRequest's fallback bean has state -17, which gives false.
         */
        fun verifyGrant(grantInfoJsonArray: JSONArray): Boolean {
            if (grantInfoJsonArray.length() == 0) return false

            try {
                val bean = jsonBeanRequest<VerifyRequestBean>(
                    "grant.",
                    "verify.php?",
                    { putGrants(it, grantInfoJsonArray) }
                )
                if (bean.state == 1) {
                    val grantGoodsInfoMap = bean.sdata
                    if (grantGoodsInfoMap != null) {
                        // The list is built from the map's values, in key order.
                        val grantGoodsInfoList = ArrayList(grantGoodsInfoMap.keys.map { grantGoodsInfoMap[it] })
                        OrderInfoDao.saveOrderInfoList(grantGoodsInfoList)
                    }
                    if (!bean.openId.isNullOrEmpty()) {
                        KeyValueStore.SharedPrefsUtil.putValue("0039", bean.openId!!)
                    }

                    val upcouponLimit = bean.upcouponLimit ?: false
                    PreferenceValue.putPreference(0, upcouponLimit, "1204")
                    WelderexAppAuthApi.setUserPaymentSignStatus(bean.signstatus ?: 0)
                    WelderexAppAuthApi.setUserPaymentSignType(bean.signtype ?: 0)
                    WelderexAppAuthApi.setUserPaymentUpcouponCert(bean.upcouponCert ?: "")
                    WelderexAppAuthApi.setUserPaymentUnlimitedCert(bean.unlimitedCert ?: "")
                    WelderexAppAuthApi.setUserUnlimitedCertLastTs(bean.unlimitedCertlastts ?: "")
                    WelderexAppAuthApi.setUserLegacyDictionaryAuth(bean.upcouponCertList)
                    WelderexAppAuthApi.setOneYearMembershipFromBookScan(bean.oneYearMembership ?: false)
                    WelderexAppAuthApi.setLimitedPurchaseQuantityList(bean.hadbuyquantityList)
                    WelderexAppAuthApi.setComposeMaxTimes(bean.composeMaxtimes)

                    return true
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(getAliyunAccessToken(), e)
            }

            return false
        }

        fun renewMembership(
            productId: String?,
            payAmount: String?,
            authType: String?
        ): ReNewBean {
            // The request runs when a product id is given or a user is logged in. Otherwise no
            // request is made and a local bean with state 1 is returned.
            if (!productId.isNullOrEmpty() || WelderexAppAccountApi.isLogin) {
                val bean = jsonBeanRequest<ReNewBean>(
                    "passport.",
                    "renew.php?",
                    RenewParamsSetter(productId, payAmount, authType)
                )
                if (bean.state == 1) {
                    val loginUserInfo = WelderexAppAccountApi.loginUserInfo
                    // Only uid and auth are replaced on the saved user info. When nobody is logged
                    // in, saveUserInfo receives null.
                    loginUserInfo?.uid = bean.uid
                    loginUserInfo?.auth = bean.auth
                    WelderexAppAccountApi.saveUserInfo(loginUserInfo)

                    // A positive refresh stores the server time plus refresh × 1000 under "0015".
                    // Zero or a negative refresh leaves that value unchanged.
                    if (bean.refresh > 0) {
                        KeyValueStore.SharedPrefsUtil.putValue(
                            "0015",
                            WelderexAppEnvApi.getServertime() + (bean.refresh * 1000)
                        )
                    }

                    // The "<package>.account.status.receiver" broadcast, the notifier and the
                    // account sync task run only for a renewal with a product id.
                    if (!productId.isNullOrEmpty()) {
                        val action = String.format(
                            "%s.account.status.receiver",
                            AppBaseApplication.instance.packageName
                        )
                        val intent = Intent(action)
                        intent.putExtra("user_is_login", true)
                        AppBaseApplication.instance.sendBroadcast(intent)
                        AccountStateNotifier.notifyChanged()

                        WelderexAppThreadApi.executeTask(AccountSyncTask.instance)
                    }
                }
                return bean
            }

            val bean = ReNewBean()
            bean.state = 1
            return bean
        }

        /**
         * Sends the order through request3 and wraps the reply. States 1 and 4 also carry the full
         * reply JSON. Other states carry only state, msg and order_id. No reply, an empty reply,
         * invalid JSON, a missing state or a -1 reply (which request3 turns into null) all give
         * state -17 with the no-network prompt.
         */
        fun createOrder(
            grants: List<String>,
            ctype: String,
            payType: String?,
            renewStatus: Boolean?,
            loadedPriceData: JSONArray?,
            isHalfYear: Boolean,
            openId: String?,
            computingAuth: String?
        ): OrderRequestBean {
            val orderSdata = request3(
                "pay.",
                "order.php?",
                OrderParamsSetter(
                    grants,
                    ctype,
                    payType,
                    renewStatus,
                    loadedPriceData,
                    isHalfYear,
                    computingAuth,
                    openId
                )
            )
            if (!orderSdata.isNullOrEmpty()) {
                val orderData: JSONObject? = try {
                    JSONObject(orderSdata)
                } catch (e: Exception) {
                    WelderexLogApi.exception(getAliyunAccessToken(), e)
                    null
                }
                if (orderData != null && !orderData.isNull("state")) {
                    val state: Int = orderData.optInt("state")
                    val msg = orderData.optString("msg")
                    val orderId = orderData.optString("order_id")

                    val orderBean = OrderRequestBean()
                    if (state == 1 || state == 4) {
                        orderBean.orderData = orderData
                        orderBean.state = state
                        orderBean.msg = msg
                        orderBean.orderId = orderId
                    } else {
                        orderBean.state = state
                        orderBean.msg = msg
                        orderBean.orderId = orderId
                    }
                    return orderBean
                }
            }

            val orderBean = OrderRequestBean()
            orderBean.state = -17
            orderBean.msg = AppBaseApplication.instance.getString(R.string.hub_prompt_no_network)
            return orderBean
        }

        /**
         * Four IO steps run one after another, since each withContext suspends until its block
         * ends. First the price page is fetched, then DictionarySyncer receives it (possibly
         * null), then resource urls are collected for dtypeIds, and then they are downloaded. An
         * empty or null dtypeIds list stops before any request.
         */
        suspend fun pricePage(pageType: String, dtypeIds: List<String>?) {
            if (dtypeIds.isNullOrEmpty()) {
                WelderexLogApi.nLog("pricePage() failed pageType=$pageType dtypeIds is null")
                return
            }

            val pricePageBean: PricePageBean? =
                withContext(Dispatchers.IO, ContentFetcher(pageType, dtypeIds, null))

            withContext(Dispatchers.IO, DictionarySyncer(pricePageBean, null))

            // Shared between the collecting and the downloading step
            val urlSet = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO, ResourceCollector(dtypeIds, urlSet, null))

            withContext(Dispatchers.IO, FileDownloader(urlSet, null))
        }

        /**
         * Same body building as requestString, but the raw reply bytes are returned and there is
         * no state -1 handling.
         */
        fun requestBytes(url: String, cdataSetter: ((JSONObject) -> Unit)?): ByteArray? {
            try {
                val accountInfo = WelderexAppAccountApi.loginUserInfo

                val cdata = JSONObject()
                if (accountInfo != null && !accountInfo.uid.isNullOrEmpty() && accountInfo.uid != "0") {
                    cdata.put("uid", accountInfo.uid)
                    cdata.put("auth", accountInfo.auth)
                    cdata.put("mob", accountInfo.mobile)
                }

                val cid = getClientId()
                if (cid.isNullOrEmpty()) return null
                cdata.put("cid", cid)
                ApiUrls.apiRequestHelper.addCommonParams(cdata)
                cdataSetter?.invoke(cdata)

                return requestServerData<ByteArray>(url, cdata.toString())
            } catch (e: Exception) {
                WelderexLogApi.exception(getAliyunAccessToken(), e)
            }

            return null
        }

        // getcid and centerdict calls are capped by the shared api call counter
        fun isApiCallAllowed(url: String): Boolean =
            if (url.contains("getcid.php?")) {
                // The one counter covers both urls. After 10 counted calls of either kind, getcid
                // is refused while centerdict is still allowed up to 100. Any other url is always
                // allowed.
                apiCallCount.get() < 10
            } else if (url.contains("centerdict.php?")) {
                apiCallCount.get() < 100
            } else {
                true
            }

        /**
         * Only getcid and centerdict urls move the counter. Nothing in this class resets it, so
         * the caps hold for the rest of the process.
         */
        fun countApiCall(pageUrl: String) {
            if (pageUrl.contains("getcid.php?")) {
                apiCallCount.incrementAndGet()
            } else if (pageUrl.contains("centerdict.php?")) {
                apiCallCount.incrementAndGet()
            }
        }

        /**
         * Only the privacy agreement is checked here. These direct senders are not capped by
         * isApiCallAllowed and are not counted.
         */
        fun requestDataBytes(serverUrl: String?, cdata: ByteArray, compress: Boolean = true): String? =
            if (!WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$serverUrl")
                null
            } else {
                WelderexRequestClient.requestNetData(serverUrl, cdata, compress)
            }

        /**
         * String form of the gated send. Compression and encryption default to on, and onSent is
         * passed to the client as given.
         */
        fun requestData(
            serverUrl: String?,
            cdata: String,
            compress: Boolean = true,
            encrypt: Boolean = true,
            onSent: ((String) -> Unit)? = null
        ): String? =
            if (!WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$serverUrl")
                null
            } else {
                WelderexRequestClient.requestNetData(serverUrl, cdata, compress, encrypt, onSent)
            }

        /**
         * Raw-bytes form of the gated send, returning the client's response info instead of text.
         */
        fun requestDataV5(serverUrl: String?, cdata: ByteArray?): WelderexResponseInfo? =
            if (!WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$serverUrl")
                null
            } else {
                WelderexRequestClient.requestNetDataV5(serverUrl, cdata)
            }

        /**
         * Gated send whose reply comes back as bytes, with the same defaults as requestData.
         */
        fun requestBuffer(
            serverUrl: String?,
            cdata: String?,
            compress: Boolean = true,
            encrypt: Boolean = true,
            onSent: ((String) -> Unit)? = null
        ): ByteArray? =
            if (!WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$serverUrl")
                null
            } else {
                WelderexRequestClient.requestNetBuffer(serverUrl, cdata, compress, encrypt, onSent)
            }

        /**
         * Reified, so the Moshi adapter can be looked up for T. Empty text gives null. A parse
         * failure is logged with the input and gives null.
         */
        private inline fun <reified T> parseJson(jsonStr: String): T? {
            if (jsonStr.isEmpty()) return null
            val result = runCatching {
                WelderexAppJsonApi.moshi.adapter(T::class.java).nullSafe().fromJson(jsonStr)
            }
            result.exceptionOrNull()?.let {
                WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$jsonStr type=${T::class.java}")
            }
            return result.getOrNull()
        }

        // Byte arrays come back raw, strings as they are, anything else is parsed from json
        private inline fun <reified T> requestServerData(url: String?, cdata: String): T? {
            // An empty url is refused before the cap or the privacy agreement is checked. The cap
            // is checked first, so a capped call logs only the cap message.
            if (url.isNullOrEmpty()) return null
            if (!isApiCallAllowed(url)) {
                WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                return null
            }
            if (!WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$url")
                return null
            }

            // For T = ByteArray the buffer request is used. For String the reply text is returned
            // as is. For a bean such as CidRequestBean the text is parsed, and parse failures give
            // null.
            val result: T? = if (T::class.java == ByteArray::class.java) {
                WelderexRequestClient.requestNetBuffer(url, cdata, true, true) as? T
            } else {
                val sdata = WelderexRequestClient.requestNetData(url, cdata, true, true)
                if (sdata.isNullOrEmpty()) {
                    null
                } else if (T::class.java == String::class.java) {
                    sdata as? T
                } else {
                    try {
                        parseJson<T>(sdata)
                    } catch (e: Exception) {
                        WelderexLogApi.eLog("${getAliyunAccessToken()}->requestServerData() url=$url sdata=$sdata")
                        WelderexLogApi.exception(getAliyunAccessToken(), e)
                        null
                    }
                }
            }
            // Only a non-null result is counted, so failed or refused calls do not use up the
            // getcid/centerdict cap.
            if (result != null) {
                countApiCall(url)
            }
            return result
        }

        // Falls back to a bean with state -17 and the no-network prompt
        private inline fun <reified T : AppBaseRequestBean> jsonBeanRequest(
            domain: String,
            api: String,
            cdataSetter: (JSONObject) -> Unit
        ): T {
            // Builds the standard body, with the caller's setter last so it can override the
            // common params. It returns the parsed bean unless its state is -1. A -1 reply sets
            // the server time and then falls through to the fallback, so callers see -17 rather
            // than -1.
            val serverUrl = ApiUrls.apiRequestHelper.buildSignedUrl(domain, api, WelderexAppEnvApi.getTs())
            try {
                WelderexLogApi.debug(
                    getAliyunAccessToken(),
                    "jsonBeanRequest() T::class.java=${T::class.java}" +
                            " must be child of [com.welderex.framework.repo.network.pojo.AppBaseRequestBean]"
                )
                val accountInfo = WelderexAppAccountApi.loginUserInfo

                val cdata = JSONObject()
                if (accountInfo != null && !accountInfo.uid.isNullOrEmpty() && accountInfo.uid != "0") {
                    cdata.put("uid", accountInfo.uid)
                    cdata.put("auth", accountInfo.auth)
                    cdata.put("mob", accountInfo.mobile)
                }

                val cid = getClientId()
                // Without a client id no request is sent, and the fallback bean is returned.
                if (!cid.isNullOrEmpty()) {
                    cdata.put("cid", cid)
                    ApiUrls.apiRequestHelper.addCommonParams(cdata)
                    cdataSetter(cdata)

                    val bean = requestServerData<T>(serverUrl, cdata.toString())
                    if (bean != null) {
                        if (bean.state != -1) return bean
                        WelderexAppEnvApi.setServertime(bean.servertime?.toLongOrNull() ?: 0L)
                        WelderexLogApi.nLog("abnormal local time and calibrationTime(request() url=$serverUrl).")
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(getAliyunAccessToken(), e)
            }

            // T must have a public no-argument constructor. newInstance runs outside the try, so
            // if it fails, that exception reaches the caller.
            val bean = T::class.java.newInstance()
            bean.state = -17
            bean.msg = AppBaseApplication.instance.getString(R.string.hub_prompt_no_network)
            return bean
        }
    }
}
