/*
 * Shows a dialog with text from string resources filled in with the login bean's flashmob value
 * and the phone number. The dialog appears on the application's current activity, while strings
 * and intents come from the given activity. Its negative button opens LoginActivity with
 * needCheckPhone set, passing the privacy title and link through. Its positive button calls login
 * with a new AccountLoginBean built from only bindingAccount. Both paths forward nextIntent.
 */
package welderex.hub

import android.app.Activity
import android.content.Intent
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.repo.network.pojo.AccountLoginBean
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication

class MobileCheckDialogTask(
    private val activity: Activity,
    private val loginRequestBean: AccountLoginBean,
    private val phoneNumber: String,
    private val privacyTitle: String?,
    private val privacyUrl: String?,
    private val nextIntent: Intent
) : Runnable {
    override fun run() {
        // If no dialog is returned, setCancelable is skipped. Otherwise the user cannot dismiss it
        // without picking a button.
        WelderexAppUiApi.showWelderexCommonDialog(
            AppBaseApplication.getInstance().currentActivity,
            activity.getString(R.string.title_import_prompt),
            activity.getString(
                R.string.shanyan_mobile_check_dialog_content,
                loginRequestBean.flashmob,
                phoneNumber
            ),
            activity.getString(R.string.shanyan_mobile_check_dialog_negative),
            {
                activity.startActivity(
                    LoginActivity.createIntent(
                        activity, nextIntent,
                        needCheckPhone = true,
                        privacyTitle = privacyTitle,
                        privacyUrl = privacyUrl
                    )
                )
            },
            activity.getString(R.string.shanyan_mobile_check_dialog_positive, phoneNumber),
            {
                login(
                    activity, nextIntent,
                    AccountLoginBean(bindingAccount = loginRequestBean.bindingAccount),
                    null
                )
            },
        )?.setCancelable(false)
    }
}
