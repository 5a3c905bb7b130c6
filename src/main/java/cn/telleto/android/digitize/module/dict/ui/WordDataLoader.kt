/*
 * Resolves a word's dictionary page by trying several sources in turn and returns either a
 * DictData with state 1 whose wordData holds the built page, or a BaseRequestBean with a negative
 * error code. load looks first in the local DictRepository store, then, on the educational-device
 * free build, in a prebuilt lexicon file, and finally asks the server. A cached entry that is not
 * overdue is served directly. An overdue one sends its md5, and a reply with no detail but the
 * same md5 reuses the cached JSON. Every page is built by AppDataManager.buildWordPageHtml from a
 * JSON detail together with info and array.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.text.TextUtils
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.BaseRequestBean
import cn.telleto.android.digitize.pojo.DictData
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import welderex.hub.AppDataManager
import welderex.hub.CollectionsKt2
import welderex.hub.DictRepository
import welderex.hub.FreeLimitHub
import welderex.hub.GsonHolder
import welderex.hub.HubRequestManager
import welderex.hub.PlaceholderMap
import welderex.hub.UrlBuilder
import welderex.hub.WordListRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * info and array are passed unchanged to every page build. info may be null, and all its fields
 * are read through safe calls.
 */
class WordDataLoader(private val info: WordExtraInfo?, private val array: JSONArray?) {
    fun load(): BaseRequestBean? {

        // result is what gets returned on success. data holds the same cached DictData, so its
        // md5, overdue flag and raw wordData can be reused after the network reply.
        var result: BaseRequestBean? = null
        var data: DictData? = null
        val wordUwid = info?.word_uwid

        // Only a uwid that parses to a positive number is looked up in the store. A null parse
        // counts as 0, so it skips to the other sources.
        if ((WordListRequest.parseUwid(wordUwid) ?: 0L) > 0L) {
            data = DictRepository.Store.findWordData(wordUwid ?: "", info?.gtype)
            if (data != null) result = data
        }

        if (result == null) {
            // The prebuilt lexicon is tried only when nothing was cached and the app is the
            // educational-device free build. A hit returns at once without touching the cache or
            // the network, and any miss falls through to the network path.
            if (WelderexAppEnvApi.isEducationalDevicesFreeApp()) {
                val filePath =
                    WelderexAppFileApi.getEducationalDevicesPreBuildInDataPath("wys_lwddgjyycd.dict_resources")
                if (filePath != null && filePath.isNotEmpty()) {
                    val preData = WelderexAppLexiconApi.loadFreeInstallLexicon(filePath)
                    if (preData != null) {
                        val searchResult = preData.searchByKeyText(info?.word_uwid)
                        if (searchResult != null && searchResult.isNotEmpty()) {
                            val jsonResult = JSONObject(searchResult)
                            val preDetail = jsonResult.optJSONObject("detail")
                            if (preDetail != null && preDetail.length() > 0) {
                                val preDetailStr = preDetail.toString()
                                val preResult = DictData()
                                preResult.setWordData(preDetailStr)
                                preResult.setUwid(info?.word_uwid)
                                preResult.setKey("")
                                preResult.setDataVer("")
                                preResult.setDtypeId(info?.gtype)

                                // The raw detail set above is replaced by the built page. An empty
                                // build drops this entry and moves on to the network path.
                                val filterJson = AppDataManager.buildWordPageHtml(preDetail, info, array, null)
                                if (!TextUtils.isEmpty(filterJson)) {
                                    preResult.setWordData(filterJson)
                                    preResult.state = 1
                                    return preResult
                                }
                            }
                        }
                    }
                }
            }
        }

        // md5 stays null unless a cache entry was found, so the request carries md5 only in that
        // case.
        var md5: String? = null
        if (result != null) {
            // data cannot be null here, because result is only ever assigned from data before this
            // point.
            md5 = data!!.md5
            WelderexLogApi.nLog("缓存查词:" + info?.word_uwid + " md5:" + md5)

            // Only a non-overdue entry is served here. Its wordData is replaced in memory by the
            // built page, and an empty build falls through to the network request.
            if (!data.cacheDataOverdue) {
                val local = JSONObject(data.wordData)
                val filterJson = AppDataManager.buildWordPageHtml(local, info, array, null)
                data.setWordData(filterJson)

                if (!TextUtils.isEmpty(data.wordData)) {
                    result.state = 1
                    return result
                }
            }
        }

        // Being offline, a missing cid, or an empty reply all end in code -17 with the no_network
        // string.
        if (!WelderexAppRequestApi.isNetworkAvailable(BaseApplication.getInstance())) {
            result = BaseRequestBean(-17, BaseApplication.getInstance().getString(R.string.no_network))
            return result
        }

        val curUserInfo = WelderexAppAccountApi.getLoginUserInfo()
        val jsonObj = JSONObject()
        // Login credentials are added only when the uid is non-empty and not "0".
        if (curUserInfo != null && !TextUtils.isEmpty(curUserInfo.uid) && "0" != curUserInfo.uid) {
            jsonObj.put("uid", curUserInfo.uid)
            jsonObj.put("auth", curUserInfo.auth)
        }

        val cid = WelderexAppRequestApi.getCid()
        if (cid.isNullOrEmpty()) {
            result = BaseRequestBean(-17, BaseApplication.getInstance().getString(R.string.no_network))
            return result
        }
        jsonObj.put("cid", cid)
        jsonObj.put("q", info?.word_uwid)
        // dtype falls back to "8027" when info or its gtype is null.
        jsonObj.put("dtype", if (info?.gtype != null) info?.gtype else "8027")
        jsonObj.put("env", "appwebview")
        jsonObj.put("style", "dict")
        if (!TextUtils.isEmpty(md5)) jsonObj.put("md5", md5)
        UrlBuilder.addCommonParams(jsonObj)
        var hasGrant = false

        // The last authorized grant type overrides the app's membership grant
        var grant = WelderexAppEnvApi.getAppMembershipGrant()
        // The order of grantMap values decides which authorized grant wins, since each later match
        // overwrites grant.
        CollectionsKt2.toList(PlaceholderMap.grantMap.values).forEach {
            if (WelderexAppAuthApi.isAuthorize(it, true)) grant = it
        }
        jsonObj.put("grant", grant)

        // If the order for the chosen grant is authorized, its cert is sent. Otherwise an order
        // under the empty grant is tried, and if that one is authorized, grant is rewritten to
        // empty and its cert is sent. hasGrant records whether either check passed.
        val orderInfo = WelderexAppAuthApi.getOrderInfo(grant)
        val hasCertificate = WelderexAppAuthApi.isAuthorize(orderInfo, true)
        if (hasCertificate) {
            hasGrant = true
            WelderexLogApi.nLog("有权限网络查词(多字):" + info?.word_uwid)
            jsonObj.put("cert", orderInfo!!.cert)
        } else {
            val otherGrant = WelderexAppAuthApi.getOrderInfo("")
            if (WelderexAppAuthApi.isAuthorize(otherGrant, true)) {
                hasGrant = true
                WelderexLogApi.nLog("有权限网络查词(多字):权益互通->" + info?.word_uwid)
                jsonObj.put("grant", "")
                jsonObj.put("cert", otherGrant!!.cert)
            }
            else WelderexLogApi.nLog("无权限网络查词(多字):" + info?.word_uwid)
        }

        val ts = WelderexAppEnvApi.getTs()
        // Authorized lookups go to the paydict endpoint and all others go to centerdict. Both URLs
        // use the same ts.
        val serverUrl = if (hasGrant == true) {
            UrlBuilder.buildCmsUrl("paydict.php?", ts)
        } else {
            UrlBuilder.buildCcmsUrl("centerdict.php?", ts)
        }
        val cdata = jsonObj.toString()
        var jsonData: String? = null
        // The request is sent only when the URL is non-empty, the per-URL call-limit check passes,
        // and the protocol has been agreed to. A non-empty reply is then reported through
        // onApiCallSuccess for that URL.
        if (!serverUrl.isNullOrEmpty()) {
            if (!HubRequestManager.onApiCallLimitedCheck(serverUrl)) {
                WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$serverUrl")
            } else if (WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                jsonData = WelderexRequestClient.requestNetData(serverUrl, cdata, true, true)
                if (jsonData.isNullOrEmpty()) jsonData = null
                if (jsonData != null) {
                    HubRequestManager.onApiCallSuccess(serverUrl)
                }
            } else {
                WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$serverUrl")
            }
        }
        if (jsonData.isNullOrEmpty()) {
            result = BaseRequestBean(
                -17, BaseApplication.getInstance().getString(R.string.no_network)
            )
            return result
        }

        // Any JSONException from parsing is logged and ends in the -17 fallback. This includes the
        // re-parse of cached wordData below.
        try {
            val jsonResult = JSONObject(jsonData)
            val resultMd5 = jsonResult.optString("md5")
            val state = jsonResult.optInt("state")
            val resultMsg = jsonResult.optString("msg")
            val serverTime = jsonResult.optString("servertime")
            // States 2 to 6 map to codes -12 to -16 and carry the server msg. For example, state 4
            // with msg "x" returns BaseRequestBean(-14, "x"). State 1 without a usable page, state
            // -1, and any other state fall through to -17.
            when (state) {
                1 -> {
                    // When daily_limits is present, it updates the free-use count for id 103, even
                    // if no page gets built afterwards.
                    if (jsonResult.has("daily_limits")) {
                        val remaining = jsonResult.optInt("daily_limits")
                        FreeLimitHub.setFreeLimit(103, remaining)
                    }

                    val detail = jsonResult.optJSONObject("detail")
                    // A non-empty detail is saved with the server md5 while wordData still holds
                    // the raw detail JSON. Only after that is wordData replaced by the built page.
                    if (detail != null && detail.length() > 0) {
                        val detailStr = detail.toString()
                        data = DictData()
                        result = data
                        data.setWordData(detailStr)
                        data.setUwid(info?.word_uwid)
                        data.setKey("")
                        data.setDataVer("")
                        data.setMd5(resultMd5)
                        data.setDtypeId(info?.gtype)

                        DictRepository.Store.saveWordData(data)

                        val filterJson = AppDataManager.buildWordPageHtml(detail, info, array, null)
                        if (!TextUtils.isEmpty(filterJson)) {
                            data.setWordData(filterJson)
                            result.state = 1
                            return result
                        }
                    } else if (data != null && md5 != null && md5 == resultMd5) {

                        DictRepository.Store.saveWordData(data)

                        val local = JSONObject(data.wordData)
                        val filterJson = AppDataManager.buildWordPageHtml(local, info, array, null)
                        if (!TextUtils.isEmpty(filterJson)) {
                            data.setWordData(filterJson)
                            data.state = 1
                            return data
                        }
                    }
                }

                -1 -> {
                    // The server time is applied, but this call still ends with the -17 result.
                    AppDataManager.applyServerTime(serverTime)
                    WelderexLogApi.nLog("本地时间偏差较大，校准时间重新请求")
                }

                2 -> {
                    return BaseRequestBean(-12, resultMsg)
                }

                3 -> {
                    return BaseRequestBean(-13, resultMsg)
                }

                4 -> {
                    return BaseRequestBean(-14, resultMsg)
                }

                5 -> {
                    return BaseRequestBean(-15, resultMsg)
                }

                6 -> {
                    return BaseRequestBean(-16, resultMsg)
                }

            }

        } catch (e: JSONException) {
            WelderexLogApi.exception(NetworkRepository.logTag, e)
        }

        // Reached when state 1 produced no page, on state -1, on any unlisted state, or after a
        // parse error.
        result = BaseRequestBean(-17, BaseApplication.getInstance().getString(R.string.no_network))
        return result
    }
}
