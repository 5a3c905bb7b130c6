package welderex.hub

import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.ui.collection.ui.CollectionCategoryEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCategoriesCoroutine(fragment: CollectionCategoryEditFragment) {
    withContext(Dispatchers.IO) {
        val viewModel = fragment.collectionViewModel.value
        // A null itemType falls back to 1.
        fragment.categories = viewModel.loadCategories(fragment.itemType ?: 1, "${fragment.gtypeId}") as MutableList<FavoriteCategory>
    }
    // Back on the caller's context once the IO block has assigned categories.
    fragment.getDialogSize()
    if (fragment.categories.isNullOrEmpty()) {
        fragment.hideLoading()
    } else {
        fragment.categoryAdapter?.setNewData(fragment.categories!!)
    }
}
