/*
 * Fills a login request's JSON object from the credentials given to the constructor. A non-empty
 * openId selects third-party login: type is mapped to a provider name, and a bind action is added
 * when a mobile is given. Without an openId, a password selects password login, and failing that,
 * a verify code selects code login. The flash-login token, mobile and ticket are then added on
 * top, whichever branch ran.
 */
package welderex.hub

import android.text.TextUtils
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import org.json.JSONObject

class LoginParamsBuilder(
    private val type: Int,
    private val openId: String?,
    private val mobile: String?,
    private val verifyCode: String?,
    private val password: String?,
    private val account: String?,
    private val email: String?,
    private val aliflashToken: String?,
    private val flashMobile: String?,
    private val flashTicket: String?
) : (JSONObject) -> Unit {

    override fun invoke(cdata: JSONObject) {
        if (!openId.isNullOrEmpty()) {
            if (!mobile.isNullOrEmpty()) {
                cdata.put("mob", mobile.trim())
                cdata.put("vcode", verifyCode?.trim())
                cdata.put("action", "bind")
            }
            cdata.put("openId", openId)
            // Types other than 0, 1, 2, 3 and 7 add no provider key.
            when (type) {
                0 -> cdata.put("provider", "qq")
                1 -> cdata.put("provider", "weibo")
                2 -> {
                    cdata.put("provider", "wechat")
                    // This value is read from shared preferences when the branch runs. An empty
                    // value means no wx_openId is sent.
                    val wxOpenId by SharedPrefDelegate<String>("0063", "")
                    if (wxOpenId.isNotEmpty()) {
                        cdata.put("wx_openId", wxOpenId)
                    }
                }
                3 -> cdata.put("provider", "huawei")
                7 -> cdata.put("provider", " honor")
            }
        } else {
            if (!password.isNullOrEmpty()) {
                cdata.put("mob", mobile?.trim())
                // The account is sent only when this stored flag is on and the account is
                // non-empty.
                val isSupportAccountLogin by SharedPrefDelegate<Boolean>("0020", false)
                if (isSupportAccountLogin && !TextUtils.isEmpty(account)) {
                    cdata.put("account", account?.trim())
                }
                cdata.put("email", email?.trim())
                // The password is trimmed and then hashed, so the plain text is never put into the
                // JSON here.
                cdata.put("pwdcode", ApiUrls.hashPassword(password.trim()))
            } else {
                if (!verifyCode.isNullOrEmpty()) {
                    cdata.put("mob", mobile?.trim())
                    cdata.put("vcode", verifyCode.trim())
                    cdata.put("action", "bind")
                }
            }
        }
        if (!aliflashToken.isNullOrEmpty()) {
            cdata.put("aliflashtoken", aliflashToken)
            var oldmob: String? = null
            val lastLoginUserInfo: AppAccountInfo? = WelderexAppAccountApi.getLastLoginUserInfo()
            // This falls back to mobile_binding only when mobile is null. An empty mobile leads to
            // no oldmob key.
            if (lastLoginUserInfo?.mobile != null) {
                oldmob = lastLoginUserInfo.mobile
            } else {
                oldmob = WelderexAppAccountApi.getLastLoginUserInfo()?.mobile_binding
            }
            if (!oldmob.isNullOrEmpty()) {
                cdata.put("oldmob", oldmob)
            }
            // This overwrites any earlier action. For example, bind becomes aliflashbind when both
            // openId and mobile were set.
            if (!openId.isNullOrEmpty()) {
                cdata.put("action", "aliflashbind")
            }
        }
        if (!flashMobile.isNullOrEmpty()) {
            cdata.put("flashmob", flashMobile)
        }
        if (!flashTicket.isNullOrEmpty()) {
            cdata.put("flashticket", flashTicket)
        }
    }
}
