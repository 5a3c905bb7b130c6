/*
 * Fills the recommended tag list. Tags already held by the view model are shown first, on the main
 * thread. Grammar points are then loaded from params.localExamplePt when it is non-empty;
 * otherwise they are requested online in a new IO coroutine.
 */
package com.welderex.lib.ai.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun GrammaticalAnalysisFragment.loadGrammarPoints() {
    // Clearing matters only when there is no local list, because a non-null list replaces this
    // one.
    viewModel.recommendTagList.clear()

    // 首先尝试从本地缓存加载
    val localAnalysisData = viewModel.localGrammaticalAnalysisList
    if (localAnalysisData != null) {
        viewModel.recommendTagList = localAnalysisData
        withContext(Dispatchers.Main) {
            showRecommendTags()
        }
    }

    // 然后尝试从本地加载语法点, 否则请求在线数据
    val localExamplePt = params.localExamplePt
    if (!localExamplePt.isNullOrEmpty()) {
        viewModel.loadGrammarPointByLocal(params.localExamplePt ?: "") { items ->
            requestGrammarPointLocaly(items)
        }
    } else {
        lifecycleScope.launch(Dispatchers.IO) {
            requestGrammarPoint()
        }
    }
}
