/*
 * Uploads a user name for the name-setting screen behind a loading indicator, running the upload
 * on the IO dispatcher and awaiting it. A state of 1 counts as success: the screen shows a success
 * snackbar, sets RESULT_OK and finishes. Any other state hides loading and shows the returned msg.
 */
package welderex.hub

import android.app.Activity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexSetUserNameActivity
import com.welderex.framework.api.WelderexAppUiApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class SubmitUserNameTask(
    private val activity: WelderexSetUserNameActivity,
    private val userName: String,
) {
    /**
     * 提交用户名
     */
    suspend fun submit(scope: CoroutineScope) {
        activity.showLoading(R.string.register_upload_name, true)
        val it =
            scope.async(Dispatchers.IO) {
                ConfigCleaner.uploadUserName(userName)
            }
        val appBaseRequestBean = it.await()
        if (appBaseRequestBean.state == 1) {
            activity.hideLoading()
            WelderexAppUiApi.showSnackbar(activity.window, R.string.register_name_success)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            activity.hideLoading()
            WelderexAppUiApi.showSnackbar(activity.window, appBaseRequestBean.msg)
        }
    }
}
