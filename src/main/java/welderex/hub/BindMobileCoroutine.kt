/*
 * Binds a mobile number from the bind screen. It shows a loading state, then runs the blocking
 * bindMobileRequest on the IO dispatcher. On state 1 with bindType 4 the activity's rebound
 * handler runs. On state 1 with any other bindType, missing account fields are filled and saved
 * before the UI step. Any other state hides the loading state and shows the server message.
 */
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexBindMobileActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppUiApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun bindMobileCoroutine(activity: WelderexBindMobileActivity, authCode: String, captcha: String): Unit = coroutineScope {
  activity.showLoading(R.string.phone_binding, true)
  // async followed at once by await just runs the request on IO and suspends until it returns.
  val requestBean = async(Dispatchers.IO) { bindMobileRequest(activity, authCode, captcha) }.await()
  if (requestBean.state == 1) {
    if (activity.bindType == 4) {
      WelderexBindMobileActivity.onMobileRebound(activity)
    } else {
      val nickName = activity.nickname
      val icon = activity.iconUrl
      val userInfo = WelderexAppAccountApi.getLoginUserInfo()
      // Only fill in what the logged-in account does not have yet
      if (!nickName.isNullOrEmpty() && userInfo?.nickname.isNullOrEmpty() && userInfo != null) userInfo.nickname = nickName
      if (!icon.isNullOrEmpty() && userInfo?.iconUrl.isNullOrEmpty() && userInfo != null) userInfo.iconUrl = icon

      WelderexAppAccountApi.saveUserInfo(userInfo)
      // This is launched in the activity's own scope, not in coroutineScope, so
      // bindMobileCoroutine returns without waiting for the UI step.
      activity.launch(Dispatchers.Main) {
        bindMobileUiCoroutine(activity, nickName, icon)
      }
    }
  } else {
    activity.hideLoading()
    WelderexAppUiApi.showSnackbar(activity.window, requestBean.msg)
  }
}
