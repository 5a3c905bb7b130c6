/*
 * Dialog confirm callback for an exam test detail card: it dismisses the dialog when one is
 * passed, then opens the account module from the fragment's activity, and requireActivity throws
 * if the fragment is detached.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.exam.fragment.ExamTestDetailCardFragment

class ExamDetailConfirmHandler(
    private val fragment: ExamTestDetailCardFragment
) : (DialogInterface?) -> Unit {
    override fun invoke(dialogInterface: DialogInterface?) {
        dialogInterface?.dismiss()
        BaseApplication.openAccountModule(
            fragment.requireActivity(),
            null,
            null,
            null
        )
    }
}
