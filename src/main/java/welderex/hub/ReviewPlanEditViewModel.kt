package welderex.hub

import androidx.compose.runtime.mutableStateOf
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import com.welderex.framework.base.AppBaseViewModel

/** View model of the review-plan edit dialog: the plan being edited and the unit count of its book. */
class ReviewPlanEditViewModel : AppBaseViewModel() {
    /** The plan being edited; [ReviewPlanLoadData] puts the stored plan of the book here. */
    val reviewPlan = mutableStateOf(ReviewCategoryChildBean())

    /**
     * The highest unit number of the book [dtype], that is how many units its unit map holds, or
     * null when the book is missing or has no units.
     */
    fun maxUnitNum(dtype: String): String? =
        StudyPlanApi.getBookSourceUwidUnitMap(dtype)?.size?.takeIf { it > 0 }?.toString()
}
