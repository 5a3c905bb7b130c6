/*
 * Handles the outcome of a QQ authorization. Errors and cancels are logged, and a successful
 * JSONObject response is parsed for openid, access_token and expires_in. On success, the token of
 * authHelper.client gets the openid and is recorded by SessionRecorder before it gets the access
 * token. A user-info request is then queued on OpenApiExecutors.executor with a QqUserInfoListener
 * for that openid. The SdkLog and logApiCall lines mark the start and end of each token step.
 */
package welderex.hub

import com.welderex.account.repo.system.SystemLoginManager
import com.welderex.account.ui.WelderexOtherLoginActivity
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.log.api.WelderexLogApi
import java.util.concurrent.RejectedExecutionException
import org.json.JSONObject

/**
 * On error, cancel or a missing openid, the screen is finished only when it is a
 * WelderexOtherLoginActivity. Other activities stay open.
 */
class QqLoginListener(private val activity: AppBaseViewBindingActivity<*>, private val authHelper: ChipsLayoutBuilder) : QqAuthListener {
    /**
     * Every error shows the same failure toast. error.errorMessage only goes to the log.
     */
    override fun onError(error: Event) {
        WelderexLogApi.eLog("signInWithQQ login onError errorMessage=${error.errorMessage}")
        WelderexAppUiApi.showToast(AccountStrings.qq_auth_failed)
        if (activity is WelderexOtherLoginActivity) {
            activity.finish()
        }
    }

    /**
     * Only logs, and the activity stays open.
     */
    override fun onWarning() {
        WelderexLogApi.nLog("signInWithQQ login onWarning() state=-19")
    }

    override fun onCancel() {
        WelderexLogApi.nLog("signInWithQQ login onCancel()")
        if (activity is WelderexOtherLoginActivity) {
            activity.finish()
        }
    }

    override fun onSuccess(response: Any?) {
        // A null response is handled as a failure before the success toast is shown.
        if (response == null) {
            WelderexAppUiApi.showToast(AccountStrings.qq_auth_failed)
            if (activity is WelderexOtherLoginActivity) {
                activity.finish()
            }
            return
        }
        WelderexAppUiApi.showToast(AccountStrings.qq_auth_success)
        val client = authHelper.client as QqSdkClient
        val json = response as JSONObject
        // optString gives an empty string when a key is absent, so the empty check below catches a
        // missing openid.
        val openID = json.optString("openid")
        val accessToken = json.optString("access_token")
        val expires = json.optString("expires_in")
        // The success toast has already been shown by now, so a missing openid adds a failure
        // snackbar after it.
        if (openID.isNullOrEmpty()) {
            WelderexAppUiApi.showSnackbar(activity.window, AccountStrings.qq_auth_failed)
            if (activity is WelderexOtherLoginActivity) {
                activity.finish()
            }
            return
        }
        SdkLog.info("openSDK_LOG.Tencent", "setOpenId() --start")
        ChipsLayoutBuilder.logApiCall("setOpenId")
        val context = AppContextHolder.appContext
        val token = client.token
        SdkLog.info("openSDK_LOG.QQAuth", "setOpenId() --start")
        // The openid is set and the token is recorded before the access token is set. expires is
        // passed on as the string it was received as.
        token.setOpenId(openID)
        SessionRecorder.record(context, token)
        SdkLog.info("openSDK_LOG.QQAuth", "setOpenId() --end")
        SdkLog.info("openSDK_LOG.Tencent", "setOpenId() --end")
        SdkLog.info("openSDK_LOG.Tencent", "setAccessToken(), expiresIn = $expires")
        ChipsLayoutBuilder.logApiCall("setAccessToken")
        SdkLog.info("openSDK_LOG.QQAuth", "setAccessToken(), validTimeInSecond = $expires")
        token.setAccessToken(accessToken, expires)
        SdkLog.info("openSDK_LOG.Tencent", "getQQToken()")
        ChipsLayoutBuilder.logApiCall("getQQToken")
        // 自己获取用户昵称
        if (client.token != null) {
            SdkLog.info("openSDK_LOG.Tencent", "getQQToken()")
            ChipsLayoutBuilder.logApiCall("getQQToken")
            val requestToken = client.token
            val request: OpenApiRequest = UserInfoRequest(requestToken)
            val userInfoListener = QqUserInfoListener(openID)
            val params = request.buildParams()
            val requestListener = OpenApiResponseListener(userInfoListener)
            val requestContext = AppContextHolder.appContext
            SdkLog.info("openSDK_LOG.HttpUtils", "OpenApi requestAsync")
            // GET to user/get_simple_userinfo. The response reaches QqUserInfoListener through
            // OpenApiResponseListener.
            val task = OpenApiRequestTask(requestToken, requestContext, "user/get_simple_userinfo", params, "GET", requestListener)
            try {
                OpenApiExecutors.executor.execute(task)
                // Both the queued and the rejected case return, so this method calls
                // qqLoginCallback only when client.token is null.
                return
            } catch (e: RejectedExecutionException) {
                // a request the executor rejects is dropped
                return
            }
        }
        // Reached only without a token. It passes the openid and null for the other three
        // arguments, and the safe call skips this when no callback is set.
        SystemLoginManager.qqLoginCallback?.invoke(openID, null, null, null)
    }
}
