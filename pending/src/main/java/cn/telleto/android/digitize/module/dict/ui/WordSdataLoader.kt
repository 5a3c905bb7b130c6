/*
 * Resolves one dictionary word into page data. It tries the local word cache first, then a
 * prebuilt offline store on educational free builds, and finally a network request whose endpoint
 * and credentials depend on the user's authorization. A success returns DictData with state 1, and
 * its wordData is replaced by the output of DictResponseHelper.initWordPageHtmlDataBase642. A
 * failure returns a BaseRequestBean with a negative code. The md5 of a cached entry travels with
 * the request. If the reply has no detail but repeats that md5, the cached entry is reused.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.text.TextUtils
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.BaseRequestBean
import cn.telleto.android.digitize.pojo.DictData
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.repo.network.DictResponseHelper
import cn.telleto.android.digitize.repo.network.RequestApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.io.api.FontRepository
import com.welderex.framework.repo.lexicon.dao.FontListFileDao
import com.welderex.framework.repo.network.api.ServerRequestApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import welderex.hub.InputTypeConfig
import welderex.hub.MembershipAuth
import welderex.hub.ResourceUrls
import welderex.hub.SearchHistoryStore
import welderex.hub.WordMatchUtil
import org.json.JSONException
import org.json.JSONArray
import org.json.JSONObject

suspend fun loadWordSdata(extraData: WordExtraInfo?, videosArray: JSONArray?): Any? {
	var dictData: DictData? = null
	val gtype = extraData?.gtype
	var key: String? = null
	// The cache is read only when word_uwid parses to a positive number; a null, non-numeric or
	// zero id skips straight to the offline store or the network.
	if ((SearchHistoryStore.parseLongOrNull(extraData?.word_uwid) ?: 0L) > 0L) {
		dictData = WordMatchUtil.loadWordData(extraData?.word_uwid ?: "", gtype)
	}
	if (dictData == null) {
		// The offline store is reached only on a cache miss. If it has no entry, its detail is
		// empty, or the rendered page is empty, control falls through to the network request.
		if (WelderexAppEnvApi.isEducationalDevicesFreeApp()) { //预置离线词库
			val assetPath = WelderexAppFileApi.getEducationalDevicesPreBuildInDataPath("wys_lwddgjyycd.dict_resources")
			if (!assetPath.isNullOrEmpty()) {
				val dao: FontListFileDao? = FontRepository.openDao("wys_lwddgjyycd.dict_resources", assetPath)
				if (dao != null) {
					val dbstr = dao.findByKey(extraData?.word_uwid)
					if (!dbstr.isNullOrEmpty()) {
						val jsonObj = JSONObject(dbstr)
						val responseObj = jsonObj.optJSONObject("detail")
						if (responseObj != null && responseObj.length() > 0) {
							val wordSdata = responseObj?.toString()
							dictData = DictData()
							dictData.wordData = wordSdata
							dictData.uwid = extraData?.word_uwid
							dictData.key = ""
							dictData.dataVer = ""
							dictData.dtypeId = extraData?.gtype
							val initWebViewHtmlData = DictResponseHelper.initWordPageHtmlDataBase642(responseObj, extraData, videosArray)
							if (!TextUtils.isEmpty(initWebViewHtmlData)) {
								dictData.wordData = initWebViewHtmlData
								dictData.state = 1
								return dictData
							}
						}
					}
				}
			}
		}
	} else {
		// The md5 is kept even for an overdue entry, so the request can send it and a reply
		// carrying the same md5 can reuse this entry.
		key = dictData.md5
		WelderexLogApi.nLog("缓存查词:" + extraData?.word_uwid + " md5:$key")
		// Overdue entries are not rendered here; they go on to the network path with their md5.
		if (!dictData.cacheDataOverdue) {
			val jsonObject = JSONObject(dictData.wordData)
			dictData.wordData = DictResponseHelper.initWordPageHtmlDataBase642(jsonObject, extraData, videosArray)
			if (dictData.wordData != null && dictData.wordData?.isNotEmpty() == true) {
				dictData.state = 1
				return dictData
			}
		}
	}
	// No network and an empty cid both return code -17 with the no-network text.
	if (!WelderexAppRequestApi.isNetworkAvailable(BaseApplication.appLogger)) {
		return BaseRequestBean(-17, BaseApplication.appLogger?.getString(R.string.no_network))
	}
	val userInfo = WelderexAppAccountApi.loginUserInfo
	val jsonObj = JSONObject()
	// A uid of "0" counts as not logged in, so uid and auth are left out of the request.
	if (userInfo != null && !userInfo.uid.isNullOrEmpty() && userInfo.uid != "0") {
		jsonObj.put("uid", userInfo?.uid)
		jsonObj.put("auth", userInfo?.auth)
	}
	val cid = WelderexAppRequestApi.getCid()
	if (cid.isNullOrEmpty()) {
		return BaseRequestBean(-17, BaseApplication.appLogger?.getString(R.string.no_network))
	}
	jsonObj.put("cid", cid)
	jsonObj.put("q", extraData?.word_uwid)
	// When gtype is null the request falls back to dtype "8027".
	jsonObj.put("dtype", extraData?.gtype ?: "8027")
	jsonObj.put("env", "appwebview")
	jsonObj.put("style", "dict")
	if (!TextUtils.isEmpty(key)) {
		jsonObj.put("md5", key)
	}
	ResourceUrls.addCommonParams(jsonObj)
	var rightGrant = WelderexAppEnvApi.getAppMembershipGrant()
	// Each authorized value in cityCodeMap overwrites the grant, so the last one in iteration
	// order wins; with none authorized, the app membership grant stays.
	InputTypeConfig.cityCodeMap.values.toList().forEach {
		if (WelderexAppAuthApi.isAuthorize(it, true)) {
			rightGrant = it
		}
	}
	jsonObj.put("grant", rightGrant)
	var authInfo = WelderexAppAuthApi.getOrderInfo(rightGrant)
	var hasRights = WelderexAppAuthApi.isAuthorize(authInfo, true)
	// If the chosen grant is not authorized, the order info for an empty grant is tried. On
	// success, grant is sent as "" with that cert and the paid endpoint is used.
	if (hasRights) {
		WelderexLogApi.nLog("有权限网络查词(多字):" + extraData?.word_uwid)
		jsonObj.put("cert", authInfo?.cert)
	} else {
		authInfo = WelderexAppAuthApi.getOrderInfo("")
		if (WelderexAppAuthApi.isAuthorize(authInfo, true)) {
			WelderexLogApi.nLog("有权限网络查词(多字):权益互通->" + extraData?.word_uwid)
			jsonObj.put("grant", "")
			jsonObj.put("cert", authInfo?.cert)
			hasRights = true
		} else {
			WelderexLogApi.nLog("无权限网络查词(多字):" + extraData?.word_uwid)
		}
	}
	var serverCmsUrl: String? = null
	// Authorized users go to the paid endpoint, all others to the central one, each built with the
	// current timestamp.
	if (hasRights) {
		serverCmsUrl = ResourceUrls.cmsUrl("paydict.php?", WelderexAppEnvApi.getTs())
	} else {
		serverCmsUrl = ResourceUrls.ccmsUrl("centerdict.php?", WelderexAppEnvApi.getTs())
	}
	val cdata = jsonObj.toString()
	var ks: String? = null
	if (!serverCmsUrl.isNullOrEmpty()) {
		// 接口调用次数限制检查
		if (!ServerRequestApi.onApiCallLimitedCheck(serverCmsUrl)) {
			WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$serverCmsUrl")
		} else if (WelderexAppEnvApi.isAgreeWelderexProtocol()) {
			// The request runs only when the call-limit check passes and the protocol was agreed;
			// otherwise ks stays null and the function ends with the final -17.
			val sdata = WelderexRequestClient.requestNetData(serverCmsUrl, cdata, true, true)
			if (!sdata.isNullOrEmpty()) {
				ks = sdata
			}
			// A call is counted against the limit only when a non-empty response came back.
			if (ks != null) {
				ServerRequestApi.onApiCalled(serverCmsUrl)
			}
		} else {
			WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$serverCmsUrl")
		}
	}
	if (!ks.isNullOrEmpty()) {
		try {
			val jsObj = JSONObject(ks)
			val md5 = jsObj.optString("md5")
			val state = jsObj.optInt("state")
			val msg = jsObj.optString("msg")
			val servertime = jsObj.optString("servertime")
			// Server states 2 to 6 map to codes -12 to -16; for example state 4 returns -14 with
			// the server's message.
			when (state) {
				2 -> {
					return BaseRequestBean(-12, msg)
				}

				3 -> {
					return BaseRequestBean(-13, msg)
				}

				4 -> {
					return BaseRequestBean(-14, msg)
				}

				5 -> {
					return BaseRequestBean(-15, msg)
				}

				6 -> {
					return BaseRequestBean(-16, msg)
				}

				-1 -> {
					// State -1 only stores the server time; there is no retry here, so this path
					// ends at the final -17 return.
					DictResponseHelper.setServerTime(servertime)
					WelderexLogApi.nLog("本地时间偏差较大，校准时间重新请求")
				}

				else -> {
					if (1 == state) {
						if (jsObj.has("daily_limits")) {
							val daily_limits = jsObj.optInt("daily_limits")
							// A daily_limits value is recorded under limit id 103 only when the
							// key is present.
							MembershipAuth.setLimit(103, daily_limits)
						}
						val responseObj = jsObj.optJSONObject("detail")
						if (responseObj != null && responseObj.length() > 0) {
							val wordSdata = responseObj?.toString()
							dictData = DictData()
							dictData.wordData = wordSdata
							dictData.uwid = extraData?.word_uwid
							dictData.key = ""
							dictData.dataVer = ""
							dictData.md5 = md5
							dictData.dtypeId = extraData?.gtype
							// The entry is saved while wordData still holds the raw detail JSON.
							// It is then overwritten with rendered HTML, so the cache keeps JSON
							// that the cache path above parses again.
							WordMatchUtil.saveWordData(dictData)
							val initWebViewHtmlData = DictResponseHelper.initWordPageHtmlDataBase642(responseObj, extraData, videosArray)
							if (!TextUtils.isEmpty(initWebViewHtmlData)) {
								dictData.wordData = initWebViewHtmlData
								dictData.state = 1
								return dictData
							}
						} else if (dictData != null && key != null && key == md5) {
							// With no detail in the reply but a matching md5, the cached entry is
							// saved again and rendered from its stored JSON.
							WordMatchUtil.saveWordData(dictData)
							val jsonObject = JSONObject(dictData.wordData)
							val data = DictResponseHelper.initWordPageHtmlDataBase642(jsonObject, extraData, videosArray)
							if (data != null && data.isNotEmpty()) {
								dictData.wordData = data
								dictData.state = 1
								return dictData
							}
						}
					}
				}
			}
		} catch (e: JSONException) {
			// Malformed response JSON is logged and ends in the final return.
			WelderexLogApi.exception(RequestApi.logTag, e)
		}
	}
	// Every path not handled above returns -17 with the no-network text, whatever the actual
	// cause.
	return BaseRequestBean(-17, BaseApplication.appLogger.getString(R.string.no_network))
}
