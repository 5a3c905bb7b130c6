// Stand-in for the account server's login request (not reachable): every sign-in answers "not available".
package welderex.hub

import com.welderex.account.repo.network.pojo.AccountLoginBean
import com.welderex.log.api.WelderexLogApi

object AccountLoginRequest {
    /** type 4 signs in with account name and password, 5 with a mobile number and SMS code. */
    @JvmStatic
    fun requestLoginV2(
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
    ): AccountLoginBean {
        WelderexLogApi.error("AccountLoginRequest", "requestLoginV2(type=$type) sign-in not available")
        return AccountLoginBean().apply {
            state = 0
            msg = "该登录方式暂不可用"
        }
    }
}
