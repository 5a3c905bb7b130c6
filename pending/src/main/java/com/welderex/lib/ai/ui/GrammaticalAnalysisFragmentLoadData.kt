/*
 * Fills the grammatical-analysis screen either from a saved GrammaticalAnalysisInfo or by starting
 * fresh loads. The saved record is read on the IO dispatcher. If one exists, its translation,
 * recommended tags and analysis are copied into the view model and shown, with the loading
 * indicators hidden. If not, a new record is seeded with the original text, and translation,
 * grammar points and analysis each start as their own IO coroutine in lifecycleScope, so they can
 * finish in any order.
 */
package com.welderex.lib.ai.ui

import androidx.lifecycle.lifecycleScope
import com.welderex.lib.ocr.bean.GrammaticalAnalysisInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ViewUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun GrammaticalAnalysisFragment.loadData() {
    grammaticalAnalysisInfo = withContext(Dispatchers.IO) {
        loadSavedInfo()
    }

    // A null result means nothing was saved, aiHomeCallback is unset, or parsing failed.
    if (grammaticalAnalysisInfo == null) {
        grammaticalAnalysisInfo = GrammaticalAnalysisInfo()
        grammaticalAnalysisInfo!!.originalText = viewModel.originalText

        val binding3 = binding
        ViewUtils2.show(binding3.skvTranslateLoading)

        lifecycleScope.launch(Dispatchers.IO) { requestTranslate() }

        lifecycleScope.launch(Dispatchers.IO) { loadGrammarPoints() }

        val localExampleAnalysis = params.localExampleAnalysis
        if (localExampleAnalysis.isNullOrEmpty()) {
            // 请求在线数据
            runCatching {
                // The earlier analysis job is cancelled first, so a repeated call does not leave
                // two loads writing the same result.
                grammaticalAnalysisJob?.cancel()
                // When the fragment is not attached, the spinner is not shown and no load starts.
                if (isAdded) {
                    ViewUtils2.show(binding.skvGrammaticalAnalysisLoading)
                    grammaticalAnalysisJob = lifecycleScope.launch(Dispatchers.IO) { requestGrammaticalAnalysis() }
                }
            }.onFailure {
                WelderexLogApi.exception(logTag, it)
            }
        } else {
            // 从本地读取数据
            runCatching {
                grammaticalAnalysisJob?.cancel()
                if (isAdded) {
                    ViewUtils2.show(binding.skvGrammaticalAnalysisLoading)
                    // The returned job is kept so a later call can cancel it. Unlike the online
                    // branch, failures here are not logged.
                    grammaticalAnalysisJob = viewModel.loadExampleDataBySentence(params.localExampleAnalysis ?: "") { items ->
                        requestGrammaticalAnalysisLocaly(items)
                    }
                }
            }
        }
    } else {
        WelderexLogApi.uLog("$logTag loadData() getKeyValueCache() has Cache")
        val binding1 = binding
        ViewUtils2.hide(binding1.skvTranslateLoading)
        ViewUtils2.hide(binding1.skvGrammaticalAnalysisLoading)
        viewModel.translateText = grammaticalAnalysisInfo!!.translateText
        binding1.tvTranslateResult.text = viewModel.translateText
        viewModel.recommendTagList = grammaticalAnalysisInfo!!.recommendTagList ?: ArrayList()
        recommendAdapter.setNewData(viewModel.recommendTagList)
        ViewUtils2.hide(binding1.skvRecommendLoading)
        // The recommend title is visible only when at least one tag was saved.
        ViewUtils2.setVisible(binding1.tvRecommendTitle, viewModel.recommendTagList.size > 0)
        updateRecommendCount()
        viewModel.grammaticalAnalysis = grammaticalAnalysisInfo!!.grammaticalAnalysis
        binding1.tvGrammaticalAnalysisContent.text = viewModel.grammaticalAnalysis
    }
}
