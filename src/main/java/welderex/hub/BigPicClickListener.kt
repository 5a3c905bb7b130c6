package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity

/** A tap on the listening page's big picture closes it. kind is the caller's dispatcher kind (4), kept for its call. */
class BigPicClickListener(private val activity: ListenTrainingActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.bigImageShow.postValue(false)
    }
}
