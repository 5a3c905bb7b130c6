package cn.telleto.android.digitize.widgets.view

import android.widget.ImageView
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import kotlin.jvm.internal.Ref

/**
 * Runs when the add-collection dialog opened from a row of the Chinese word panel closes: re-reads whether the
 * word is collected into [collected] and sets the row's collect icon to match.
 */
class CollectionResultCallback(
    private val collected: Ref.BooleanRef,
    private val word: DictWord,
    private val holder: BaseViewHolder,
) : () -> Unit {

    override fun invoke() {
        collected.element = DBCollectionApi.isWordInCollection(word.uwid)
        holder.itemView.findViewById<ImageView>(R.id.iv_collect).setImageResource(
            if (collected.element) R.drawable.ic_collect_selected else R.drawable.ic_collect_unselect
        )
    }
}
