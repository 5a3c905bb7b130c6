/*
 * Re-reads whether a word is in the collection and repaints the iv_collect icon of one list row to
 * match, as a no-argument callback.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.widget.ImageView
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import welderex.hub.BooleanRef

class ChnCollectStatusUpdater(
    private val collected: BooleanRef,
    private val word: DictWord,
    private val holder: BaseViewHolder,
) : Function0<Unit> {

    override fun invoke() {
        // The answer is stored in the shared BooleanRef first, so code holding the same ref sees
        // it, and the icon choice below reads it back.
        collected.element = DBCollectionApi.isWordInCollection(word.uwid)
        if (collected.element) {
            holder.itemView.findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.ic_collect_selected)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.ic_collect_unselect)
        }
    }
}
