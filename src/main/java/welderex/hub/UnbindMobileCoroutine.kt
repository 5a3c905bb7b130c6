/*
 * Unbinds the user's mobile number: run shows a loading dialog, sends a payload built from the
 * mobile and verify code to the passport update endpoint on the IO dispatcher, decodes the reply
 * into an AppBaseRequestBean, then either opens the bind-mobile screen or shows the reply message.
 * The request step always yields a bean, since every missing, refused or failed call becomes a
 * state -17 no-network bean. The activity is touched before and after the IO work on the caller's
 * dispatcher, so run needs a main-thread context.
 */
package welderex.hub

import android.content.Intent
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexBindMobileActivity
import com.welderex.account.ui.WelderexUnBindMobileActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONObject

class UnbindMobileCoroutine(
    private val activity: WelderexUnBindMobileActivity,
    private val mobile: String,
    private val verifyCode: String
) {
    suspend fun run(scope: CoroutineScope) {
        activity.showLoadingDialog(R.string.verify_mobile, true)

        // async followed by an immediate await: the work runs on IO while run suspends, and
        // cancelling scope cancels the request too.
        val response = scope.async(Dispatchers.IO) {
            val url = HubUrls.buildUrl(WelderexAppEnvApi, HubRequestParams, "passport.", "update.php?")
            // body is invoked on the payload only after the session, cid and common fields are in
            // place.
            val body = UnbindMobDataWriter(mobile, verifyCode)
            var result: AppBaseRequestBean? = null
            try {
                WelderexLogApi.debug(
                    HubRequestManager.tag,
                    "jsonBeanRequest() T::class.java=" + AppBaseRequestBean::class.java
                            + " must be child of [com.welderex.framework.repo.network.pojo.AppBaseRequestBean]"
                )
                val loginUserInfo = WelderexAppAccountApi.loginUserInfo
                val cdata = JSONObject()
                // Session fields are added only for a logged-in user whose uid is neither empty
                // nor "0"; otherwise the request is sent without them.
                if (loginUserInfo != null) {
                    val uid = loginUserInfo.uid
                    if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                        cdata.put("uid", loginUserInfo.uid)
                        cdata.put("auth", loginUserInfo.auth)
                        cdata.put("mob", loginUserInfo.mobile)
                    }
                }
                val cid = HubRequestManager.getCid()
                // Without a cid nothing is sent and result stays null, which ends in the fallback
                // bean below.
                if (!cid.isNullOrEmpty()) {
                    cdata.put("cid", cid)
                    HubRequestParams.appendCommonParams(cdata)
                    body(cdata)
                    val cdataJson = cdata.toString()
                    // A blank url, a failed call-limit check, or a user who has not agreed to the
                    // privacy protocol each yield null without any network call.
                    val requested: AppBaseRequestBean? = if (url.isNullOrEmpty()) {
                        null
                    } else if (!HubRequestManager.onApiCallLimitedCheck(url)) {
                        WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                        null
                    } else if (WelderexAppEnvApi.isAgreeWelderexProtocol) {
                        val beanClass: Class<*> = AppBaseRequestBean::class.java
                        val parsed: AppBaseRequestBean? = if (beanClass == ByteArray::class.java) {
                            val bytes = WelderexRequestClient.requestNetBuffer(url, cdataJson, true, true)
                            bytes as? AppBaseRequestBean
                        } else {
                            val sdata = WelderexRequestClient.requestNetData(url, cdataJson, true, true)
                            // A null or empty reply yields null.
                            if (sdata.isNullOrEmpty()) {
                                null
                            } else if (beanClass == String::class.java) {
                                sdata as? AppBaseRequestBean
                            } else {
                                try {
                                    if (sdata.isNotEmpty()) {
                                        // runCatching keeps parse errors from reaching the catch
                                        // below: they are logged and the reply becomes null.
                                        val fromJson = runCatching {
                                            WelderexAppJsonApi.moshi.adapter(AppBaseRequestBean::class.java)
                                                .nullSafe().fromJson(sdata)
                                        }
                                        fromJson.exceptionOrNull()?.let {
                                            WelderexLogApi.exception(
                                                "WelderexAppJsonApi", it,
                                                "fromJson() jsonStr=" + sdata + " type=" + AppBaseRequestBean::class.java
                                            )
                                        }
                                        fromJson.getOrNull()
                                    } else {
                                        null
                                    }
                                } catch (e: Exception) {
                                    WelderexLogApi.eLog(
                                        HubRequestManager.tag + "->requestServerData() url=" + url + " cdata=" + cdataJson
                                                + " sdata=" + sdata
                                    )
                                    WelderexLogApi.exception(HubRequestManager.tag, e)
                                    null
                                }
                            }
                        }
                        // Only replies that parsed to a bean are passed to recordApiCall.
                        if (parsed != null) {
                            HubRequestManager.recordApiCall(url)
                        }
                        parsed
                    } else {
                        WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$url")
                        null
                    }
                    if (requested != null) {
                        // State -1 signals a local clock problem: the server time is stored and
                        // result stays null, so the user gets the no-network message; a missing or
                        // non-numeric servertime stores 0.
                        if (requested.state != -1) {
                            result = requested
                        } else {
                            // server reports an abnormal local time: calibrate with the server time
                            WelderexAppEnvApi.setServertime(requested.servertime?.toLongOrNull() ?: 0L)
                            WelderexLogApi.nLog("abnormal local time and calibrationTime(request() url=$url).")
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions from building or sending the request are logged here and also leave
                // result null.
                RequestErrorLogger.logException(HubRequestManager, WelderexLogApi, e)
            }
            // no usable result: fall back to a no-network bean
            val bean = result ?: AppBaseRequestBean::class.java.newInstance().apply {
                state = -17
                RequestBeanHelper.setMessage(AppBaseApplication.instance, R.string.hub_prompt_no_network, this)
            }
            // A success is swapped for a fresh AppBaseRequestBean(1, null), so only its state is
            // carried forward; other beans pass through unchanged.
            if (bean.state == 1) AppBaseRequestBean(1, null) else bean
        }.await()

        // Both branches hide the dialog. State 1 opens the bind-mobile screen with request code
        // 10001 and finishes this one; any other state, -17 included, shows response.msg in a
        // snackbar.
        if (response.state == 1) {
            activity.hideLoadingDialog()
            activity.startActivityForResult(Intent(activity, WelderexBindMobileActivity::class.java), 10001)
            activity.finish()
        } else {
            activity.hideLoadingDialog()
            WelderexAppUiApi.showSnackbar(activity.window, response.msg)
        }
    }
}
