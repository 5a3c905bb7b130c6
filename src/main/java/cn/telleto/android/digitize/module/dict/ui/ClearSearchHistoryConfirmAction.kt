// The app's clear-all-history confirmation of SearchEnglishV5HistoryFragment (class missing from the tree).
package cn.telleto.android.digitize.module.dict.ui

import kotlinx.coroutines.launch

/**
 * Called with DialogFactory.showTitledDialog's code: confirm (3) clears the look-up history, as
 * SearchHistoryFragment.clearHistory does, and reloads the first page; cancel (0) keeps it.
 */
internal class ClearSearchHistoryConfirmAction(private val fragment: SearchEnglishV5HistoryFragment) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (code != 3) return
        fragment.launch {
            fragment.viewModel.clearHistoryCoroutine(fragment.requireContext())
            fragment.currentPage = 0
            // The historyList observer then shows the empty list and hides the clear button.
            fragment.sharedViewModel.loadPage(0)
        }
    }
}
