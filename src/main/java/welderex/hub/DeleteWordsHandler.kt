/*
 * Runs when the user confirms deleting words. It closes the dialog and removes the keys of
 * deleteData from the collection whose id is held in collectionHolder. It then either shows a
 * count toast and updates the list, or shows a failure toast.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.ui.collection.ui.CollectionSubstanceEditFragment
import com.welderex.collection.ui.collection.ui.CollectionWordActivity
import com.welderex.framework.api.WelderexAppUiApi
import kotlin.jvm.internal.Ref

/**
 * 确认删除单词数据
 */
class DeleteWordsHandler(
    private val fragment: CollectionSubstanceEditFragment,
    private val collectionHolder: Ref.IntRef,
    private val deleteData: LinkedHashMap<String, CollectionSubstanceSubitemOne<IInsideWord>>,
    private val data: MutableList<CollectionSubstanceSubitemOne<IInsideWord>>?
): (DialogInterface?) -> Unit {

    override fun invoke(it: DialogInterface?) {
        it?.dismiss()
        // itemType!! throws if the fragment has no item type. The id is read from the IntRef when
        // invoke runs, so a value set after construction is the one used.
        val id1 = DBCollectionApi.removeCollectionWordList(
            fragment.itemType!!,
            collectionHolder.element,
            deleteData.keys.toList()
        )
        if (id1){
            // The format arguments are the number of entries removed, deleteData.size, and the
            // new_word string.
            WelderexAppUiApi.showToast(
                String.format(
                    fragment.getString(R.string.had_delete_words),
                    deleteData.size,
                    fragment.getString(R.string.new_word)
                )
            )
            when {
                // If data is non-empty, the fragment marks allSelected and resets the adapter with
                // data. Otherwise it asks the host to refresh, which does nothing unless the
                // activity is a CollectionWordActivity.
                data != null && data.isNotEmpty() -> {
                    fragment.allSelected = true
                    fragment.adapter?.setNewData(data)
                }

                else -> {
                    (fragment.activity as? CollectionWordActivity)?.refresh(true)
                }
            }
        } else {
            // On failure, nothing on screen is refreshed.
            WelderexAppUiApi.showToast(
                fragment.getString(R.string.delete_fail)
            )
        }
    }
}
