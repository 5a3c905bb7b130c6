package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.widgets.dialog.DialogPurchase
import welderex.hub.Prefs
import welderex.hub.ki0

internal class CanFreeUseDismissAction(
    private val purchaseDialog: DialogPurchase?,
) : ki0<Unit> {
    override fun invoke() {
        purchaseDialog?.dismiss()
        // The flag is stored even when no dialog was given.
        Prefs.put("082", true)
    }
}
