/*
 * Shows the view model's tags: it hides the spinner, shows the title only for a non-empty list,
 * and refreshes the count.
 */
package com.welderex.lib.ai.ui

import welderex.hub.ViewUtils2

internal fun GrammaticalAnalysisFragment.showRecommendTags() {
    ViewUtils2.hide(binding.skvRecommendLoading)
    ViewUtils2.setVisible(binding.tvRecommendTitle, viewModel.recommendTagList.size > 0)
    recommendAdapter.setNewData(viewModel.recommendTagList)
    updateRecommendCount()
}
