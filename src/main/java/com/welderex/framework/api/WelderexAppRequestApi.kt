package com.welderex.framework.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.db.pojo.AppFeedbackInfo
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.framework.repo.network.pojo.AppTtsInfo
import com.welderex.framework.repo.network.pojo.AppVodInfo
import com.welderex.framework.repo.network.pojo.OrderRequestBean
import com.welderex.framework.repo.network.pojo.PayReceiptNotifyBean
import com.welderex.framework.repo.network.pojo.UploadRequestBean
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import com.welderex.request.pojo.WelderexResponseInfo
import cn.telleto.android.digitize.repo.network.RequestApi
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import welderex.hub.ApiUrls
import welderex.hub.FeedbackMessageStore
import welderex.hub.FeedbackMessageSync
import welderex.hub.FileOperationCallback
import welderex.hub.HubRequestManager
import welderex.hub.PreferenceValue
import java.io.File
import java.io.FileOutputStream

/**
 * The app's server requests. Each call posts its request data (uid/auth/cid and the common
 * parameters, added by HubRequestManager) to the host the app's settings and DNS table give and
 * reads the JSON answer; when the server can't be reached the answer is the local "no network"
 * bean (state -17), null or false, which is the callers' error path.
 */
class WelderexAppRequestApi {
    companion object {

        private const val TAG = "WelderexAppRequestApi"

        /** Result of the educational-device authorization. */
        class DeviceAuthInfo(private val state: Int, private val msg: String?) {
            fun getState(): Int = state
            fun getMsg(): String? = msg
            fun getDeviceAuthStatus(): Boolean = state == 1
        }

        private fun noNetworkMessage(): String = try {
            AppBaseApplication.application.getString(welderex.hub.R.string.hub_prompt_no_network)
        } catch (e: Exception) {
            ""
        }

        private fun <T : AppBaseRequestBean> parseBean(json: String?, type: Class<T>): T {
            val bean = if (json.isNullOrEmpty()) null else WelderexAppJsonApi.fromJson<T>(json, type)
            return bean ?: type.getDeclaredConstructor().newInstance().apply {
                state = -17
                msg = noNetworkMessage()
            }
        }

        private fun <T : AppBaseRequestBean> beanRequest(domain: String, api: String, type: Class<T>, setter: (JSONObject) -> Unit): T =
            parseBean(HubRequestManager.request3(domain, api, setter), type)

        // ------------------------------------------------------------ network / ids

        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean {
            val cm = (context ?: AppBaseApplication.application).getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        /** The client id the server gave this install (asked for once, then stored). */
        @JvmStatic
        fun getCid(): String? = HubRequestManager.getClientId()

        val cid: String?
            @JvmName("cidValue") get() = getCid()

        // ------------------------------------------------------------ generic requests

        /** Posts to [domain] + [api] with the request data [cdataSetter] fills in; the answer text. */
        fun stringRequest(domain: String, api: String, cdataSetter: ((JSONObject) -> Unit)?): String? =
            HubRequestManager.request3(domain, api, cdataSetter)

        /** Posts [cdata] as it is to a full [url]; the answer text. */
        fun stringRequest(url: String, cdata: String?, compress: Boolean, encrypt: Boolean): String? =
            WelderexRequestClient.requestNetData(url, cdata, compress, encrypt)

        /** Posts to a full [url] and reads the answer as [T]; the "no network" bean on failure. */
        inline fun <reified T : AppBaseRequestBean> jsonBeanRequest(url: String, noinline cdataSetter: (JSONObject) -> Unit): T =
            jsonBeanRequest(url, T::class.java, cdataSetter)

        fun <T : AppBaseRequestBean> jsonBeanRequest(url: String, type: Class<T>, cdataSetter: (JSONObject) -> Unit): T =
            parseBean(HubRequestManager.requestString(url, cdataSetter), type)

        // ------------------------------------------------------------ files

        private fun fetch(url: String?, progress: ((Long, Long) -> Unit)? = null, sink: (ByteArray) -> Unit = {}): ByteArray? {
            if (url.isNullOrEmpty()) return null
            return try {
                WelderexRequestClient.appFileOkHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) {
                        WelderexLogApi.wLog("$TAG->download failed url=$url code=${response.code}")
                        return null
                    }
                    val body = response.body ?: return null
                    val total = body.contentLength()
                    val out = java.io.ByteArrayOutputStream()
                    val buffer = ByteArray(16 * 1024)
                    var written = 0L
                    body.byteStream().use { input ->
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            written += n
                            progress?.invoke(written, total)
                        }
                    }
                    out.toByteArray().also(sink)
                }
            } catch (e: Exception) {
                WelderexLogApi.wLog("$TAG->download failed url=$url e=$e")
                null
            }
        }

        private fun save(bytes: ByteArray, path: String): String? = try {
            val file = File(path)
            file.parentFile?.mkdirs()
            val tmp = File("$path.tmp")
            FileOutputStream(tmp).use { it.write(bytes) }
            if (file.exists()) file.delete()
            if (tmp.renameTo(file)) path else null
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e, "save() path=$path")
            null
        }

        /** The bytes at [url], or null. */
        fun downloadFileRequest(url: String?): ByteArray? = fetch(url)

        /** Downloads [url] to [filePath]; the saved path, or null. */
        fun downloadFileRequest(url: String?, filePath: String?): String? {
            if (filePath.isNullOrEmpty()) return null
            val bytes = fetch(url) ?: return null
            return save(bytes, filePath)
        }

        fun downloadFileRequest(url: String?, filePath: String?, progress: ((Long, Long) -> Unit)?): String? {
            if (filePath.isNullOrEmpty()) return null
            val bytes = fetch(url, progress) ?: return null
            return save(bytes, filePath)
        }

        /** Downloads [url] into [file] on a background thread and reports to [callback]. */
        fun startWelderexFileDownloadAsync(url: String?, file: File, callback: FileOperationCallback?) {
            WelderexAppThreadApi.executeTask {
                try {
                    val bytes = fetch(url, { written, total ->
                        if (total > 0) callback?.showMessage((written * 100 / total).toInt(), url ?: "")
                    }) ?: throw java.io.IOException("download failed url=$url")
                    save(bytes, file.absolutePath) ?: throw java.io.IOException("save failed ${file.absolutePath}")
                    callback?.onFileSaved(file, url ?: "")
                } catch (e: Exception) {
                    callback?.logError(url ?: "", e)
                }
            }
        }

        /** Downloads a lexicon package ([fileUrl] names it) into the app's download folder. */
        fun startDownload(downloadUrl: String?, fileUrl: String) {
            WelderexAppThreadApi.executeTask {
                val dir = WelderexAppFileApi.getFileStoragePath("download/") ?: return@executeTask
                downloadFileRequest(downloadUrl, dir + fileUrl.substringAfterLast('/'))
            }
        }

        /** Uploads bytes (for example a recording); the server's answer (state and the file's url). */
        fun uploadFileRequest(compress: Boolean, data: ByteArray?, atype: String, type: Int): UploadRequestBean? {
            if (data == null || data.isEmpty()) return null
            val url = ApiUrls.ApiRequestHelper.buildSignedUrl("asr.", "upload.php?", WelderexAppEnvApi.ts) + "&utype=$type&uatype=$atype"
            return parseBean(WelderexRequestClient.requestNetData(url, data, compress), UploadRequestBean::class.java)
        }

        // ------------------------------------------------------------ logs and statistics

        fun uploadLogData(logData: String): Boolean = HubRequestManager.uploadClientLog(logData)

        /** Sends the collected statistic events; true when the server accepted them. */
        fun uploadAppStatisticData(array: JSONArray?): Boolean {
            if (array == null || array.length() == 0) return false
            val answer = stringRequest("log.", "statistic.php?") { it.put("data", array) }
            return answer?.let { runCatching { JSONObject(it).optInt("state") == 1 }.getOrDefault(false) } ?: false
        }

        /** Sends the user's profile label (role, school stage, grade, majors: [WelderexAppEnvApi.userTagData]) to the account server. */
        fun uploadUserLabel() {
            stringRequest("passport.", "userlabel.php?") {
                it.put("uid", WelderexAppAccountApi.getCurrentLoginUserUid())
                it.put("label", WelderexAppEnvApi.userTagData)
            }
        }

        fun appDataSync() = HubRequestManager.syncAppData()

        // ------------------------------------------------------------ grants (licence data)

        /**
         * Asks the grant server for the signed-in user's grants; what it answers is stored by
         * HubRequestManager.verifyGrant (the data WelderexAppAuthApi reads). False when it can't be asked.
         */
        fun auth(grants: List<String>): Boolean {
            val array = JSONArray()
            grants.filter { it.isNotEmpty() }.forEach { array.put(it) }
            return HubRequestManager.verifyGrant(array)
        }

        fun auth(grant: String?): Boolean = if (grant.isNullOrEmpty()) false else auth(listOf(grant))

        fun auth(): Boolean = auth(WelderexAppEnvApi.appMembershipGrant)

        /** Educational-device authorization; not authorized unless the server says so. */
        fun deviceAuth(): DeviceAuthInfo {
            val bean = beanRequest("devices.", "auth.php?", AppBaseRequestBean::class.java) {}
            return DeviceAuthInfo(bean.state, bean.msg)
        }

        /** Asks for the trial period; the server records it with the user's grants. */
        fun experience(auto: Boolean): AppBaseRequestBean {
            val bean = beanRequest("grant.", "experience.php?", AppBaseRequestBean::class.java) { it.put("auto", if (auto) 1 else 0) }
            if (bean.state == 1) auth()
            return bean
        }

        fun priceDetails(): String? = stringRequest("pay.", "price_details.php?", null)

        // ------------------------------------------------------------ orders (pay server)

        fun order(
            grants: List<String>, ctype: String?, quantity: String?, unlimited: Boolean?,
            coupons: JSONArray?, upcoupon: Boolean, appcoupon: String?, upcouponCert: String?,
        ): OrderRequestBean = orderRequest("order.php?") { c ->
            c.put("grants", JSONArray(grants)); c.put("ctype", ctype); c.put("quantity", quantity)
            c.put("unlimited", if (unlimited == true) 1 else 0); c.put("coupons", coupons); c.put("upcoupon", if (upcoupon) 1 else 0)
            c.put("appcoupon", appcoupon); c.put("upcouponcert", upcouponCert)
        }

        fun order(
            grant: String, ctype: String?, quantity: String?, unlimited: Boolean?,
            coupons: JSONArray?, upcoupon: Boolean, appcoupon: String?, upcouponCert: String?,
        ): OrderRequestBean = order(listOf(grant), ctype, quantity, unlimited, coupons, upcoupon, appcoupon, upcouponCert)

        fun orderForGoods(goodsId: String?, quantity: Int, addressId: String?, ctype: String?): OrderRequestBean =
            orderRequest("goodsorder.php?") { c ->
                c.put("goods_id", goodsId); c.put("quantity", quantity); c.put("address_id", addressId); c.put("ctype", ctype)
            }

        private fun orderRequest(api: String, setter: (JSONObject) -> Unit): OrderRequestBean {
            val answer = stringRequest("pay.", api, setter)
            val json = answer?.let { runCatching { JSONObject(it) }.getOrNull() }
            return OrderRequestBean().apply {
                if (json != null && !json.isNull("state")) {
                    state = json.optInt("state")
                    msg = json.optString("msg")
                    orderId = json.optString("order_id")
                    if (state == 1 || state == 4) orderData = json
                } else {
                    state = -17
                    msg = noNetworkMessage()
                }
            }
        }

        fun cancelOrder(orderId: String?): AppBaseRequestBean =
            beanRequest("pay.", "cancelorder.php?", AppBaseRequestBean::class.java) { it.put("order_id", orderId) }

        fun receiptDataNotify(payType: String, payGrant: String?, grants: Any?, orderId: String, purchaseData: String?): PayReceiptNotifyBean? =
            beanRequest("pay.", "receipt.php?", PayReceiptNotifyBean::class.java) { c ->
                c.put("pay_type", payType); c.put("grant", payGrant); c.put("grants", JSONObject.wrap(grants))
                c.put("order_id", orderId); c.put("receipt", purchaseData)
            }

        /** Asks for a coupon; the coupon data is kept in preference "1203" for the promotion pages. */
        fun genCoupon(nid: String?, grant: String?) {
            val answer = stringRequest("coupon.", "gencoupon.php?") { c -> c.put("nid", nid); c.put("grant", grant) }
            val json = answer?.let { runCatching { JSONObject(it) }.getOrNull() }
            val data = if (json?.optInt("state") == 1) json.optJSONObject("data")?.toString() ?: json.toString() else ""
            PreferenceValue.setValue(0, data, "1203")
        }

        // ------------------------------------------------------------ check-in camp

        /** The camp registration as the server answers it (the web page reads the text as it is). */
        fun checkInCampRequestRegisterData(nid: String?): String? =
            stringRequest("datacenter.", "checkincamp.php?") { c -> c.put("act", "register"); c.put("nid", nid) }

        fun checkInCampClockIn(recordId: String?, days: Int): AppBaseRequestBean =
            beanRequest("datacenter.", "checkincamp.php?", AppBaseRequestBean::class.java) { c ->
                c.put("act", "clockin"); c.put("nid", recordId); c.put("days", days)
            }

        /** The grade change as the server answers it (the web page reads state and list_id from the text). */
        fun checkInCampUpdateGrade(nid: String?, grade: String?): String? =
            stringRequest("datacenter.", "checkincamp.php?") { c ->
                c.put("act", "grade"); c.put("nid", nid); c.put("grade", grade)
            }

        // ------------------------------------------------------------ content

        fun combineUpdate(gtypeId: String, listener: Any?): Boolean {
            val answer = stringRequest("cms.", "combine_update.php?") { it.put("gtype", gtypeId) }
            return answer?.let { runCatching { JSONObject(it).optInt("state") == 1 }.getOrDefault(false) } ?: false
        }

        fun translateInfo(text: String?, withSplit: Boolean): AppTranslationInfo = RequestApi.translateInfo(text)

        /** The speech of [text]: the sound the answer names is fetched into the audio cache; audioTtsPath is that file, as its players read it. */
        fun ttsInfo(text: String?): AppTtsInfo =
            beanRequest("audio.", "tts.php?", AppTtsInfo::class.java) { it.put("q", text) }.apply {
                audioTtsPath = audioTtsPath?.let { downloadFileRequest(it, WelderexAppFileApi.getAudioCachePath(it)) }
            }

        fun vodInfo(dtype: String?, grant: String?, kcId: String?, videoId: String?): AppVodInfo =
            beanRequest("svideo.", "vod.php?", AppVodInfo::class.java) { c ->
                c.put("dtype", dtype); c.put("grant", grant); c.put("kc", kcId); c.put("videoid", videoId)
            }

        /** The same authorization, as the JSON text handed to the Flutter side. */
        fun vod(dtype: String?, grant: String?, kc: String?, videoId: String?): String? =
            stringRequest("svideo.", "vod.php?") { c -> c.put("dtype", dtype); c.put("grant", grant); c.put("kc", kc); c.put("videoid", videoId) }

        /** Speech assessment: posts the encoded audio to the asr api [api]; the raw answer. */
        fun asrReq(api: String?, data: ByteArray?, ts: String?): WelderexResponseInfo? {
            if (api.isNullOrEmpty() || data == null) return null
            val url = ApiUrls.ApiRequestHelper.buildSignedUrl("asr.", api, ts ?: WelderexAppEnvApi.ts)
            return HubRequestManager.requestDataV5(url, data)
        }

        fun feedback(message: String?): AppBaseRequestBean = feedbackRequest(FeedbackMessageSync(true, null, message.orEmpty()))

        /** Fetches the replies to the user's feedback messages. */
        fun feedback(): AppBaseRequestBean = feedbackRequest(FeedbackMessageSync(false, null, ""))

        /**
         * Both feedback calls are answered with the messages newer than the sent lastat, {time: "c|text"} ("c" the
         * user's own, read; any other a reply, unread): each is stored in table_feedback_message. One call at a time, so a
         * fetch made while a message is sent asks from the newest stored time and stores no message twice.
         */
        @Synchronized private fun feedbackRequest(sync: FeedbackMessageSync): AppBaseRequestBean {
            val answer = HubRequestManager.request3("datacenter.", "feedback.php?", sync)
            val messages = answer?.let { runCatching { JSONObject(it).optJSONObject("messages") }.getOrNull() }
            messages?.keys()?.forEach { time ->
                val text = messages.optString(time)
                val own = text.startsWith("c|")
                FeedbackMessageStore.saveFeedbackMessage(AppFeedbackInfo().apply {
                    message_time = time.toLongOrNull() ?: 0L
                    message_type = if (own) 1 else 2
                    message_content = text.substringAfter('|')
                }, own)
            }
            return parseBean(answer, AppBaseRequestBean::class.java)
        }

        /** Grammar-point analysis of [text]; the answer goes to [onMessage] as (isLast, data, message), a failed request to [onError]. */
        fun grammarPointRequest(needCdata: Boolean, text: String, onMessage: (Boolean, String?, String?) -> Unit, onError: ((Throwable) -> Unit)? = null) {
            val answer = try {
                stringRequest("agentify.", "grammarpoint.php?") { if (needCdata) it.put("q", text) }
            } catch (e: Exception) {
                if (onError == null) throw e
                onError(e)
                return
            }
            val json = answer?.let { runCatching { JSONObject(it) }.getOrNull() }
            if (json != null && json.optInt("state") == 1) onMessage(true, answer, null)
            else onMessage(true, null, json?.optString("msg") ?: noNetworkMessage())
        }

        /** The Aliyun speech token is not available in this build: nothing is requested. */
        fun initAliyunToken(appKey: String?) {
            WelderexLogApi.wLog("$TAG->initAliyunToken() appKey=$appKey not available")
        }
    }
}
