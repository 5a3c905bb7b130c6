package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.collection.ui.CollectionCategoryEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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
        for (id in selectedIds) {
            (fragment.viewModelLazy.value as CollectionViewModel2).removeCategory(
                fragment.categoryId!!,
                id,
            )
        }
        fragment.launch(Dispatchers.Main) {
            fragment.reloadCategories()
        }
    }
}
