package welderex.hub

import android.content.DialogInterface
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.ui.collection.ui.CollectionGridFragment

/** Confirm-delete callback for grid long-press selection mode. */
internal class CollectionGridDeleteAction(
    /** Selected ids to remove from the collection. */
    private val ids: List<Int>,
    /** Host fragment reference; provides the view model. */
    private val fragment: CollectionGridFragment,
    /** Id of the current collection. */
    private val collectionFid: Int,
) : (DialogInterface?) -> Unit {
    /** On confirm: dismiss dialog, remove selected ids from collection, reload list. */
    override fun invoke(di: DialogInterface?) {
        // The dialog closes before removal begins.
        di?.dismiss()
        // Each id is removed with its own call. An empty list skips straight to the reload.
        ids.forEach {
            // Remove the item from the collection.
            DBCollectionApi.removeCollectionFid(
                collectionFid,
                it,
            )
        }
        // Reload the grid via the ViewModel to reflect the removal.
        fragment.viewModel.refreshLocalCollections()
    }
}
