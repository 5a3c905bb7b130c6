/*
 * Runs when a delete dialog is confirmed: it dismisses the dialog, removes the keys of deleteData
 * from the collection, and updates the screen. On success the adapter shows the caller's remaining
 * list, and when that list is empty the host screen is told to reload instead.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.collection.ui.CollectionSentenceActivity
import cn.telleto.android.digitize.module.collection.ui.CollectionSubstanceEditFragment
import cn.telleto.android.digitize.module.home.ui.MainPadActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi

class DeleteCollectionWordsCallback(private val fragment: CollectionSubstanceEditFragment,
                                             private val selection: CollectionIdHolder,
                                             private val deleteData: LinkedHashMap<String, CollectionItemEntity>,
                                             private val remaining: ArrayList<CollectionItemEntity>): (DialogInterface?) -> Unit {

    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()
        // collectionId must be non-null here or the !! throws.
        val result: Boolean = DBCollectionApi.removeCollectionWordList(
                fragment.collectionId!!,
                selection.id,
                deleteData.keys.toList())
        if (result) {
            fragment.showToast(fragment.getString(R.string.delete_success))
            if (remaining.isNotEmpty()) {
                fragment.dataChanged = true
                fragment.adapter?.setNewData(remaining)
            } else {
                // A MainPadActivity host gets Event(true) posted through the view model, a
                // CollectionSentenceActivity host refreshes, and any other host gets no refresh.
                if (fragment.activity is MainPadActivity) {
                    fragment.viewModel.event.postValue(Event(true))
                } else {
                    (fragment.activity as? CollectionSentenceActivity)?.refreshData(true)
                }
            }
        } else {
            fragment.showToast(fragment.getString(R.string.delete_fail))
        }
    }
}
