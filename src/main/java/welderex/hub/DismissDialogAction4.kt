/*
 * One-argument callback that dismisses the dialog it is given and ignores null.
 */
package welderex.hub

import android.content.DialogInterface

internal object DismissDialogAction4 : LambdaBase(1),
    Function1<DialogInterface?, Unit> {
    override operator fun invoke(d: DialogInterface?) {
        if (d != null) d.dismiss()
    }
}
