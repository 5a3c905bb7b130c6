package welderex.hub

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean

/**
 * Account requests: the set-user-name screen's (SubmitUserNameTask) and the bind-mobile request of
 * a third-party account (BindMobileRequestCoroutine).
 */
object ConfigCleaner {

    /**
     * Sends the new user name to the account server (passport. update.php, as the mail is bound);
     * state 1 stores it as the signed-in account's name.
     */
    @JvmStatic
    fun uploadUserName(userName: String): AppBaseRequestBean {
        val url = ApiUrls.apiRequestHelper.buildSignedUrl("passport.", "update.php?", WelderexAppEnvApi.getTs())
        val bean = WelderexAppRequestApi.jsonBeanRequest<AppBaseRequestBean>(url) { cdata ->
            cdata.put("action", "upname")
            cdata.put("name", userName)
        }
        if (bean.state == 1) {
            val userInfo = WelderexAppAccountApi.getLoginUserInfo()
            userInfo?.name = userName
            WelderexAppAccountApi.saveUserInfo(userInfo)
        }
        return bean
    }

    /** The account sign-in/bind request of [type]: handed on to the app's [AccountLoginRequest]. */
    @JvmStatic
    fun accountRequest(
        type: Int,
        mobileEmailName: String?,
        accountName: String?,
        password: String?,
        smsCode: String?,
        openId: String?,
        accountId: String?,
        nickname: String?,
        headImgUrl: String?,
        extra: String?
    ): AppBaseRequestBean = AccountLoginRequest.requestLoginV2(
        type, mobileEmailName, accountName, password, smsCode, openId, accountId, nickname, headImgUrl, extra
    )
}
