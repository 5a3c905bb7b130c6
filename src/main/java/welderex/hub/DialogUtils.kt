package welderex.hub

import android.content.Context
import androidx.annotation.StringRes
import cn.telleto.android.digitize.widgets.dialog.DialogFactory

/** Shortcuts to the app's dialogs. */
class DialogUtils {
    companion object {
        /** A dialog with one text field; [callback] gets the entered text when confirmed. */
        @JvmStatic
        fun showInputDialog(context: Context?, @StringRes titleRes: Int?, @StringRes hintRes: Int?, callback: ((String) -> Unit)?) =
            DialogFactory.showInputDialog(context, titleRes, hintRes, callback)

        @JvmStatic
        fun showInputDialog(context: Context?, @StringRes hintRes: Int?, callback: ((String) -> Unit)?) =
            DialogFactory.showInputDialog(context, null, hintRes, callback)
    }
}
