/*
 * Dialog button handler whose kind picks the action. A kind of 0 casts target to
 * StudyReviewFragment and resets the review on the IO dispatcher, and any other value casts it to
 * StudyReviewFragmentSplit and saves today's numbers on IO. Both paths dismiss the dialog and show
 * loading first, and the button index is ignored.
 */
package cn.telleto.android.digitize.module.lesson.ui

import android.content.DialogInterface
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReviewDialogClickListener(
    val target: BaseFragment,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        if (kind == 0) {
            val fragment = target as StudyReviewFragment
            di.dismiss()
            fragment.showLoading(fragment.getString(R.string.loading), false)
            fragment.launch(Dispatchers.IO) {
                fragment.viewModel.resetReview()
            }
        } else {
            val split = target as StudyReviewFragmentSplit
            di.dismiss()
            split.showLoading(split.getString(R.string.loading), false)
            split.launch(Dispatchers.IO) {
                split.saveTodayNumbers()
            }
        }
    }
}
