package cn.telleto.android.digitize.widgets.dialog

import welderex.hub.DialogHolder

class OpenDialogAction(private val chn: DialogWordShowMultiChn) : () -> Unit {
    override fun invoke() {
        // Shows the shared holder dialog over the activity hosting the given fragment.
        DialogFactory.showDialog(DialogHolder.dialog, chn.activity, 104, null, 12)
    }
}
