/*
 * Handles a dialog's button press. The positive button deletes the review plan by the bean's
 * indexkey, reports false to the fragment's callback, and dismisses both the dialog and the
 * fragment. Any other button only dismisses both.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.memorize.ui.ReviewPlanEditDialogFragment
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi

class ReviewPlanDeleteListener(
    private val bean: ReviewCategoryChildBean?,
    private val fragment: ReviewPlanEditDialogFragment,
) : Function2<DialogInterface?, Int, Unit> {
    override fun invoke(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                // Deletion, the callback and both dismissals happen only when both bean and its
                // indexkey are non-null.
                bean?.indexkey?.let { indexkey ->
                    StudyPlanApi.deleteReviewPlan(indexkey)
                    fragment.callback?.onToggle(false)
                    dialog?.dismiss()
                    fragment.dismiss()
                }
            }
            else -> {
                dialog?.dismiss()
                fragment.dismiss()
            }
        }
    }
}
