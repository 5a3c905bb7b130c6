/*
 * Re-reads whether a word is collected, stores the answer in the shared BooleanRef, and sets the
 * row's collect icon to the selected or unselected drawable.
 */
package cn.telleto.android.digitize.widgets.dialog

import cn.telleto.android.digitize.databinding.ItemLayoutWordShowMultiChnBinding
import cn.telleto.android.digitize.module.base.VBBaseViewHolder
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.BooleanRef
import welderex.hub.CollectionManager

class MultiChnCollectStatusUpdater(
    private val collected: BooleanRef,
    private val word: DictWord,
    private val holder: VBBaseViewHolder<ItemLayoutWordShowMultiChnBinding>,
) : Function0<Unit> {

    override fun invoke() {
        // Unlike the Chn and Eng updaters, this asks CollectionManager rather than
        // DBCollectionApi, and it reaches the icon through the view binding instead of
        // findViewById.
        collected.element = CollectionManager.isWordInCollection(word.uwid)
        if (collected.element) {
            holder.binding.ivCollect.setImageResource(R.drawable.ic_collect_selected)
        } else {
            holder.binding.ivCollect.setImageResource(R.drawable.ic_collect_unselect)
        }
    }
}
