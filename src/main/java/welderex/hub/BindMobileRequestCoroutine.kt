/*
 * Sends the bind-mobile request and returns its result bean. For bindType 4 it builds the passport
 * update call itself. That path covers the account payload, client id, rate-limit and
 * privacy-agreement checks, Moshi parsing and clock calibration, and it updates the stored account
 * on success. Other bind types are passed on to ConfigCleaner.accountRequest. Any bindType 4
 * attempt that does not return a parsed bean ends in a fallback bean with state -17 and the
 * no-network prompt.
 */
package welderex.hub

import android.text.TextUtils
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexBindMobileActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import org.json.JSONObject

fun bindMobileRequest(activity: WelderexBindMobileActivity, authCode: String, captcha: String): AppBaseRequestBean {
  var requestBean: AppBaseRequestBean
  val bindType = activity.bindType
  if (bindType == 4) {
    val url = HubUrls.buildUrl(WelderexAppEnvApi.Companion, HubRequestParams, "passport.", "update.php?")
    // The request label lets return@request hand back a good response directly. Every other path
    // falls through to the fallback bean built after the try.
    requestBean = run request@{
      try {
        WelderexLogApi.debug(
          HubRequestManager.tag(),
          "jsonBeanRequest() T::class.java=${AppBaseRequestBean::class.java} must be child of [com.welderex.framework.repo.network.pojo.AppBaseRequestBean]"
        )
        val userInfo = WelderexAppAccountApi.getLoginUserInfo()
        val cdataJson = JSONObject().apply {
          // uid, auth and mob are sent only for a logged-in account whose uid is non-empty and not
          // "0". The mob put here is replaced a few lines below by authCode.
          if (userInfo != null && !userInfo.uid.isNullOrEmpty() && userInfo.uid != "0") {
            put("uid", userInfo.uid)
            put("auth", userInfo.auth)
            put("mob", userInfo.mobile)
          }
        }
        val clientId = HubRequestManager.getClientId()
        // Without a client id no request is sent, and the -17 fallback is returned.
        if (!clientId.isNullOrEmpty()) {
          cdataJson.put("cid", clientId)
          HubRequestParams.appendCommonParams(cdataJson)
          cdataJson.put("mob", authCode)
          cdataJson.put("vcode", captcha)
          val cdata = cdataJson.toString()
          val response: AppBaseRequestBean? = if (!url.isNullOrEmpty()) {
            // The call is recorded against the limit only when a bean was parsed. Empty or
            // unparsable replies therefore do not count toward it.
            if (!HubRequestManager.onApiCallLimitedCheck(url)) {
              WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
              null
            } else if (WelderexAppEnvApi.isAgreeWelderexProtocol) {
              val sdata = WelderexRequestClient.requestNetData(url, cdata, true, true)
              val bean: AppBaseRequestBean? = if (!sdata.isNullOrEmpty()) {
                try {
                  // runCatching already turns Moshi failures into null, so this path logs them and
                  // yields no bean.
                  runCatching {
                    WelderexAppJsonApi.moshi.adapter(AppBaseRequestBean::class.java).nullSafe().fromJson(sdata)
                  }.onFailure {
                    WelderexLogApi.exception(
                      "WelderexAppJsonApi", it,
                      "fromJson() jsonStr=$sdata type=${AppBaseRequestBean::class.java}"
                    )
                  }.getOrNull()
                } catch (e: Exception) {
                  WelderexLogApi.eLog("${HubRequestManager.tag()}->requestServerData() url=$url sdata=$sdata")
                  WelderexLogApi.exception(HubRequestManager.tag(), e)
                  null
                }
              } else null
              if (bean != null) {
                HubRequestManager.recordApiCall(url)
              }
              bean
            } else {
              WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$url")
              null
            }
          } else null
          if (response != null) {
            // On state -1 the clock is set from servertime, and a missing or non-numeric value
            // becomes 0. There is no retry: the -17 fallback is returned.
            if (response.state != -1) return@request response
            // The server rejected the local clock; calibrate it with the server time
            WelderexAppEnvApi.setServertime(response.servertime?.toLongOrNull() ?: 0L)
            WelderexLogApi.nLog("abnormal local time and calibrationTime(request() url=$url).")
          }
        }
      } catch (e: Exception) {
        WelderexLogApi.exception(HubRequestManager.tag(), e)
      }
      // The fallback bean is created through reflection. It is shared by every failure: no client
      // id, empty url, rate-limited, no privacy agreement, empty or unparsable reply, state -1, or
      // an exception.
      AppBaseRequestBean::class.java.newInstance().apply {
        state = -17
        ToastHelper.setPromptMessage(AppBaseApplication.Companion, R.string.hub_prompt_no_network, this)
      }
    }

    // On success authCode becomes the account's mobile, and the username is set to that mobile, or
    // to the email when the mobile is empty. The caller then gets a new bean built from (1, null).
    if (requestBean.state == 1) {
      // Store the newly bound mobile on the local account
      val userInfo = WelderexAppAccountApi.getLoginUserInfo()
      userInfo?.mobile = authCode
      if (userInfo != null) {
        userInfo.username = if (!TextUtils.isEmpty(userInfo.mobile)) userInfo.mobile else userInfo.email
      }
      WelderexAppAccountApi.saveUserInfo(userInfo)
      requestBean = AppBaseRequestBean(1, null)
    }
  } else {
    // Every bind type other than 4 goes through ConfigCleaner.accountRequest with the bind token
    // from the activity.
    requestBean = ConfigCleaner.accountRequest(
      bindType, authCode, null, null, captcha, activity.bindToken, null, null, null, null
    )
  }
  return requestBean
}
