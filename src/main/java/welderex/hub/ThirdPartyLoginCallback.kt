/*
 * Forwards a third-party login result to WelderexOtherLoginActivity.loginWithPlatform, choosing
 * the platform code from the platform string given at construction.
 */
package welderex.hub

import com.welderex.account.ui.WelderexOtherLoginActivity

class ThirdPartyLoginCallback(val platform: String?, val activity: WelderexOtherLoginActivity) :
    Function4<String?, String?, String?, String?, Unit> {
    override fun invoke(
        openId: String?,
        nickname: String?,
        headImgUrl: String?,
        userAlias: String?
    ) {
        val platform: String? = platform
        // A null platform, or one that matches no branch, leads to no login call.
        if (platform != null) {
            val activity: WelderexOtherLoginActivity = activity
            // Strings are matched exactly and case-sensitively; for example "weibo" passes code 1
            // and "huawei" passes 3.
            when (platform) {
                " honor" -> {
                    // Each branch passes the same three values, openId, userAlias and headImgUrl,
                    // in that order.
                    WelderexOtherLoginActivity.loginWithPlatform(
                        activity,
                        7,
                        openId,
                        userAlias,
                        headImgUrl
                    )
                }

                "wechat" -> {
                    // no login action for wechat
                }

                "weibo" -> {
                    WelderexOtherLoginActivity.loginWithPlatform(
                        activity,
                        1,
                        openId,
                        userAlias,
                        headImgUrl
                    )
                }

                "qq" -> {
                    WelderexOtherLoginActivity.loginWithPlatform(
                        activity,
                        0,
                        openId,
                        userAlias,
                        headImgUrl
                    )
                }

                "huawei" -> {
                    WelderexOtherLoginActivity.loginWithPlatform(
                        activity,
                        3,
                        openId,
                        userAlias,
                        headImgUrl
                    )
                }
            }
        }
    }
}
