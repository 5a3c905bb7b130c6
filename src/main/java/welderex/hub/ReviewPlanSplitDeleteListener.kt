/*
 * Handles the review-plan delete prompt. The positive button deletes the plan by indexkey,
 * switches planListener off and closes the dialog and editor; other buttons only close them.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import cn.telleto.android.digitize.widgets.dialog.ReviewPlanEditWindowSplit

class ReviewPlanSplitDeleteListener(
    private val split: ReviewPlanEditWindowSplit
) : Function2<DialogInterface?, Int, Unit> {

    override fun invoke(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Without a category or indexkey, the positive button does nothing and both stay open.
            split.categoryBean?.indexkey?.also {
                ReviewLearningDb.deleteReviewPlan2(it)
                split.planListener?.onToggle(false)
                dialog?.dismiss()
                split.dismiss()
            }
        } else {
            dialog?.dismiss()
            split.dismiss()
        }
    }
}
