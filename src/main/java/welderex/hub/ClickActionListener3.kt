/*
 * One click listener serves three kinds of rows, chosen by type. In each case, item and owner are
 * cast to the types that case needs, so a mismatched pairing throws ClassCastException on click.
 * Type 0 calls playBritishPronunciation on the sentence content adapter. Type 1 moves the single
 * selection in the move-collection dialog's adapter. Any other type plays a word's first
 * pronunciation through the multi-meaning dialog's view model.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.collection.adapter.CollectionEnglishSentenceContentAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.widgets.dialog.DialogMoveCollectionSubstance
import cn.telleto.android.digitize.widgets.dialog.DialogWordShowMultiChn
import cn.telleto.android.digitize.module.base.VBBaseViewHolder
import cn.telleto.android.digitize.databinding.ItemLayoutWordShowMultiChnBinding
import cn.telleto.android.digitize.widgets.dialog.MultiChnLoginNavLambda
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.pojo.FavoriteCategory
import androidx.lifecycle.viewModelScope

internal class ClickActionListener3(
    private val item: Any,
    private val owner: Any,
    private val helper: BaseViewHolder,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val item1 = item as DictWord
                val owner1 = owner as CollectionEnglishSentenceContentAdapter
                CollectionEnglishSentenceContentAdapter.playBritishPronunciation(owner1, item1, helper)
            }
            1 -> {
                val item1 = item as FavoriteCategory
                val owner1 = owner as DialogMoveCollectionSubstance.CollectionAdapter
                // Clicking a row that is already selected does nothing. Otherwise this row is
                // marked, any previously selected row is cleared, and both rows are redrawn.
                if (!item1.isSelect) {
                    item1.isSelect = !item1.isSelect
                    owner1.selectedPosition?.let {
                        // A null selectedPosition means there was no earlier selection, so only
                        // this row is redrawn.
                        owner1.data[owner1.selectedPosition!!].isSelect = false
                        owner1.notifyItemChanged(owner1.selectedPosition!!)
                    }
                    owner1.notifyItemChanged(helper.layoutPosition)
                }
            }
            else -> {
                val item1 = item as DictWord
                val owner1 = owner as DialogWordShowMultiChn
                val helper1 = helper as VBBaseViewHolder<ItemLayoutWordShowMultiChnBinding>
                // A null or empty pron list plays nothing. The name and lang used come from the
                // first entry.
                item1.pron?.firstOrNull()?.apply {
                    owner1.viewModel.playSound(
                        owner1.viewModel.viewModelScope,
                        helper1.binding.playSound as com.welderex.widget.AppAudioPlayView,
                        item1.uwid,
                        name,
                        lang,
                        true,
                        null,
                        onLoginNav = MultiChnLoginNavLambda(owner1)
                    )
                }
            }
        }
    }
}
