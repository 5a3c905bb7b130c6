package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.collection.ui.CollectionCategoryEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Deletes every selected id, then reloads the list once on the main dispatcher.
 */
class ConfirmDeleteAction(
    private val fragment: CollectionCategoryEditFragment,
    private val selectedIds: ArrayList<Int>,
) : (DialogInterface?) -> Unit {
    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()
        // With an empty selection nothing is removed, but the list still reloads.
        // As the edit page's own delete: each id through the view model, then the list re-read.
        for (id in selectedIds) {
            fragment.collectionViewModel.updateFavoriteState(
                fragment.itemType!!,
                id,
            )
        }
        fragment.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                fragment.categories = CollectionDao.getCollectionList(fragment.itemType ?: 1, fragment.gtypeId.toString())
            }
            fragment.dismissLoading()
            if (!fragment.categories.isNullOrEmpty()) {
                fragment.collectionAdapter?.setNewData(fragment.categories!!)
            } else {
                fragment.showEmpty()
            }
        }
    }
}
