/*
 * Binds word index entries and their section headers for a RecyclerView, taking each row's type
 * from its WordIndexV5Info. bindItem fills in the entry's dictionary word on first bind and wires
 * its clicks. bindHeader colours the header whose name matches selectedName.
 */
package welderex.hub

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.databinding.ItemWordIndexV5Binding
import cn.telleto.android.digitize.databinding.LayoutIndexV5HeaderBinding
import cn.telleto.android.digitize.module.dict.vm.WordIndexViewModel
import cn.telleto.android.digitize.pojo.WordIndexV5Info
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class ItemWordIndexAdapter(context: Context, val viewModel: WordIndexViewModel) :
    BaseBindingAdapter2(context,
        R.layout.layout_index_v5_header, R.layout.item_word_index_v5) {

    val cache = ViewHolderCache()
    /** The entry whose mark button was tapped; its observer toggles the bookmark (as WordIndexAdapter2). */
    val indexList = ObservableValue2<WordIndexV5Info>()
    /**
     * Compared with each header's name in bindHeader: a match gets main_red, and the others get
     * font_color_main.
     */
    var selectedName: String? = null

    override fun getItemViewType(pos: Int): Int {
        // Falls back to type 1 when items is null or holds null at pos.
        return  items?.get(pos)?.let {
            (it as WordIndexV5Info).viewType
        } ?: 1
    }

    override fun bindItem(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder) {
        binding as ItemWordIndexV5Binding
        val info = item as WordIndexV5Info
        // The dictionary word is looked up once through the view model and kept on the entry, so
        // later rebinds reuse it.
        if (info.dictWord == null) {
            val dictWord = viewModel.getDictWordByUwid(info.uwid)
            info.dictWord = dictWord
        }

        binding.info = info

        binding.markClick = View.OnClickListener { indexList.value = info }
        binding.itemClick = WordIndexRootClickListener(binding)
        WordIndexViewModel.checkUserMarked(info)
    }

    override fun bindHeader(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder) {
        binding as LayoutIndexV5HeaderBinding

        val info = item as WordIndexV5Info
        binding.tvHotWordHeader.text = info.name

        binding.tvHotWordHeader.setTextColor(ContextCompat.getColor(context,
            if (selectedName == info.name) R.color.main_red else
                R.color.font_color_main))
    }
}
