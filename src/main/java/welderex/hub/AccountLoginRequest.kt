// The account module's sign-in request: the passport. update.php login action,
// its answer stored as the signed-in account by LoginAccountSaver.
package welderex.hub

import com.welderex.account.repo.network.pojo.AccountLoginBean
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi

object AccountLoginRequest {
    /**
     * type 4 signs in with a mobile, mail or account name and password, 5 with a mobile number and
     * SMS code; the other types carry a third-party [openId]. The password goes hashed, as setpwd.php
     * takes it. State 1 stores the account; any other answer comes back as it is.
     */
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
        val isMail = mobileEmailName?.contains("@") == true
        val mobile = if (isMail) null else mobileEmailName
        val email = if (isMail) mobileEmailName else null
        val pwdcode = password?.let { ApiUrls.hashPassword(it) }
        val url = ApiUrls.apiRequestHelper.buildSignedUrl("passport.", "update.php?", WelderexAppEnvApi.getTs())
        val bean = WelderexAppRequestApi.jsonBeanRequest<AccountLoginBean>(url) { cdata ->
            cdata.put("action", "login")
            cdata.put("type", type)
            mobile?.let { cdata.put("mob", it.trim()) }
            email?.let { cdata.put("email", it) }
            accountName?.let { cdata.put("username", it) }
            pwdcode?.let { cdata.put("pwdcode", it) }
            smsCode?.let { cdata.put("vcode", it) }
            openId?.let { cdata.put("openid", it) }
            accountId?.let { cdata.put("account_id", it) }
            nickname?.let { cdata.put("nickname", it) }
            headImgUrl?.let { cdata.put("headimgurl", it) }
            extra?.let { cdata.put("extra", it) }
        }
        if (bean.state == 1) {
            LoginAccountSaver.saveLoginAccount(bean, type, mobile, email, pwdcode, openId)
        }
        return bean
    }
}
