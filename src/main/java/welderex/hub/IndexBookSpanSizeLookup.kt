/*
 * Sizes grid cells for the book-selection dialog: items of type 101 or 102 fill a whole 5-span
 * row, and every other position takes one span.
 */
package welderex.hub

import androidx.recyclerview.widget.GridLayoutManager
import cn.telleto.android.digitize.widgets.dialog.DialogIndexBookSelect
import com.chad.library.adapter.base.entity.MultiItemEntity

class IndexBookSpanSizeLookup(val dialog: DialogIndexBookSelect) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val size = dialog.viewModel.items?.size ?: 0
        // A null list or a position past its end falls to span 1 instead of throwing; for example,
        // with 3 items, position 5 gets 1.
        if (position < size) {
            // An item that isn't a MultiItemEntity gives null here, so it also gets span 1.
            val itemType = dialog.viewModel.items?.get(position)?.let { it as? MultiItemEntity }
            if (itemType?.itemType == 101 || itemType?.itemType == 102) {
                //返回整行5列
                return 5
            }
        }
        return 1
    }

}
