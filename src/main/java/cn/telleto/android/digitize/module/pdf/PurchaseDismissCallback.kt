/*
 * Runs when the purchase dialog is dismissed: it closes the dialog and re-reads membership into
 * the activity. If the user is now a member, it resumes loading the next page, which then chains a
 * load of the previous page.
 */
package cn.telleto.android.digitize.module.pdf

import cn.telleto.android.digitize.widgets.dialog.DialogPurchase
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi

internal class PurchaseDismissCallback(
    private val purchaseDialog: DialogPurchase?,
    private val activity: PdfViewerActivity
) : () -> Unit {

    override fun invoke() {
        purchaseDialog?.dismiss()
        // 刷新授权，已授权则续加载下一页
        activity.isAuthorized = WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant)
        if (activity.isAuthorized) {
            activity.loadData(isPre = false, isInit = false, isSecondInit = true)
        }
    }
}
