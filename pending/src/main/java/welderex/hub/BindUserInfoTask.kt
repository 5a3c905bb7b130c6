/*
 * Calls the bind-user-info API on the IO dispatcher and suspends until it answers, then updates
 * the user info screen. State 1 hides loading, shows the success string and calls onBindSuccess;
 * any other state hides loading and shows the server's message.
 */
package welderex.hub

import com.welderex.account.ui.WelderexUserInfoActivity
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// 绑定用户信息任务
class BindUserInfoTask(private val activity: WelderexUserInfoActivity) {

    suspend fun run(coroutineScope: CoroutineScope) {
        val resp: AppBaseRequestBean =
            coroutineScope.async(Dispatchers.IO) { RemoteApi.instance.bindUserInfo() }.await()
        // If the request throws, await rethrows it, so neither branch runs.
        if (resp.state == 1) {
            activity.hideLoading()
            WelderexAppUiApi.showSnackbar(
                activity.window,
                activity.getString(R.string.bind_userinfo_success)
            )
            activity.onBindSuccess()
        } else {
            activity.hideLoading()
            WelderexAppUiApi.showSnackbar(activity.window, resp.msg)
        }
    }
}
