package welderex.hub

import android.content.Context
import androidx.annotation.StringRes
import cn.telleto.android.digitize.widgets.dialog.DialogFactory

/** A dialog with one text field; the callback gets the entered text when confirmed. */
object InputDialogUtil {
    @JvmStatic
    fun showInputDialog(context: Context?, @StringRes titleRes: Int?, @StringRes hintRes: Int?, callback: (String) -> Unit) =
        DialogFactory.showInputDialog(context, titleRes, hintRes, callback)
}
