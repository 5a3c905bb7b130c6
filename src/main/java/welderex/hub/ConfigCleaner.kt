package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.log.api.WelderexLogApi

/**
 * Account requests: the set-user-name screen's (SubmitUserNameTask) and the bind-mobile request of
 * a third-party account (BindMobileRequestCoroutine).
 */
object ConfigCleaner {

    /**
     * Sends the new user name to the account server. Nothing in the app gives the request's action
     * or fields, so it answers as the app's requests do when the server can't be reached: state -17
     * with the no-network prompt, and the screen stays open.
     */
    @JvmStatic
    fun uploadUserName(userName: String): AppBaseRequestBean {
        WelderexLogApi.nLog("uploadUserName() account server request not available")
        val bean = AppBaseRequestBean()
        bean.state = -17
        AppBaseApplication.setPromptMessage(R.string.hub_prompt_no_network, bean)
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
