// The change-password screen's commit step: the signed-in account's old and new password, over the app's request layer.
package welderex.hub

import android.app.Activity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexResetPasswordActivity
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Changes the signed-in account's password from [oldPwd] to [newPwd] (PasswordChangeBody hashes
 * both). The request goes to the account's update api, where the signed-in account's mobile and
 * email changes go too. On state 1 the screen closes with RESULT_OK; otherwise the server's msg shows.
 */
class ResetPasswordTask(
    private val activity: WelderexResetPasswordActivity,
    private val oldPwd: String,
    private val newPwd: String
) {
    suspend fun run() {
        activity.showLoading(R.string.setting_pwd_loading, true)
        val result = withContext(Dispatchers.IO) {
            val url = ApiUrls.apiRequestHelper.buildSignedUrl("passport.", "update.php?", WelderexAppEnvApi.getTs())
            WelderexAppRequestApi.jsonBeanRequest<AppBaseRequestBean>(url) { PasswordChangeBody(oldPwd, newPwd).invoke(it) }
        }
        activity.hideLoading()
        if (result.state == 1) {
            WelderexAppUiApi.showSnackbar(activity.window, activity.getString(R.string.set_pwd_success))
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            WelderexAppUiApi.showSnackbar(activity.window, result.msg)
        }
    }
}
