package cn.telleto.android.digitize.module.home.fragment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * callback that populates the daily senses view model by loading a word list on the IO dispatcher.
 */
class WordListLoader(private val fragment: DailyUsageFragment, private val queryText: String?) :
    () -> Unit {
    override fun invoke() {
        val viewModel = fragment.dailySensesViewModel()
        // A null query fetches nothing. Otherwise the single query becomes a one-item list,
        // fetched off the main thread.
        queryText?.let { query ->
            val uidList = listOf(query)
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadCollocations(uidList, viewModel)
            }
        }
    }
}
