/*
 * No-argument callback that shows the purchase dialog over the Chinese word dialog's activity,
 * passing 104.
 */
package cn.telleto.android.digitize.widgets.dialog

import welderex.hub.DialogHelper

class ChnLoginNavLambda(
    private val dialog: DialogWordShowForChn
) : Function0<Unit> {

    override fun invoke() {
        DialogHelper.DialogFactory.showPurchaseDialog(dialog.activity, 104)
    }
}
