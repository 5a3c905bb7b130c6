/*
 * Requests an SMS or voice code for the unbind-mobile screen, then updates the screen from the
 * result. Before the request, the code button is disabled and a loading indicator is shown. The
 * request JSON is built on IO inside scope.async from login info, client id, common params and
 * VerifyRequestBuilder, then posted after URL, call-limit and protocol checks. A state of 1 counts
 * as success and starts the countdown timer; any other state shows the bean's message and
 * re-enables the button. Failures inside the IO block become a state -17 bean after a no-network
 * toast.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexUnBindMobileActivity
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONObject

/**
 * Views are changed both before the async call and after the await, so this must run on the main
 * thread; scope owns the IO work.
 */
suspend fun sendSmsCodeCoroutine(scope: CoroutineScope, activity: WelderexUnBindMobileActivity, isVoice: Boolean, mobile: String) {
    (activity.getBinding() as UnBindMobileBinding).contentLayout.smsCodeButton.isClickable = false
    if (!isVoice) {
        (activity.getBinding() as UnBindMobileBinding).contentLayout.smsCodeButton.text = activity.getString(R.string.vcode_sending)
    }
    activity.showLoading(R.string.register_get_sms_ing, true)
    // Exceptions inside the try are logged, and control then reaches the failure bean built at the
    // end of this block.
    val deferred = scope.async(Dispatchers.IO) {
        // Applied to the request JSON after the common params, so on a shared key its value
        // replaces theirs.
        val bodyParams = VerifyRequestBuilder(mobile, isVoice, true)
        val requestUrl = WelderexAppEnvApi.buildUrl(ApiRequestHelper, "passport.", "update.php?")
        try {
            WelderexLogApi.debug(HubRequestManager.tag(), "jsonBeanRequest() T::class.java=${AppBaseRequestBean::class.java} must be child of [com.welderex.framework.repo.network.pojo.AppBaseRequestBean]")
            val requestJson = JSONObject().apply {
                val user = WelderexAppAccountApi.getLoginUserInfo()
                // Login fields are sent only for a user whose uid is non-empty and not "0";
                // otherwise the JSON starts empty.
                if (user != null && !user.uid.isNullOrEmpty() && user.uid != "0") {
                    put("uid", user.uid)
                    put("auth", user.auth)
                    put("mob", user.mobile)
                }
            }
            val clientInfo = HubRequestManager.getClientId()
            // Without a client id nothing is sent, and control drops to the network-failure bean.
            if (!clientInfo.isNullOrEmpty()) {
                requestJson.put("cid", clientInfo)
                ApiRequestHelper.addCommonParams(requestJson)
                bodyParams.invoke(requestJson)
                val requestBody = requestJson.toString()
                // Checked in order: empty URL, the call-limit check, then protocol agreement; the
                // first that fails yields null.
                val response: AppBaseRequestBean? = if (requestUrl.isNullOrEmpty()) {
                    null
                } else if (!HubRequestManager.onApiCallLimitedCheck(requestUrl)) {
                    WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$requestUrl")
                    null
                } else if (WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                    val clazz: Class<*> = AppBaseRequestBean::class.java
                    val fetched: AppBaseRequestBean? = if (clazz == ByteArray::class.java) {
                        WelderexRequestClient.requestNetBuffer(requestUrl, requestBody, true, true) as? AppBaseRequestBean
                    } else {
                        val requestResponseJson = WelderexRequestClient.requestNetData(requestUrl, requestBody, true, true)
                        if (requestResponseJson.isNullOrEmpty()) {
                            null
                        } else if (clazz == String::class.java) {
                            requestResponseJson as? AppBaseRequestBean
                        } else {
                            try {
                                if (requestResponseJson.isNotEmpty()) {
                                    // Parse errors are logged and become null rather than
                                    // escaping.
                                    runCatching {
                                        WelderexAppJsonApi.moshi.adapter(AppBaseRequestBean::class.java).nullSafe().fromJson(requestResponseJson)
                                    }.onFailure {
                                        WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$requestResponseJson type=${AppBaseRequestBean::class.java}")
                                    }.getOrNull()
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                WelderexLogApi.eLog("${HubRequestManager.tag()}->requestServerData() url=$requestUrl sdata=$requestResponseJson")
                                WelderexLogApi.exception(HubRequestManager.tag(), e)
                                null
                            }
                        }
                    }
                    // Only a non-null parsed response is recorded against this URL.
                    if (fetched != null) {
                        HubRequestManager.recordNetworkTimes(requestUrl)
                    }
                    fetched
                } else {
                    WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$requestUrl")
                    null
                }
                if (response != null) {
                    // State 1 is replaced by a fresh success bean, and any other state except -1,
                    // e.g. 0, is returned as is so its msg reaches the user. State -1 stores the
                    // server time (0 when servertime is missing or not numeric) and falls through
                    // to the failure bean.
                    if (response.state != -1) {
                        return@async if (response.state == 1) AppBaseRequestBean(1, null) else response
                    }
                    // State -1: the server rejected the local clock, so adopt the server time
                    WelderexAppEnvApi.setServertime(response.servertime?.toLongOrNull() ?: 0L)
                    WelderexLogApi.nLog("abnormal local time and calibrationTime(request() url=$requestUrl).")
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(HubRequestManager.tag(), e)
        }
        // Any path without a usable response is reported as a network failure
        val failed = AppBaseRequestBean::class.java.newInstance()
        // The caller treats every state other than 1 as failure, so -17 takes the failure branch.
        failed.state = -17
        ToastHelper.showToast(AppBaseApplication.application, R.string.hub_prompt_no_network, failed)
        if (failed.state == 1) AppBaseRequestBean(1, null) else failed
    }
    // Suspends until the IO work finishes, then resumes in the caller's context for the UI
    // updates.
    val result = deferred.await()
    if (result.state == 1) {
        activity.hideLoading()
        WelderexAppUiApi.showSnackbar(activity.getWindow(), activity.getString(R.string.get_vcode_success_mobile, mobile))
        if (isVoice) {
            (activity.getBinding() as UnBindMobileBinding).contentLayout.voiceCodeLayout.voiceCountdownText.visibility = View.VISIBLE
            (activity.getBinding() as UnBindMobileBinding).contentLayout.voiceCodeLayout.voiceCodeRetry.visibility = View.GONE
            (activity.getBinding() as UnBindMobileBinding).contentLayout.voiceCodeLayout.voiceCodeLabel.visibility = View.GONE
        } else {
            (activity.getBinding() as UnBindMobileBinding).contentLayout.smsCodeButton.text = activity.getString(R.string.register_get_sms_code)
        }
        // An existing timer is cancelled and reused, otherwise a VoiceCodeCountdownTimer is
        // created; the same instance is then started, so a repeat request starts it again.
        activity.countDownTimer = activity.countDownTimer?.also { it.cancel() } ?: VoiceCodeCountdownTimer(activity)
        activity.countDownTimer?.start()
        WelderexLogApi.uLog(if (isVoice) "unbind mob get voice code onsuccess." else "bind mob get sms code onsuccess.")
    } else {
        activity.hideLoading()
        WelderexAppUiApi.showSnackbar(activity.getWindow(), result.msg)
        (activity.getBinding() as UnBindMobileBinding).contentLayout.smsCodeButton.isClickable = true
        // Voice controls return to their retry state so the user can ask again.
        if (isVoice) {
            (activity.getBinding() as UnBindMobileBinding).contentLayout.voiceCodeLayout.voiceCountdownText.visibility = View.GONE
            (activity.getBinding() as UnBindMobileBinding).contentLayout.voiceCodeLayout.voiceCodeRetry.visibility = View.VISIBLE
            (activity.getBinding() as UnBindMobileBinding).contentLayout.voiceCodeLayout.voiceCodeLabel.visibility = View.VISIBLE
        } else {
            (activity.getBinding() as UnBindMobileBinding).contentLayout.smsCodeButton.text = activity.getString(R.string.register_get_sms_code)
        }
        WelderexLogApi.uLog(if (isVoice) "unbind mob get voice code ${result.msg}." else "bind mob get sms code ${result.msg}.")
    }
}
