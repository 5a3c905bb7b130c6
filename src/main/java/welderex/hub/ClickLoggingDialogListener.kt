/*
 * Dismisses the dialog and stores under key "144" whether the positive button was the one pressed.
 */
package welderex.hub

import android.content.DialogInterface

object ClickLoggingDialogListener : (DialogInterface?, Int) -> Unit {
  override fun invoke(dialog: DialogInterface?, which: Int) {
    dialog?.dismiss()
    PreferenceStore.instance.putBoolean("144", which == DialogInterface.BUTTON_POSITIVE)
  }
}
