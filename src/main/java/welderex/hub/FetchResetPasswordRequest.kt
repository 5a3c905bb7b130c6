/*
 * Sends a password-reset code check and turns the reply into an AccountResetPwdBean. The JSON body
 * gets login identity, cid and common parameters first, then ResetPwdCodeParams adds the action
 * and code fields. The URL, call-limit and protocol-agreement checks gate the network call. A
 * parsed reply whose state is not -1 is returned. State -1 recalibrates server time, and every
 * other path falls through to the error bean.
 */
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.repo.network.pojo.AccountResetPwdBean
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import org.json.JSONObject

/**
 * Posts the account and verify code to resetpwd.php. It always returns an AccountResetPwdBean:
 * either the parsed reply or an error bean built at the end. [completion] is unused (callers pass
 * null); the request runs as the suspend block of an async call.
 */
class FetchResetPasswordRequest(private val account: String, private val verifyCode: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> AccountResetPwdBean {

    /**
     * The scope goes unused, and request() runs on whichever thread calls it.
     * ResetPasswordCoroutine calls request() inside async(Dispatchers.IO).
     */
    override suspend fun invoke(scope: CoroutineScope): AccountResetPwdBean = request()

    fun request(): AccountResetPwdBean {
        // Whether the account is a mobile number is passed to ResetPwdCodeParams with the code.
        val isMobile = AccountConfig.validator.isMobile(account)
        val jsonPost = ResetPwdCodeParams(account, verifyCode, isMobile)
        val url = WelderexAppEnvApi.buildUrl(RequestParams, "passport.", "resetpwd.php?")
        try {
            WelderexLogApi.debug(RequestManager.tag(),
                "jsonBeanRequest() T::class.java=" + AccountResetPwdBean::class.java
                        + " must be child of [com.welderex.framework.repo.network.pojo.AppBaseRequestBean]")
            val loginUserInfo = WelderexAppAccountApi.getLoginUserInfo()
            val cdataJson = JSONObject()
            // Identity fields are added only for a logged-in user. Null info, a null or empty uid,
            // or uid "0" leaves them out.
            if (loginUserInfo != null) {
                val uid = loginUserInfo.uid
                if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                    cdataJson.put("uid", loginUserInfo.uid)
                    cdataJson.put("auth", loginUserInfo.auth)
                    cdataJson.put("mob", loginUserInfo.mobile)
                }
            }
            val cid = RequestManager.cid()
            // Without a cid nothing is sent, and control goes straight to the error bean.
            if (!cid.isNullOrEmpty()) {
                cdataJson.put("cid", cid)
                // Common fields are appended before jsonPost runs, so a put of the same key by the
                // code-field filler replaces the earlier value. For an email account, removing
                // "mob" drops that key no matter which step wrote it.
                RequestParams.appendCommon(cdataJson)
                jsonPost.invoke(cdataJson)
                val cdata = cdataJson.toString()
                var response: AccountResetPwdBean? = null
                // A null or empty URL skips the request and leaves response null.
                if (!url.isNullOrEmpty()) {
                    // A failed call-limit check only logs a warning, and response stays null.
                    if (!RequestManager.checkCallLimit(url)) {
                        WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                    } else if (WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                        // These class comparisons can never match for this bean type, so the Moshi
                        // branch is the one that runs.
                        if (AccountResetPwdBean::class.java == ByteArray::class.java) {
                            val buffer = WelderexRequestClient.requestNetBuffer(url, cdata, true, true)
                            response = buffer as? AccountResetPwdBean
                        } else {
                            val sdata = WelderexRequestClient.requestNetData(url, cdata, true, true)
                            if (!sdata.isNullOrEmpty()) {
                                if (AccountResetPwdBean::class.java == String::class.java) {
                                    response = sdata as? AccountResetPwdBean
                                } else {
                                    try {
                                        if (sdata.isNotEmpty()) {
                                            // runCatching stops a parse error from escaping: it is
                                            // logged with the raw text, and response becomes null.
                                            // nullSafe() makes a JSON null reply come back as null
                                            // as well.
                                            val parsed = runCatching {
                                                WelderexAppJsonApi.moshi.adapter(AccountResetPwdBean::class.java).nullSafe().fromJson(sdata)
                                            }
                                            parsed.exceptionOrNull()?.let {
                                                WelderexLogApi.exception("WelderexAppJsonApi", it,
                                                    "fromJson() jsonStr=" + sdata + " type=" + AccountResetPwdBean::class.java)
                                            }
                                            response = parsed.getOrNull()
                                        } else {
                                            response = null
                                        }
                                    } catch (e: Exception) {
                                        WelderexLogApi.eLog(RequestManager.tag() + "->requestServerData() url=" + url)
                                        WelderexLogApi.exception(RequestManager.tag(), e)
                                        response = null
                                    }
                                }
                            }
                        }
                        // Only a non-null parse is recorded against the call limit, so empty or
                        // unparsable replies don't count.
                        if (response != null) {
                            RequestManager.recordCall(url)
                        }
                    } else {
                        WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$url")
                    }
                }
                // A null reply, or one that isn't an AppBaseRequestBean, leaves bean null and
                // leads to the error bean.
                val bean = response as? AppBaseRequestBean
                if (bean != null) {
                    // Every state except -1 is returned as it is, including server error states,
                    // so callers must check state themselves.
                    if (bean.state != -1) {
                        return response!!
                    }
                    // The server reported a bad local clock: adopt its time for later requests.
                    val servertime = bean.servertime
                    // A missing or non-numeric servertime stores 0. The method then returns the
                    // error bean rather than retrying.
                    WelderexAppEnvApi.setServertime(servertime?.toLongOrNull() ?: 0L)
                    WelderexLogApi.nLog("abnormal local time and calibrationTime(request() url=$url).")
                }
            }
        } catch (e: Exception) {
            // Exceptions from the identity lookup, the request or the logging are logged here, and
            // control continues to the error bean.
            WelderexLogApi.exception(RequestManager.tag(), e)
        }
        // Any failure ends in an error bean carrying the no-network prompt.
        val errorBean = AccountResetPwdBean::class.java.newInstance()
        errorBean.state = -17
        AppBaseApplication.setPromptMessage(R.string.hub_prompt_no_network, errorBean)
        return errorBean
    }
}

/**
 * The code check's fields: the verify-code action with the mobile and code; an email account goes
 * under "email" instead of "mob", as the get-code request (VerifyRequestBuilder) sends it.
 */
private class ResetPwdCodeParams(
    private val account: String,
    private val verifyCode: String,
    private val isMobile: Boolean
) : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        // The filler runs first, so for an email account the "mob" entry it leaves can then be
        // swapped for "email".
        VerifyCodeParamsFiller(account, verifyCode).invoke(cdata)
        if (!isMobile) {
            cdata.remove("mob")
            cdata.put("email", account)
        }
    }
}
