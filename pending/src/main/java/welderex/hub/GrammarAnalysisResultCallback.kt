/*
 * Runs after a grammar-point request returns: while the fragment's activity is alive it hides
 * loading on the main dispatcher, passes the recommended tags to grammaticalAnalysisInfo on the
 * calling thread, logs the grammar points and then shows them on the main dispatcher.
 */
package welderex.hub

import androidx.lifecycle.lifecycleScope
import com.welderex.lib.ai.ui.GrammaticalAnalysisFragment
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GrammarAnalysisResultCallback(
    private val fragment: GrammaticalAnalysisFragment
) : Function0<Unit> {

    override fun invoke() {
        // The null check comes first because requireActivity throws when the fragment is detached.
        if (fragment.activity != null && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.hideLoading()
            }
        }
        fragment.grammaticalAnalysisInfo?.setRecommendTagList(fragment.pageName, fragment.analysisViewModel.recommendTagList)
        WelderexLogApi.error(fragment.logTag, "grammarPointRequest() onResult() grammarPointSb=" + fragment.recommendViewModel.grammarPointSb)
        if (fragment.activity != null && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.showGrammarPoints()
            }
        }
    }
}
