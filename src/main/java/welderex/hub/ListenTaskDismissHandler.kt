package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskFour
import cn.telleto.android.digitize.module.listen.fragment.ListenTaskFourEventEmitter

/**
 * OK of the "restart the finished task" prompt: closes the prompt and restarts the task, as the
 * result dialog's restart button does (ListenTaskFourEventEmitter).
 */
class ListenTaskDismissHandler(
    private val fragment: FragmentListenTaskFour
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        ListenTaskFourEventEmitter(fragment).invoke()
    }
}
