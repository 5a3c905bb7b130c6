package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.collection.ui.CollectionEditActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Confirm-delete callback for the collection edit screen. */
internal class CollectionDeleteAction(
    /** Host activity reference; provides the view model and the collection id used for removal. */
    private val activity: CollectionEditActivity,
    /** Selected ids to remove. */
    private val selectedIds: MutableList<Int>,
) : (DialogInterface?) -> Unit {
    /** On confirm: dismiss dialog, remove selected ids from collection, reload list. */
    override fun invoke(di: DialogInterface?) {
        // The dialog closes before removal begins.
        di?.dismiss()
        // itemType is force-unwrapped once per id, so a null type throws on the first removal.
        // An empty selection removes nothing but still reloads.
        selectedIds.forEach {
            // Remove the id from the current collection via the view model.
            activity.viewModel.updateFavoriteState(
                activity.itemType!!, it
            )
        }
        // Reload the list on the main dispatcher.
        activity.launch(Dispatchers.Main) {
            // The reload is launched only after every removeCategory call has been issued.
            CollectionLoadJob(activity)()
        }
    }
}
