package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity

/**
 * The listening page's bottom "close" button: closes the question panel that the translation and
 * appreciation buttons open (questionShangxiShow 0; 1 and 2 open it on either text).
 * [clickId] is the page's id for this button.
 */
class BottomCloseClickListener(private val activity: ListenTrainingActivity, private val clickId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.questionShangxiShow.value = 0
    }
}
