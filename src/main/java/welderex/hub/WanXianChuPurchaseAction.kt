/*
 * Shows the read-purchase dialog for the title with code 101; when a dialog is returned, its
 * purchase result goes to a PurchaseResultHandler for the activity.
 */
package welderex.hub

import cn.telleto.android.digitize.module.home.ui.HomeModuleWanXianChuActivity

class WanXianChuPurchaseAction(
    private val activity: HomeModuleWanXianChuActivity,
    private val title: String
) : () -> Unit {
    override fun invoke() {
        val dialog = DialogHelper.DialogFactory.showReadPurchase(activity.currentActivity, title, 101)
        when (dialog) {
            null -> {}
            else -> dialog.purchaseCallback = PurchaseResultHandler(activity)
        }
    }
}
