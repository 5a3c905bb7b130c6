/*
 * Refreshes a GrammaticalAnalysisFragment: loads analysisViewModel.tagList into tagAdapter, then
 * passes the fragment to observeLayout.
 */
package welderex.hub

import com.welderex.lib.ai.ui.GrammaticalAnalysisFragment

internal object GrammarPointUiCoroutine {

    fun update(dashboardFragment: GrammaticalAnalysisFragment){
        with(dashboardFragment){
            tagAdapter.run{
                setNewData(analysisViewModel.tagList)
            }

            GrammaticalAnalysisFragment.observeLayout(this)
        }
    }
}
