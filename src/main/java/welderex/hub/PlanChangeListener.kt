// The app's listener of review plan edits: the members its callers use.
package welderex.hub

import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean

/** Told when a review plan was edited ([onPlanDetailChage]) or switched ([onPlanChange]). */
interface PlanChangeListener {
    fun onPlanDetailChage(item: ReviewCategoryChildBean) {}

    fun onPlanChange() {}
}
