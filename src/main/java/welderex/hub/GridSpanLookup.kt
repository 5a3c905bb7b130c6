package welderex.hub

import androidx.recyclerview.widget.GridLayoutManager
import cn.telleto.android.digitize.module.home.fragment.WordBookSwitchBottomSheetDialogFragment

/**
 * Spans of the word book grid (3 columns): book cells (type 100) take one column, titles (101)
 * and "more" rows (102) the whole row.
 */
class GridSpanLookup(private val fragment: WordBookSwitchBottomSheetDialogFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.columnAdapter ?: return 1
        if (position < 0 || position >= adapter.itemCount) return 1
        return if (adapter.getItemViewType(position) == 100) 1 else 3
    }
}
