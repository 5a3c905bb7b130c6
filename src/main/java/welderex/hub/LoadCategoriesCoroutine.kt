/*
 * Loads the favorite categories for the fragment's itemType and gtypeId on the IO dispatcher.
 * Then, back on the caller's dispatcher, it clears the shared loading flag and either leaves the
 * screen when the list is null or empty or hands the list to the adapter. LoadCategoriesCoroutine
 * wraps the same call as a suspend lambda object.
 */
package welderex.hub

import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.ui.collection.ui.CollectionCategoryEditFragment
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCategoriesCoroutine(fragment: CollectionCategoryEditFragment) {
    withContext(Dispatchers.IO) {
        val viewModel = fragment.collectionViewModel
        // A null itemType falls back to 1, and gtypeId is passed as its string form.
        fragment.categories = viewModel.loadCollectionList(fragment.itemType ?: 1, "${fragment.gtypeId}") as MutableList<FavoriteCategory>
    }
    fragment.sharedViewModel.loading.postValue(false)
    if (fragment.categories.isNullOrEmpty()) {
        // Nothing to edit: the screen is left, as CollectionEditActivity finishes on an empty list.
        NavHostFragment.findNavController(fragment).navigateUp()
    } else {
        // The !! holds because the check above already ruled out null.
        fragment.categoryAdapter?.setNewData(fragment.categories!!)
    }
}

/** The block CollectionCategoryEditFragment launches on the main dispatcher: [loadCategoriesCoroutine]. */
class LoadCategoriesCoroutine(
    private val fragment: CollectionCategoryEditFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadCategoriesCoroutine(fragment)
}
