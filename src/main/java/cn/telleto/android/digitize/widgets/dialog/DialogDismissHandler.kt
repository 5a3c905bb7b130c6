/*
 * Dismisses the dialog when one is passed, then calls openAccount with the dialog's activity and
 * null for every other argument.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication

class DialogDismissHandler(private val chn: DialogWordShowMultiChn) : (DialogInterface?) -> Unit {
    override fun invoke(di: DialogInterface?) {
        di?.dismiss()
        // 去登陆
        BaseApplication.instance.openAccount(chn.activity, null, null, null)
    }
}
