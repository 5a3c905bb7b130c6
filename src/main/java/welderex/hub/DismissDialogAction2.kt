/*
 * Function value that dismisses a dialog and ignores a null one.
 */
package welderex.hub

import android.content.DialogInterface

object DismissDialogAction2 : Function1<DialogInterface?, Unit>
{
    override fun invoke(dialog: DialogInterface?)
    {
        if (dialog != null)
            dialog.dismiss()
    }
}
