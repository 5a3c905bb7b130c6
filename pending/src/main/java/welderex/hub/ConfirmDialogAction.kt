/*
 * Dialog callback that passes the word and its pinyins to WordDialogHost.onConfirm, then dismisses
 * the dialog when one is given.
 */
package welderex.hub

import android.content.DialogInterface

class ConfirmDialogAction(
    @JvmField val owner: WordDialogHost,
    @JvmField val word: String,
    @JvmField val pinyins: String
) : (DialogInterface?) -> Unit {

    override fun invoke(di: DialogInterface?) {
        WordDialogHost.onConfirm(owner, word, pinyins)
        di?.dismiss()
    }
}
