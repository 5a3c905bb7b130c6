package welderex.hub

import androidx.lifecycle.Observer
import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity
import cn.telleto.android.digitize.pojo.DictWord

/**
 * Shows the loaded review words as cards; the session's total follows the adapter size, as the
 * page's own additions keep it.
 */
class ReviewWordsObserver(private val activity: ReviewStudyActivity, private val mode: Int) : Observer<List<DictWord>> {
    override fun onChanged(value: List<DictWord>) {
        activity.cardAdapter?.setNewData(ArrayList(value))
        activity.viewModel.totalCount = activity.cardAdapter?.itemCount ?: 0
    }
}
