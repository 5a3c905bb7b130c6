package welderex.hub

import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi

/**
 * Loads the stored review plan of the book [dtype] into the dialog's view model. Without a stored
 * plan a new one keyed on [dtype] and holding the book's [count] words is edited, so saving it
 * creates the plan.
 */
@Suppress("FunctionName")
fun ReviewPlanLoadData(dtype: String, model: ReviewPlanEditViewModel, count: Int) {
    model.reviewPlan.value = StudyPlanApi.getCurrentReviewPlan(dtype)
        ?: ReviewCategoryChildBean().apply { indexkey = dtype; this.count = count }
}
