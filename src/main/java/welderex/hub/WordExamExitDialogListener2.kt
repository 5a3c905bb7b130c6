package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.exam.activity.WordExamV7Activity

class WordExamExitDialogListener2(private val activity: WordExamV7Activity) : (DialogInterface?, Int) -> Unit {
    override fun invoke(p1: DialogInterface?, p2: Int) {
        // -1 is DialogInterface.BUTTON_POSITIVE; any other button only dismisses.
        if (p2 == -1) {
            activity.confirmExit()
        }
        p1?.dismiss()
    }
}
