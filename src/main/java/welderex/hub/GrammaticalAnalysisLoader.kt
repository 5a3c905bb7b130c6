/*
 * Shows a finished grammatical analysis by hiding the loading view and filling the result text;
 * viewBinding!! throws if the fragment has no binding.
 */
package welderex.hub

import com.welderex.lib.ai.ui.GrammaticalAnalysisFragment
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentAiGrammaticalAnalysisBinding

fun loadGrammaticalAnalysis(fragment: GrammaticalAnalysisFragment) {
    /** 隐藏loading */
    (fragment.viewBinding!! as FragmentAiGrammaticalAnalysisBinding).skvTranslateLoading.makeGone()
    /** 设置文本 */
    (fragment.viewBinding!! as FragmentAiGrammaticalAnalysisBinding).tvResult
        .setText(fragment.analysisViewModel.analysisText)
}
