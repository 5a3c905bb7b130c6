/*
 * Gathers the index keys of the user's created review plans into the caller's list on the IO
 * dispatcher, then starts the activity view model's memorize-unit loading with that list. load
 * suspends until collection ends, but the loading itself runs as a separate launch.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.home.ui.HomeColumnFragment
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class IndexKeysLoader(private val fragment: HomeColumnFragment, private val types: MutableList<String>) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            IndexKeysCollector(fragment, types).collect()
        }
    }

    private class IndexKeysCollector(
        private val fragment: HomeColumnFragment,
        private val list: MutableList<String>,
    ) {
        suspend fun collect() {
            // orEmpty treats a null plan list as empty, and plans without an indexkey are skipped.
            // Keys are appended to the caller-supplied list, so its earlier contents stay.
            fragment.homeModelViewModel.getUserCreateReviewPlans().orEmpty()
                .forEach { item: ReviewCategoryChildBean ->
                    item.indexkey?.let {
                        list.add(it)
                    }
                }
            // Hand the collected index keys to the activity view model for loading on IO
            fragment.activityViewModel.apply {
                viewModelScope.launch(Dispatchers.IO) {
                    loadMemorizeUnits(null, list, this@apply)
                }
            }
        }
    }
}
