package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.widgets.dialog.DialogPurchase
import welderex.hub.Prefs
import welderex.hub.ki0

internal class CanFreeUseDismissAction2(
    private val purchaseDialog: DialogPurchase?,
) : ki0<Unit> {
    override fun invoke() {
        purchaseDialog?.dismiss()
        // The flag is written whether or not a dialog was given.
        Prefs.put("082", true)
    }
}
