/*
 * Binds each word's pos label, looked up by uwid, into a row of segments: the selected item gets a
 * transparent background and white text, the others color_3070C8 text on a left-rounded shape
 * first, right-rounded last and plain white between.
 */
package welderex.hub

import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.databinding.ItemWordDetailPosBinding
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.ciku.AppHdbDictWord

class WordPosAdapter(
    val viewModel: SearchSuggestViewModel,
) : BaseBindingAdapter<AppHdbDictWord, ItemWordDetailPosBinding>(
    ItemWordDetailPosBindingFactory,
    null,
) {
    override fun convert(helper: BindingViewHolder<AppHdbDictWord, ItemWordDetailPosBinding>, item: AppHdbDictWord) {
        val wordPos = item
        // A uwid with no match leaves the label text null.
        val dictWord = viewModel.getDictWordByUwid(wordPos.uwid.toString())
        val binding: ItemWordDetailPosBinding = helper.binding as ItemWordDetailPosBinding
        binding.tvWordPos.text = dictWord?.pos


        binding.tvWordPos.setBackgroundResource(
            if (item.isSelect) {
                R.color.base_transparent
            } else {
                // Position 0 is tested first, so a lone unselected item gets the left shape; with
                // null data the last index is -1 and matches nothing.
                if (helper.adapterPosition == 0) {
                    R.drawable.shape_corner_word_pos_left_unselected
                } else if (helper.adapterPosition == (data?.size ?: 0) - 1) {
                    R.drawable.shape_corner_word_pos_right_unselected
                } else {
                    R.color.base_white
                }
            },
        )
        binding.tvWordPos.setTextColor(
            ContextCompat.getColor(
                binding.tvWordPos.context,
                if (item.isSelect) R.color.base_white else R.color.color_3070C8,
            ),
        )
        binding.tvWordPos.requestLayout()
    }
}
