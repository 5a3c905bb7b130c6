/*
 * Builds JSON payloads for a detail web page and serves local resources to it. handleRequest picks
 * a payload by function name and posts it to resultLiveData for an observer. assembleAdDetailData2
 * merges the domain's local storage, the login uid, device environment values and the given server
 * data. openResource maps a page URL to bytes: it tries the domain cache, then getCikuBytesByKey,
 * then a network download, and returns a stream or null. loadWebPersonalData starts
 * webPersonalDataRequest in viewModelScope only when a domain is given.
 */
package cn.telleto.android.digitize.module.auth.vm

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.repo.network.ResourceDownloader
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApplicationHolder
import welderex.hub.AppVersionUtils
import welderex.hub.DomainResourceCache
import welderex.hub.LocalStorageRepo
import welderex.hub.PreferenceDelegate
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.UUID
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class AdDetailViewModel : BaseViewModel() {
    lateinit var personalData: JSONObject
    /** The notice's server data (sdata of its request), sent to the page as serverData. */
    var data: JSONObject? = null
    /**
     * Receives every payload handleRequest builds. Because postValue is used, it can be called off
     * the main thread, and an observer may see only the last of several quick posts.
     */
    val resultLiveData = MutableLiveData<JSONObject>()
    val couponTagLiveData: MutableLiveData<Any> =
        MutableLiveData()
    /**
     * These two flags are backed by preferences and default to false.
     */
    private var couponTag by PreferenceDelegate("red_point_notice_my_coupon", false)
    private var hongbaoTag by PreferenceDelegate("red_point_notice_my_hongbao", false)

    companion object {
        // Always returns a non-null object with keys localData, userData, evnData and serverData.
        // If a JSONException occurs, the keys put before the failure are kept, so the result may
        // be partial or empty.
        fun assembleAdDetailData2(domain: String, serverData: JSONObject): JSONObject {
            WelderexLogApi.error(TAG, "assembleAdDetailData()")
            val queryData = JSONObject()
            try {
                val localData: JSONObject = LocalStorageRepo.getLocalForDomainBytes(domain)
                val userData = JSONObject()
                userData.put("uid", WelderexAppAccountApi.currentLoginUserUid)
                val evnData = JSONObject()
                var encodeOs: String? = null
                try {
                    // The OS release is URL-encoded as UTF-8. If that encoding is reported
                    // unsupported, the raw release string is used instead.
                    encodeOs = URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    WelderexLogApi.exception(TAG, e)
                    encodeOs = Build.VERSION.RELEASE
                }
                evnData.put("os",encodeOs)
                evnData.put("cid", WelderexAppRequestApi.cid)
                evnData.put("ver", AppVersionUtils.getAppVersionName())
                // A fresh random UUID is made on each call, so two payloads never share an ADID.
                evnData.put("ADID", UUID.randomUUID().toString())
                evnData.put("atype", 8027)
                evnData.put("mod", Build.MODEL)
                evnData.put("chn", WelderexAppEnvApi.channel)

                queryData.put("localData", localData)
                queryData.put("userData", userData)
                queryData.put("evnData", evnData)
                queryData.put("serverData", serverData)

            } catch (e: JSONException) {
                WelderexLogApi.exception(TAG, e)
            }
            return queryData
        }
    }

    /**
     * serverData is changed in place for the list cases. A null or unknown functionCall posts
     * nothing. Any exception is logged, and nothing is posted for that call.
     */
    fun handleRequest(
        functionCall: String?,
        serverData: JSONObject,
        spotPrice: String?,
        grant: ArrayList<String>?,
        runtimeHistory: String?,
        domain: String
    ) {
        try {
            when (functionCall) {
                "notice_data" -> {
                    resultLiveData.postValue(assembleAdDetailData2(domain, serverData))
                }
                "hongbao_list" -> {
                    // pageType and serverTime overwrite any existing values, and the whole object
                    // is then nested under loadSearchHistoryWords.
                    serverData.put("pageType", "hongbaoList")
                    serverData.put("serverTime", WelderexAppEnvApi.ts)
                    var jsObj = JSONObject()
                    jsObj.put("loadSearchHistoryWords", serverData)
                    resultLiveData.postValue(jsObj)
                }
                "coupon_list" -> {
                    serverData.put("pageType", "couponList")
                    serverData.put("serverTime", WelderexAppEnvApi.ts)
                    var jsObj = JSONObject()
                    jsObj.put("loadSearchHistoryWords", serverData)
                    resultLiveData.postValue(jsObj)
                }
                "coupon_hongbao_list" -> {
                    // With org.json, putting a null spotPrice removes the key rather than storing
                    // null.
                    serverData.put("spotPrice", spotPrice)
                    val arr = JSONArray()
                    // A null or empty grant still puts an empty array, so the grant key is always
                    // present.
                    if (grant != null && grant.isNotEmpty()) {
                        for (g in grant) arr.put(g)
                    }
                    serverData.put("grant", arr)
                    serverData.put("pageType", "sel")
                    // runtimeHistory must be JSON object text. Malformed text throws, skips the
                    // post, and leaves serverData already holding spotPrice, grant and pageType.
                    if (runtimeHistory != null && runtimeHistory.isNotEmpty()) {
                        serverData.put("bufferData", JSONObject(runtimeHistory))
                    }
                    serverData.put("serverTime", WelderexAppEnvApi.ts)
                    val jsObj = JSONObject()
                    jsObj.put("loadSearchHistoryWords", serverData)
                    resultLiveData.postValue(jsObj)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * A null domain does nothing. The launched request is cancelled when the view model is
     * cleared.
     */
    fun loadWebPersonalData(url: String?, prefix: String?, domain: String?) {
        domain?.let {
            viewModelScope.launch {
                webPersonalDataRequest(this@AdDetailViewModel, url, prefix, domain)
            }
        }
    }


    /**
     * Returns null for a null or empty referrer, or for a .php URL.
     */
    fun openResource(referrer: String?, prefix: String?, domain: String): InputStream? {
        var clearUrl: String = referrer ?: return null
        if (clearUrl.isEmpty()) return null
        var bytes: ByteArray? = null
        var resultInputStream: InputStream? = null
        try {
            // The detail page itself is read from the domain cache only and is never downloaded.
            if (clearUrl.endsWith("ad_detail.html")) {
                bytes = DomainResourceCache.getBytes(domain, "ad_detail.html")
            } else {
                clearUrl = when {
                    clearUrl.endsWith(".php") -> return null
                    prefix.isNullOrEmpty() -> clearUrl.replace("https://localhost/", "")
                    else -> clearUrl.replace("https://localhost/", prefix)
                }
                if (clearUrl.endsWith(".ttf")) { // 本地字体
                    // The search for a slash starts at index 6. In "static/icon.ttf" the slash
                    // sits at index 6, so name is "icon.ttf". If no slash is found, indexOf gives
                    // -1 and the whole string is used.
                    val startIndex = clearUrl.indexOf("/", 6)
                    val name = clearUrl.substring(startIndex + 1)
                    resultInputStream =
                        ApplicationHolder.getApplication().resources.assets.open("font/${name}")
                } else {

                    var content: ByteArray? = DomainResourceCache.getBytes(domain, clearUrl)
                    if (content == null) {
                        content = getCikuBytesByKey(clearUrl, ".ui_resources")
                    }
                    bytes = content
                    if (content == null) {
                        content = ResourceDownloader.downloadBytes(clearUrl)
                        bytes = content
                        // A downloaded body is stored as UTF-8 text, keyed by the MD5 of the URL.
                        if (content != null) {
                            DomainResourceCache.putString(
                                domain,
                                WelderexAppStringApi.getMD5String(clearUrl),
                                String(content, Charsets.UTF_8)
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // After any failure, such as a missing font asset or a download error, the cache and
            // getCikuBytesByKey are retried and any font stream is dropped.
            val content = DomainResourceCache.getBytes(domain, clearUrl)
            bytes = content ?: getCikuBytesByKey(clearUrl, ".ui_resources")
            resultInputStream = null
        }
        if (bytes == null && resultInputStream == null) {
            WelderexLogApi.error(TAG, "empty resource: $clearUrl")
        }

        // An empty byte array counts as missing, so the font stream or null is returned instead.
        if (bytes == null || bytes.isEmpty()) {
            return resultInputStream
        } else {
            return ByteArrayInputStream(bytes)
        }


    }
}
