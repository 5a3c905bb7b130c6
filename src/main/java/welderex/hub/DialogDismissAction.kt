/*
 * Stateless callback that dismisses a dialog and ignores a null one.
 */
package welderex.hub

import android.content.DialogInterface

object DialogDismissAction : Function1<DialogInterface?, Unit> {
    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()
    }
}
