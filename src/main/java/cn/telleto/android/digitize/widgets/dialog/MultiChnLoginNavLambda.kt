/*
 * No-argument callback that shows the purchase dialog over the multi-word dialog's activity,
 * passing 104.
 */
package cn.telleto.android.digitize.widgets.dialog

import welderex.hub.DialogHelper

class MultiChnLoginNavLambda(
    private val dialog: DialogWordShowMultiChn
) : Function0<Unit> {

    override fun invoke() {
        DialogHelper.DialogFactory.showPurchaseDialog(dialog.activity, 104)
    }
}
