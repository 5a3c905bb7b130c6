// The collection edit screen's sentence delete: what its confirm dialog runs, as DeleteWordsHandler does for words.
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
 * Removes the selected sentences ([deleteData], keyed by uwid) from collection [fid]; the rest
 * ([data]) is shown again, or the activity refreshed when nothing is left.
 */
class DeleteCollectionWordsListener(
    private val fragment: CollectionSubstanceEditFragment,
    private val fid: Ref.IntRef,
    private val deleteData: LinkedHashMap<String, CollectionSubstanceSubitemOne<IInsideWord>>,
    private val data: MutableList<CollectionSubstanceSubitemOne<IInsideWord>>?
) : (DialogInterface?) -> Unit {

    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()
        val removed = DBCollectionApi.removeCollectionWordList(
            fragment.itemType!!,
            fid.element,
            deleteData.keys.toList()
        )
        if (removed) {
            WelderexAppUiApi.showToast(
                String.format(
                    fragment.getString(R.string.had_delete_words),
                    deleteData.size,
                    fragment.getString(R.string.title_sentence)
                )
            )
            if (data != null && data.isNotEmpty()) {
                fragment.allSelected = true
                fragment.adapter?.setNewData(data)
            } else {
                (fragment.activity as? CollectionWordActivity)?.refresh(true)
            }
        } else {
            WelderexAppUiApi.showToast(fragment.getString(R.string.delete_fail))
        }
    }
}
