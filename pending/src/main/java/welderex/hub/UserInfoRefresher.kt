/*
 * Refreshes the user's info for the user center screen. It shows a loading indicator and runs the
 * request. On state 1 it redraws the user and account views and notifies the activity; on any
 * other state it only hides the indicator.
 */
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexUserCenterActivity
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class  UserInfoRefresher(private val activity: WelderexUserCenterActivity) {
    
    suspend fun refresh(scope: CoroutineScope) {
        activity.showLoading(R.string.update_user_info, true)
        // The request runs on the IO dispatcher, and await suspends refresh until the response
        // arrives.
        val response: AppBaseRequestBean = scope.async(Dispatchers.IO) {
            RemoteApi.service.updateUserInfo()
        }.await()
        
        if (response.state == 1) {
            activity.hideLoading()
            WelderexUserCenterActivity.refreshUserViews(activity)
            WelderexUserCenterActivity.refreshAccountViews(activity)
            activity.onUserInfoUpdated()
        } else {
            activity.hideLoading()
        }
    }
}
