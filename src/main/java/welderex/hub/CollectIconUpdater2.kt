/*
 * Callback that asks DBCollectionApi whether item.uwid is collected and writes the answer into the
 * shared isCollected ref, so the caller can read it after invoke. It then switches the row's
 * iv_collect icon to the selected or unselected drawable to match.
 */
package welderex.hub

import android.widget.ImageView
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.BooleanRef

class CollectIconUpdater2(
    private val isCollected: BooleanRef,
    private val item: DictWord,
    private val helper: BaseViewHolder
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val isCollect: Boolean = DBCollectionApi.isWordInCollection(
            item.uwid
        )
        isCollected.element = isCollect
        if (isCollect) helper.itemView.findViewById<ImageView>(R.id.iv_collect)
            .setImageResource(R.drawable.ic_collect_selected) else helper.itemView.findViewById<ImageView>(
            R.id.iv_collect
        )!!.setImageResource(R.drawable.ic_collect_unselect)
    }
}
