/*
 * Closes the optional purchase dialog and then records true under preference key "082".
 */
package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.widgets.dialog.DialogPurchase
import welderex.hub.Prefs

internal class CanFreeUseDismissAction2(
    private val purchaseDialog: DialogPurchase?,
) : () -> Unit {
    override fun invoke() {
        purchaseDialog?.dismiss()
        // Set whether or not a dialog existed to dismiss.
        Prefs.put("082", true)
    }
}
