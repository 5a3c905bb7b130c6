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
import com.welderex.framework.repo.network.pojo.AppPricePageBean
import com.welderex.log.api.WelderexLogApi
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/**
 * 专门用于网络请求的各种方法.
 * */
class HubRequestManager private constructor() {
    companion object {
        val logTag by lazy { HubRequestManager::class.simpleName }

        /**
         * A null call does nothing. Any exception from cancel is logged and not rethrown.
         */
        fun cancelRequestCall(requestCall: RequestCall?) {
            runCatching {
                requestCall?.cancel()
            }.onFailure {
                WelderexLogApi.exception(logTag, it, "aiStreamRequest() requestCall?.cancel()")
            }
        }

        fun putSentence(cdata: JSONObject, sentence: String?) {
            // With org.json, putting a null sentence removes any existing "sentence" key.
            cdata.put("sentence", sentence)
        }

        /**
         * The response bytes are read as UTF-8 JSON. If the bytes are null or do not parse, seqId
         * is null, so the callback gets (false, null, null) and onError is not called.
         */
        fun handleStreamResponse(
            bytes: ByteArray?,
            onError: (Throwable) -> Unit,
            callback: (Boolean, String?, String?) -> Unit
        ) {
            val jsonObject = if (bytes != null) toJsonObject(String(bytes, Charsets.UTF_8)) else null
            val data = jsonObject?.optString("data")
            val thinkData = jsonObject?.optString("thinkdata")
            val state = jsonObject?.optString("state")
            val msg = jsonObject?.optString("msg")
            // org.json optInt gives 0 when seq_id is missing, which counts as an ordinary chunk. A
            // missing data or thinkdata key becomes "".
            val seqId = jsonObject?.optInt("seq_id")
            // seq_id 为 -1 表示失败, 为 -2 时回调 true
            if (seqId == -1) {
                WelderexLogApi.eLog("[AI] aiStreamRequest() failed state=$state msg=$msg")
                val text = AppBaseApplication.instance.getString(R.string.hub_prompt_no_network)
                onError(IllegalStateException(text))
            } else if (seqId == -2) {
                // A seq_id of -2 passes true as the first callback argument. Every other value
                // apart from -1 passes false.
                callback(true, data, thinkData)
            } else {
                callback(false, data, thinkData)
            }
        }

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
            // Rows are read and the tag version fetched while holding the PageDurationManager
            // lock, so both reflect the same moment.
            val durationData = synchronized(PageDurationManager) {
                val result = JSONObject()
                try {
                    val db = LearningDbHelper.openDatabase(false)
                    // Only rows for the logged-in uid whose state is not "0" are sent.
                    val cursor = db?.rawQuery(
                        "select * from table_page_during_info where uid=? and state!=?;",
                        arrayOf(uid, "0")
                    )
                    WelderexAppDBApi.safeQuery(cursor, PageDurationReader(result))
                    val ver = UserTagManager.getTagVersion(uid, tagKey)
                    // A bare version gets the env ts prefix. If ts is 100 and ver is "7", this
                    // stores "100|7". A version that already has "|", or an empty one, is stored
                    // as it is.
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
            // atypeId 9201 syncs the wrongset tag instead of the training tag. Only one of the two
            // is ever sent.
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

        suspend fun saveFeedbackPages(api: AppPricePageBean) {
            // Nothing is stored unless state is 1. Entries with no html are skipped in both maps.
            if (api.state != 1) return
            if (!api.notice_page_feedback.isNullOrEmpty()) {
                for (key in api.notice_page_feedback!!.keys) {
                    val info = api.notice_page_feedback!![key] ?: continue
                    if (info.html.isNullOrEmpty()) continue
                    val json = resourceInfoToJson(api.notice_page_feedback!![key])
                    // The metadata JSON is stored under the entry key as both domain and name.
                    // Only this record carries the md5.
                    ResourceStore2.putString(key, key, json, info.md5)
                    // Notice pages keep their html as ad_detail.html. Ordinary feedback pages use
                    // index.html.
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

        suspend fun collectResourceUrls(
            list: List<String>,
            rv: Ref.ObjectRef<MutableList<String>?>
        ) {
            // A failure on one key is logged and the loop moves on. Entries already added for that
            // key remain.
            for (primaryKey in list) {
                runCatching {
                    val bytes = ResourceFileReader.getBytes(primaryKey, primaryKey)
                    val jsonStr = if (bytes == null) null else WelderexAppStringApi.getSafeString(bytes)
                    if (jsonStr != null && jsonStr.length > 0) {
                        val result = resourceInfoFromJson(jsonStr)
                        if (result != null) {
                            if (!result.others.isNullOrEmpty()) {
                                for (key in result.others!!) {
                                    // rv stays null when no key yields any others or images. Each
                                    // item is "primaryKey####key".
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

        suspend fun downloadPricePageResource(domain: String, key: String) {
            // 过滤已经存在的url
            if (ResourceFileReader.getBytes(domain, key) != null) {
                return
            }

            // 真实下载保存
            val data = WelderexAppRequestApi.downloadFileRequest(key)
            // A failed download stores nothing, so a later call tries again.
            if (data == null) {
                WelderexLogApi.error(logTag, "getPricePageResource() url=$key download failed")
            } else {
                WelderexLogApi.debug(logTag, "getPricePageResource() url=$key download success")
                ResourceStore2.putBytes(domain, key, data)
            }
        }

        /**
         * Returns null for a null info or a serialization error, and the error is logged.
         */
        private fun resourceInfoToJson(info: AppPricePageBean.AppPageResourceInfo?): String? {
            if (info == null) return null
            return runCatching {
                WelderexAppJsonApi.moshi.adapter(AppPricePageBean.AppPageResourceInfo::class.java)
                    .nullSafe()
                    .toJson(info)
            }.onFailure {
                WelderexLogApi.exception("WelderexAppJsonApi", it)
            }.getOrNull()
        }

        /**
         * Returns null for empty text or a parse error, and the error is logged.
         */
        private fun resourceInfoFromJson(jsonStr: String): AppPricePageBean.AppPageResourceInfo? {
            if (jsonStr.isEmpty()) return null
            return runCatching {
                WelderexAppJsonApi.moshi.adapter(AppPricePageBean.AppPageResourceInfo::class.java)
                    .nullSafe()
                    .fromJson(jsonStr)
            }.onFailure {
                WelderexLogApi.exception(
                    "WelderexAppJsonApi",
                    it,
                    "fromJson() jsonStr=" + jsonStr + " type=" + AppPricePageBean.AppPageResourceInfo::class.java
                )
            }.getOrNull()
        }
    }
}
