package welderex.hub

import android.widget.TextView
import cn.telleto.android.digitize.databinding.FragmentDictReviewBdBinding
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragment
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * The review index's page change: gives the review page at [position] its position and the page
 * count, and shows the one-based label ("1" / "5") on it.
 */
class StudyReviewPageLabelTask(
    private val activity: UserReviewIndexActivity,
    private val position: Int,
) : Runnable {
    override fun run() {
        val keys = activity.reviewAdapter.indexes
        val count = keys?.size ?: 0
        // position must index an existing key.
        if (position >= count) return
        val fragment = keys?.get(position)?.let { activity.reviewAdapter.positionMap?.get(it) }
        // Fragments that are missing or not added are left untouched.
        if (fragment?.isAdded != true) return
        val label = fragment.getString(R.string.study_progress_split, (position + 1).toString(), count.toString())
        if (fragment is StudyReviewFragment) {
            fragment.position = position
            fragment.maxCount = count
            (fragment.binding!! as FragmentDictReviewBdBinding).tvCardPage.text = label
        } else if (fragment is StudyReviewFragmentSplit) {
            fragment.position = position
            fragment.maxPosition = count
            fragment.requireView().findViewById<TextView>(R.id.tv_card_page).text = label
        }
    }
}
