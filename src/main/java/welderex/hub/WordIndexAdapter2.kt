/*
 * Adapts a mixed list of index headers and word rows for a RecyclerView, using the base adapter's
 * header and item layouts. getItemViewType reads each entry's viewType, and getHeaderPosition
 * walks back from a row to its group header. onBindHeader highlights the header whose name equals
 * currentName. onBindItem fills in the dictionary word from the view model when it is missing,
 * then attaches click listeners and refreshes the marked state.
 */
package welderex.hub

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.databinding.ItemWordIndexV5Binding
import cn.telleto.android.digitize.databinding.LayoutIndexV5HeaderBinding
import cn.telleto.android.digitize.pojo.WordIndexV5Info
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * WordIndexAdapter2 - 取词索引列表适配器
 */
class WordIndexAdapter2(
    context: Context?,
    val viewModel: WordIndexViewModel
) : BaseBindingAdapter2(
    context!!,
    R.layout.layout_index_v5_header,
    R.layout.item_word_index_v5
) {

    val indexList = ObservableValue2<WordIndexV5Info>()

    /** 当前选中的分组名称（用于高亮头部） */
    var currentName: String? = null

    // ─── ViewType ─────────────────────────────────────────────

    override fun getItemViewType(position: Int): Int {
        // A null data list or a null entry counts as view type 1, the word-row type.
        val item = dataList?.get(position) as WordIndexV5Info?
        return item?.viewType ?: 1
    }

    /** The position of the header row (view type 0) that [position] falls under, or -1 when none. */
    fun getHeaderPosition(position: Int): Int {
        // The scan starts at position itself, so a header row maps to itself; e.g. headers at 0
        // and 4 make position 6 map to 4 and position 3 map to 0.
        for (i in position downTo 0) if (getItemViewType(i) == 0) return i
        return -1
    }

    // ─── ViewHolder 绑定 ──────────────────────────────────────

    override fun onBindHeader(binding: ViewDataBinding, obj: Any?, holder: RecyclerView.ViewHolder) {
        binding as LayoutIndexV5HeaderBinding
        val item = obj as WordIndexV5Info
        binding.tvHotWordHeader.text = item.name

        // Only the header whose name equals currentName is drawn in main_red; every other header
        // uses the main font color.
        val colorRes = if (currentName == item.name) R.color.main_red else R.color.font_color_main
        binding.tvHotWordHeader.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    override fun onBindItem(binding: ViewDataBinding, obj: Any?, holder: RecyclerView.ViewHolder) {
        binding as ItemWordIndexV5Binding
        val item = obj as WordIndexV5Info

        // The looked-up word is stored on the item, so later binds of the same item skip the view
        // model lookup.
        if (item.dictWord == null) {
            item.dictWord = viewModel.getDictWordByUwid(item.uwid)
        }

        binding.info = item
        binding.markClick = WordMarkClickListener(this, item, 1, binding)
        binding.itemClick = WordIndexRootClickListener(binding)
        viewModel.refreshMarked(item)
    }
}
