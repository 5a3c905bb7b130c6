/*
 * Updates a word's collect icon from the collection database, storing the lookup result in a
 * shared boolean reference so the caller holding the same Ref sees the latest state after each
 * invocation.
 */
package cn.telleto.android.digitize.widgets.dialog

import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import welderex.hub.ViewFinder
import kotlin.jvm.internal.Ref

class CollectIconUpdater(
    private val isInCollection: Ref.BooleanRef,
    private val dictword: DictWord?,
    private val helper: BaseViewHolder
) : () -> Unit {
    override fun invoke() {
        // A null dictword passes a null id to the lookup; the result is written before the icon is
        // chosen.
        isInCollection.element = DBCollectionApi.isWordInCollection(dictword?.uwid)
        if (isInCollection.element) {
            ViewFinder.collectIcon(helper.itemView).setImageResource(R.drawable.ic_collect_selected)
        } else {
            ViewFinder.collectIcon(helper.itemView).setImageResource(R.drawable.ic_collect_unselect)
        }
    }
}
