/*
 * Sets the account password from the set-password screen. run shows a loading indicator and sends
 * the request on the IO dispatcher. It then either reports success, sets RESULT_OK and closes the
 * activity, or shows the message from the response. SetPasswordRequest builds a JSON body from the
 * logged-in account, client id and common parameters, posts it to the passport setpwd endpoint and
 * parses the reply. Every failed path ends in a bean with state -17 and the no-network message,
 * and a success marks the stored account as having a password.
 */
package welderex.hub

import android.app.Activity
import com.welderex.account.ui.WelderexSetPasswordActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

class SetPasswordTask(private val activity: WelderexSetPasswordActivity, private val password: String) {
    suspend fun run() {
        // Shown before the request starts. Both branches below hide it again.
        activity.showLoading(R.string.setting_pwd_loading, true)

        // coroutineScope returns the awaited bean, so apply runs on the response after the IO work
        // has finished, back in the caller's context.
        coroutineScope {
            val process = async(Dispatchers.IO) {
                SetPasswordRequest(password).send()
            }
            process.await()
        }.apply {
            // Only state 1 counts as success. Any other state, including -17 for failures, shows
            // msg from the bean.
            if (state == 1) {
                activity.hideLoading()
                WelderexAppUiApi.showSnackbar(activity.window, activity.getString(R.string.set_pwd_success))
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                activity.hideLoading()
                WelderexAppUiApi.showSnackbar(activity.window, msg)
            }
        }
    }

    class SetPasswordRequest(private val pwd: String) {
        suspend fun send(): AppBaseRequestBean {
            val signer = PasswordSigner(pwd)
            return RequestHelper.run {
                val envApi = WelderexAppEnvApi
                var jsonBean: AppBaseRequestBean? = null
                // May be null or empty. In that case no request is sent and the no-network result
                // is returned.
                val url =
                        ApiUrlBuilder.build(envApi, ApiUrls.apiRequestHelper, "passport.", "setpwd.php?")
                try {
                    WelderexLogApi.debug(
                            logTag(),
                            "jsonBeanRequest() T::class.java=" + AppBaseRequestBean::class.java + " must be child of [com.welderex.framework.repo.network.pojo.AppBaseRequestBean]"
                    )
                    val loginUserInfo: AppAccountInfo? = WelderexAppAccountApi.loginUserInfo
                    val data = JSONObject()
                    if (loginUserInfo != null) {
                        val uid = loginUserInfo.uid
                        // Account fields are added only for a real login. A null or empty uid, or
                        // a uid of "0", leaves them out, and the request is sent without them.
                        if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                            data.put("uid", loginUserInfo.uid)
                            data.put("auth", loginUserInfo.auth)
                            data.put("mob", loginUserInfo.mobile)
                        }
                    }
                    // The request is only sent when a client id is available
                    val cid = getCid()
                    if (!cid.isNullOrEmpty()) {
                        data.put("cid", cid)
                        ApiUrls.apiRequestHelper.addCommonParams(data)
                        // The signer runs last, after the account fields, cid and common
                        // parameters are in data. The body string is taken only after it has run.
                        signer(data)
                        val dataString = "$data"
                        if (!(url.isNullOrEmpty())) {
                            // When the call-limit check fails, the request is skipped and only a
                            // warning is logged.
                            if (!onApiCallLimitedCheck(url)) {
                                WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                            } else {
                                // Nothing is sent unless the user has agreed to the protocol.
                                if (envApi.isAgreeWelderexProtocol()) {
                                    val sData = WelderexRequestClient.requestNetData(url, dataString, true, true)
                                    if (!sData.isNullOrEmpty()) {
                                        try {
                                            jsonBean = runCatching {
                                                // Parse errors are logged inside runCatching and
                                                // leave jsonBean null.
                                                WelderexAppJsonApi.moshi.adapter(AppBaseRequestBean::class.java).nullSafe().fromJson(sData)
                                            }.onFailure { error ->
                                                WelderexLogApi.exception(
                                                        "WelderexAppJsonApi", error,
                                                        "fromJson() jsonStr=" + sData + " type=" + AppBaseRequestBean::class.java
                                                )
                                            }.getOrNull()
                                        } catch (exception: Exception) {
                                            WelderexLogApi.eLog("${logTag()}->requestServerData() url=$url cdata=$dataString sdata=$sData")
                                            WelderexLogApi.exception(logTag(), exception)
                                        }
                                    }
                                    // Only a parsed, non-null response is passed to recordApiCall.
                                    jsonBean?.run {
                                        recordApiCall(url)
                                    }
                                } else {
                                    WelderexLogApi.wLog("[protocol] user has not agreed to the contoso privacy policy. url=$url")
                                }
                            }
                        }
                        if ((jsonBean != null) && (jsonBean.state == -1)) {
                            val serverTime = jsonBean.servertime
                            // A missing or non-numeric servertime is stored as 0; for example,
                            // "abc" gives 0L.
                            val serverTimeLong = serverTime?.toLongOrNull() ?: 0L
                            envApi.setServertime(serverTimeLong)
                            WelderexLogApi.nLog("abnormal local time and calibrationTime(request() url=$url).")
                            // A response with state -1 is replaced by the no-network result below
                            jsonBean = null
                        }
                    }
                } catch (exception: Exception) {
                    // Any exception thrown while building or sending the request discards a bean
                    // that was already parsed.
                    RequestLogs.logException(RequestHelper, WelderexLogApi, exception)
                    jsonBean = null
                }
                // Every path without a usable bean ends here with state -17 and the no-network
                // message. This includes a missing cid, an empty url, a skipped call and a state
                // -1 reply.
                if (jsonBean == null) {
                    jsonBean = AppBaseRequestBean::class.java.newInstance()
                    jsonBean.state = -17
                    RequestBeanUtil.setMessage(AppBaseApplication.appContext, R.string.hub_prompt_no_network, jsonBean)
                }
                // On success the cached account is marked haspwd "1" and saved. The response is
                // then replaced by a bare bean with state 1 and no message.
                if (jsonBean.state == 1) {
                    val account = WelderexAppAccountApi.loginUserInfo
                    account?.haspwd = "1"
                    WelderexAppAccountApi.saveUserInfo(account)
                    jsonBean = AppBaseRequestBean(1, null)
                }
                jsonBean
            }
        }
    }
}
