/*
 * Runs a token-based third-party login for WelderexOtherLoginActivity and routes the server reply.
 * State 1 passes openid, nickname and avatar URL to handleThirdLogin and logs success. Any other
 * state shows resp.msg in a snackbar. The loading indicator shown first is hidden in both
 * branches.
 */
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.repo.network.pojo.AccountWxLoginBean
import com.welderex.account.ui.WelderexOtherLoginActivity
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

object WeixinLoginHandler {
    suspend fun CoroutineScope.handleWeixinLogin(
        activity: WelderexOtherLoginActivity,
        openid: String,
        access_token: String
    ) {
        activity.showLoading(R.string.loading, true)
        // async on IO followed at once by await suspends here until the request returns, so the UI
        // calls before and after it stay on the caller's dispatcher.
        val resp: AccountWxLoginBean = async(Dispatchers.IO) { ConfigCleaner.api.weixinLogin(openid, access_token) }.await()
        if (resp.state == 1) {
            activity.hideLoading()
            WelderexOtherLoginActivity.handleThirdLogin(
                activity,
                2,
                openid,
                resp.nickname,
                resp.headimgurl
            )
            WelderexLogApi.nLog("handlerWeixinLogin weixin login success")
        } else {
            activity.hideLoading()
            WelderexAppUiApi.showSnackbar(activity.window, resp.msg)
        }
    }
}
