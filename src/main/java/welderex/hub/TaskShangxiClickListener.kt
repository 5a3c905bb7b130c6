package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity

/**
 * The listening page's "appreciation" (shangxi) button: opens the question panel on the task's
 * appreciation text (questionShangxiShow 1; 2 is the translation, 0 closes the panel).
 * [clickId] is the page's id for this button.
 */
class TaskShangxiClickListener(private val activity: ListenTrainingActivity, private val clickId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.questionShangxiShow.value = 1
    }
}
