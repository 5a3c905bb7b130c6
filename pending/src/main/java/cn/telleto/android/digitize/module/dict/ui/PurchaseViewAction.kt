package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.widgets.dialog.DialogPurchase
import welderex.hub.Prefs

/**
 * After a purchase, this closes the dialog and reloads the current word. Nothing is reloaded when
 * uwid is null.
 */
private class PurchaseViewAction(private val purchaseDialog: DialogPurchase?, private val fragment: WordDetailV5TabFragment) : () -> Unit {
    override fun invoke() {
        purchaseDialog?.dismiss()
        fragment.viewModel.uwid?.let { fragment.viewModel.reload(it) }
        Prefs.put("082", true)
    }
}
