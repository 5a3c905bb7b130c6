/*
 * Shows the listen-task result dialog on the fragment's child fragment manager, wiring continue to
 * ListenTaskCallback and restart to ShowCompletedLambda, both bound to the same fragment.
 */
package welderex.hub

import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskSix
import cn.telleto.android.digitize.module.listen.fragment.ListenTaskSixResultDialog

class ShowResultDialogAction(val fragment: FragmentListenTaskSix) : (() -> Unit) {
    override fun invoke() {
        val dialog = ListenTaskSixResultDialog()
        dialog.continueCallback = ListenTaskCallback(fragment)
        dialog.restartCallback = ShowCompletedLambda(fragment)
        dialog.show(fragment.childFragmentManager, fragment.dialogTag())
    }
}
