/*
 * Binds each part-of-speech tab: it looks up the dictionary word for the item's uwid through the
 * view model, then styles the tab by whether it is selected and where it sits in the row.
 */
package cn.telleto.android.digitize.module.dict.adapter

import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.databinding.ItemWordDetailPosBinding
import cn.telleto.android.digitize.module.dict.vm.WordSearchViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.ciku.AppHdbDictWord
import com.welderex.framework.base.BaseBindingHolder
import com.welderex.framework.base.BaseListAdapter

class WordPosAdapter(val viewModel: WordSearchViewModel) :
    BaseListAdapter(null, ItemWordDetailPosBinding::inflate) {

    override fun convert(helper: BaseBindingHolder, data: Any) {
        val item = data as AppHdbDictWord
        // The uwid is passed as a string; if no word is found, the tab text is set to null.
        val dictWord = viewModel.getDictWordByUwid(item.uwid.toString())

        (helper.binding as ItemWordDetailPosBinding).apply {
            tvWordPos.text = dictWord?.pos

            //POS被选中的情况
            val items = this@WordPosAdapter.data
            // A selected tab is transparent; an unselected tab gets the left rounded shape at
            // position 0, the right one at the last position and plain white otherwise. With a
            // single item, position 0 takes the left shape.
            val bgId =
                if (item.isSelect) R.color.base_transparent
                else if (helper.adapterPosition == 0) R.drawable.shape_corner_word_pos_left_unselected
                else if (helper.adapterPosition == (items?.size ?: 0) - 1) R.drawable.shape_corner_word_pos_right_unselected
                else R.color.base_white

            tvWordPos.setBackgroundResource(bgId)
            tvWordPos.setTextColor(
                ContextCompat.getColor(
                    tvWordPos.context,
                    if (item.isSelect) R.color.base_white else R.color.color_3070C8
                )
            )
            tvWordPos.requestLayout()
        }
    }

}
