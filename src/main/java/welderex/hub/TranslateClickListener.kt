package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity

/**
 * The listening page's "translation" button: opens the question panel on the task's translation
 * (questionShangxiShow 2; 1 is the appreciation text, 0 closes the panel).
 * [clickId] is the page's id for this button.
 */
class TranslateClickListener(private val activity: ListenTrainingActivity, private val clickId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.questionShangxiShow.value = 2
    }
}
