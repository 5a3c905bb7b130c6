/*
 * Function that makes the given review fragment refresh its data, passing true.
 */
package welderex.hub

import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit

class ReviewRefreshAction(private val fragment: StudyReviewFragmentSplit) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        fragment.refreshData(true)
    }
}
