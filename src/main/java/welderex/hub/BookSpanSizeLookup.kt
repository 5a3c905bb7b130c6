/*
 * Gives each grid cell a span of 1, except book list entries whose item type is 101 or 102, which
 * fill all 3 columns.
 */
package welderex.hub

import androidx.recyclerview.widget.GridLayoutManager
import cn.telleto.android.digitize.widgets.dialog.DialogIndexBookSelect
import com.chad.library.adapter.base.entity.MultiItemEntity

class BookSpanSizeLookup(val bookEntry: DialogIndexBookSelect) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val ret = 1

        // A null bookList or a position past its end keeps span 1; e.g. list size 4, position 6
        // gives 1.
        if (position < (bookEntry.mViewModel.bookList?.size ?: 0)) {
            val itemType = (bookEntry.mViewModel.bookList?.get(position) as MultiItemEntity?)?.itemType
            when (itemType) {
                101, 102 -> {
                    // 这两种条目占满三列
                    return 3
                }
            }
        }

        return ret
    }
}
