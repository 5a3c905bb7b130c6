/*
 * Returns a suspend block that binds an email address to the signed-in account and closes the
 * screen on success. On IO it builds a cdata JSON body, posts it to the passport update.php URL
 * and parses the reply into an AppBaseRequestBean. Every path that yields no usable reply,
 * including a thrown exception, ends in a substitute bean with state -17 and the no-network
 * message. On state 1 the email is also written into the stored user info. The UI step then shows
 * a toast and returns RESULT_OK, or shows a snackbar with the message.
 */
package welderex.hub

import android.app.Activity

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.account.ui.WelderexBindEmailActivity
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import org.json.JSONObject

/**
 * The caller must run the returned block in a CoroutineScope; the request is tied to that scope
 * through async.
 */
fun WelderexBindEmailActivity.bindEmailCoroutine(strEmail: String): suspend CoroutineScope.() -> Unit = {
    showLoadingDialog(R.string.phone_binding, true)
    val data = async(Dispatchers.IO) {
        // fillParams is invoked on cdataJson only after cid and the common parameters are added.
        val fillParams = EmailUpdateBuilder(strEmail)
        val url = ApiUrls.build(WelderexAppEnvApi, ApiUrls.ApiRequestHelper, "passport.", "update.php?")
        // Inside the labelled run, return@request exits early with a good reply. Anything that
        // falls through reaches the state -17 fallback at the end.
        var bean: AppBaseRequestBean = run request@{
            try {
                WelderexLogApi.debug(
                    RequestHelper.logTag(),
                    "jsonBeanRequest() T::class.java=${AppBaseRequestBean::class.java} must be child of [com.welderex.framework.repo.network.pojo.AppBaseRequestBean]"
                )
                val loginUserInfo = WelderexAppAccountApi.loginUserInfo
                val cdataJson = JSONObject()
                if (loginUserInfo != null) {
                    val uid = loginUserInfo.uid
                    // A uid of "0" counts as not signed in. The request is still sent in that
                    // case, but without uid, auth or mob.
                    if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                        cdataJson.put("uid", loginUserInfo.uid)
                        cdataJson.put("auth", loginUserInfo.auth)
                        cdataJson.put("mob", loginUserInfo.mobile)
                    }
                }
                val cid = RequestHelper.getCid()
                // Without a cid nothing is sent, and the result is the -17 bean.
                if (!cid.isNullOrEmpty()) {
                    cdataJson.put("cid", cid)
                    // Common parameters and the upemail fields go into cdata before it is serialized.
                    ApiUrls.ApiRequestHelper.addCommonParams(cdataJson)
                    fillParams.invoke(cdataJson)
                    val cdata = cdataJson.toString()
                    var result: AppBaseRequestBean? = null
                    if (!url.isNullOrEmpty()) {
                        // If the call-limit check fails, result stays null, which also leads to
                        // the fallback.
                        if (!RequestHelper.onApiCallLimitedCheck(url)) {
                            WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                        } else if (WelderexAppEnvApi.isAgreeWelderexProtocol) {
                            val beanClass: Class<*> = AppBaseRequestBean::class.java
                            if (beanClass == ByteArray::class.java) {
                                val buffer = WelderexRequestClient.requestNetBuffer(url, cdata, true, true)
                                result = buffer as? AppBaseRequestBean
                            } else {
                                val sdata = WelderexRequestClient.requestNetData(url, cdata, true, true)
                                if (!sdata.isNullOrEmpty()) {
                                    if (beanClass == String::class.java) {
                                        result = sdata as? AppBaseRequestBean
                                    } else {
                                        result = try {
                                            if (sdata.isNotEmpty()) {
                                                // runCatching turns a parse error into a logged
                                                // null. nullSafe makes a JSON literal null parse to
                                                // null instead of throwing.
                                                val parsed = runCatching {
                                                    WelderexAppJsonApi.moshi.adapter(AppBaseRequestBean::class.java).nullSafe().fromJson(sdata)
                                                }
                                                parsed.exceptionOrNull()?.let {
                                                    WelderexLogApi.exception(
                                                        "WelderexAppJsonApi",
                                                        it,
                                                        "fromJson() jsonStr=$sdata type=${AppBaseRequestBean::class.java}"
                                                    )
                                                }
                                                parsed.getOrNull()
                                            } else {
                                                null
                                            }
                                        } catch (e: Exception) {
                                            WelderexLogApi.eLog("${RequestHelper.logTag()}->requestServerData() url=$url cdata=$cdata sdata=$sdata")
                                            WelderexLogApi.exception(RequestHelper.logTag(), e)
                                            null
                                        }
                                    }
                                }
                            }
                            // The call is recorded only when a reply was parsed, so failed or
                            // unparsable calls do not count.
                            if (result != null) {
                                RequestHelper.recordApiCall(url)
                            }
                        } else {
                            WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$url")
                        }
                    }
                    if (result != null) {
                        // Any state other than -1 is returned as is. State -1 instead resets the
                        // server time and is not retried, so it also ends in -17. For example, a
                        // servertime of "abc" or a missing one sets 0.
                        if (result.state != -1) {
                            return@request result
                        }
                        val servertime = result.servertime
                        WelderexAppEnvApi.setServertime(servertime?.toLongOrNull() ?: 0L)
                        WelderexLogApi.nLog("abnormal local time and calibrationTime(request() url=$url).")
                    }
                }
            } catch (e: Exception) {
                // Exceptions from any step are logged and then fall through to the fallback.
                RequestLogs.logException(RequestHelper, WelderexLogApi, e)
            }
            // newInstance needs a public no-arg constructor on AppBaseRequestBean.
            val noNetwork = AppBaseRequestBean::class.java.newInstance()
            noNetwork.state = -17
            RequestBeanUtil.setMessage(AppBaseApplication.appContext, R.string.hub_prompt_no_network, noNetwork)
            noNetwork
        }
        if (bean.state == 1) {
            val loginUserInfo = WelderexAppAccountApi.loginUserInfo
            // The username takes the email only when it is empty and the user info exists.
            loginUserInfo?.email = strEmail
            val username = loginUserInfo?.username
            if (username.isNullOrEmpty() && loginUserInfo != null) {
                loginUserInfo.username = strEmail
            }
            WelderexAppAccountApi.saveUserInfo(loginUserInfo)
            // The server bean is replaced by a fresh state 1 bean with a null message; only the
            // state is read afterwards.
            bean = AppBaseRequestBean(1, null)
        }
        bean
    }.await()

    if (data.state == 1) {
        // After await the block runs in the caller's context again, where the dialog and activity
        // calls are made.
        hideLoadingDialog()
        WelderexAppUiApi.showToast(getString(R.string.bind_userinfo_success))
        setResult(Activity.RESULT_OK)
        finish()
    } else {
        hideLoadingDialog()
        // For the fallback bean, msg is the no-network text set at the -17 step.
        WelderexAppUiApi.showSnackbar(window, data.msg)
    }
}
