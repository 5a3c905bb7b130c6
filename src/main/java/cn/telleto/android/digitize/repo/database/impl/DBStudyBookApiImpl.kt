// The app's study-book DB API (class missing from the tree): the member its callers use.
package cn.telleto.android.digitize.repo.database.impl

import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi

/** Study-book reads. */
object DBStudyBookApiImpl {
    /** The review plans (books and units) the user added; uid is the signed-in user. */
    @JvmStatic
    fun getUserAddDtypeList(uid: String?): List<ReviewCategoryChildBean> =
        StudyPlanApi.getUserReviewPlanList() ?: emptyList()
}
