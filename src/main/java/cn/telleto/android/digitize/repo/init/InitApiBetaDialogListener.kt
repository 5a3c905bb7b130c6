/*
 * Closes the held activity when invoked as a dialog callback; the dialog argument, possibly null,
 * is ignored.
 */
package cn.telleto.android.digitize.repo.init

import android.app.Activity
import android.content.DialogInterface

internal class InitApiBetaDialogListener(private val activity: Activity) : (DialogInterface?) -> Unit {
    override fun invoke(dialog: DialogInterface?) {
        activity.finish()
    }
}
