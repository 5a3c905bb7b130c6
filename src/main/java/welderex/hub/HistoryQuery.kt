/*
 * Returns the history entries that WordListRequest.loadPage gives for the fixed arguments shown.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishHistoryFragment

class HistoryQuery(private val fragment: SearchEnglishHistoryFragment) {

    fun query(): List<EnglishSearchHistoryEntity> {
        fragment.viewModel
        return WordListRequest.loadPage(0, 200, "8027")
    }
}
