package cn.telleto.android.digitize.widgets.dialog

import welderex.hub.DialogHolder

class OpenDialogAction(private val chn: DialogWordShowMultiChn) : () -> Unit {
    override fun invoke() {
        // Shows the purchase dialog (limit type 104, no tips) over the activity hosting the given fragment.
        DialogFactory.showPurchase(chn.activity, 104)
    }
}
