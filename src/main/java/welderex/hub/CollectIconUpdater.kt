/*
 * Refreshes a word row's collect icon from the collection database and stores the looked-up state
 * in a shared boolean reference, so code holding the same reference sees the latest value.
 */
package welderex.hub

import android.widget.ImageView
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi

class CollectIconUpdater(
    private val collectState: kotlin.jvm.internal.Ref.BooleanRef,
    private val word: DictWord,
    private val holder: BaseViewHolder,
) : () -> Unit {
    override fun invoke() {
        // The database is queried on every call, and the reference is updated before the icon so
        // the two always agree.
        collectState.element = DBCollectionApi.isWordInCollection(word.uwid)
        if (collectState.element) {
            holder.itemView.findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.ic_collect_selected)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.ic_collect_unselect)
        }
    }
}
