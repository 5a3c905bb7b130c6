/*
 * Ends the recommendation loading state by hiding its spinner and showing the title only if hint
 * data exists.
 */
package welderex.hub

import com.welderex.lib.ai.ui.GrammaticalAnalysisFragment
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentAiGrammaticalAnalysisBinding

class RecommendVisibilityJob(private val fragment: GrammaticalAnalysisFragment) {
    /**
     * This is read from the fragment on every access and is never cached.
     */
    private val binding: FragmentAiGrammaticalAnalysisBinding
        get() = fragment.binding

    fun run() {
        binding.skvRecommendLoading.makeGone()

        binding.tvRecommendTitle.setVisible(!fragment.getAnalysisViewModel().wordAndSentenceHintData.isEmpty())
    }
}
