/*
 * Appends index keys of the user's review plans to a caller-supplied list on the IO dispatcher,
 * then starts memorize-unit loading with that list; load returns before that separate job in
 * studyColumnViewModel's scope finishes.
 */
package welderex.hub

import cn.telleto.android.digitize.module.home.ui.HomeMainFragmentV5
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeCategoryLoader(
    private val fragment: HomeMainFragmentV5,
    private val dtypes: MutableList<String>
) {
    suspend fun load() = withContext(Dispatchers.IO) {
        CategoryLoadWorker(fragment, dtypes).run()
    }

    internal class CategoryLoadWorker(
        private val label: HomeMainFragmentV5,
        private val list: MutableList<String>
    ) {
        fun run() {
            val indices = label.homeModelViewModel.getUserCreateReviewPlans().orEmpty()
            for (item in indices) {
                // Plans with a null indexkey are skipped; keys are appended, so entries already in
                // the list stay.
                item.indexkey?.let { list.add(it) }
            }
            val value: MemorizeViewModel = label.studyColumnViewModel
            value.viewModelScope.launch(Dispatchers.IO) {
                loadMemorizeUnits(null, list, value)
            }
        }
    }
}
