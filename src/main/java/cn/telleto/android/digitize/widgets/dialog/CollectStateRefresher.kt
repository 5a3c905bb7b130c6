/*
 * Re-reads whether the dictionary word's uwid is collected, stores the answer in the shared
 * BooleanRef and sets the item's collect icon to the selected or unselected drawable to match.
 */
package cn.telleto.android.digitize.widgets.dialog

import cn.telleto.android.digitize.databinding.ItemLayoutWordShowMultiChnBinding
import cn.telleto.android.digitize.module.base.VBBaseViewHolder
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.repo.database.api.DatasApp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlin.jvm.internal.Ref

class CollectStateRefresher(
    private val isInCollection: Ref.BooleanRef,
    private val dictWord: DictWord,
    private val baseViewHolder: VBBaseViewHolder<ItemLayoutWordShowMultiChnBinding>
) : () -> Unit {
    override fun invoke() {
        // The shared holder is updated before the icon changes, so any code holding the same
        // BooleanRef sees the fresh state after each call.
        isInCollection.element = DatasApp.collectionHelper.isWordCollected(dictWord.uwid)
        if (isInCollection.element) {
            baseViewHolder.binding.ivCollect.setImageResource(R.drawable.ic_collect_selected)
        } else {
            baseViewHolder.binding.ivCollect.setImageResource(R.drawable.ic_collect_unselect)
        }
    }
}
