/*
 * Hides the recommendation loading view and shows the recommendation title only when the analysis
 * view model's list is non-empty; the binding must be non-null.
 */
package welderex.hub

import com.welderex.lib.ai.ui.GrammaticalAnalysisFragment

class GrammaticalRecommendUpdate(private val fragment: GrammaticalAnalysisFragment) {
    suspend fun update() {
        ViewVisibilityHelper.makeGone(fragment.binding!!.skvRecommendLoading)
        ViewVisibilityHelper.setVisible(
            fragment.binding!!.tvRecommendTitle,
            fragment.analysisViewModel.recommendList.size > 0
        )
    }
}
