/*
 * Handles a tap on a ListenTaskSixResultDialog button: type 0 dismisses the dialog and then runs
 * onContinue, and any other type dismisses it and runs onRestart, in each case only when that
 * callback is set.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.listen.fragment.ListenTaskSixResultDialog

class ResultDialogClickListener2(val dialog: ListenTaskSixResultDialog, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                dialog.dismiss()
                if (dialog.onContinue != null) dialog.onContinue!!.invoke()
            }
            else -> {
                dialog.dismiss()
                if (dialog.onRestart != null) dialog.onRestart!!.invoke()
            }
        }
    }
}
