/*
 * Shows the write fragment's purchase dialog with code 204 and no tips. If a dialog comes back,
 * cancelling it runs WriteRetryAction and dismissing it runs WriteReloadAction, both bound to the
 * same fragment.
 */
package cn.telleto.android.digitize.module.home.fragment

import welderex.hub.DialogHelper

internal class FuluPurchaseDialogInitializer(private val fragment: HomeFuluWriteFragment) : () -> Unit {
    override fun invoke() {
        // The ?.apply skips wiring both callbacks when the helper returns null.
        DialogHelper.showPurchaseForFragmentNoTips(this.fragment, 204)?.apply {
            cancelCallback = WriteRetryAction(this@FuluPurchaseDialogInitializer.fragment)
            dismissCallback = WriteReloadAction(this@FuluPurchaseDialogInitializer.fragment)
        }
    }
}
