package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.widgets.dialog.DialogPurchase
import welderex.hub.Prefs

/**
 * After a purchase, this closes the dialog and reloads the current word. Nothing is reloaded when
 * no word is set.
 */
private class PurchaseViewAction(private val purchaseDialog: DialogPurchase?, private val fragment: WordDetailV5TabFragment) : () -> Unit {
    override fun invoke() {
        purchaseDialog?.dismiss()
        fragment.viewModel.wordLive.value?.let { fragment.loadWord(it) }
        Prefs.put("082", true)
    }
}
