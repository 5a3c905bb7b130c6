/*
 * Passes the given AlertDialog to the callback on each click. Every mode makes the same call, so
 * mode does not change what happens.
 */
package welderex.hub

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * 对话框按钮点击监听，点击时将对话框交给回调处理
 *
 */
class DialogButtonListener(
    val callback: ColorApplier,
    val dialog: AlertDialog,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(mode){
            0->{
                callback.invoke(dialog)
            }
            1->{
                callback.invoke(dialog)
            }
            else ->callback.invoke(dialog)
        }
    }
}
