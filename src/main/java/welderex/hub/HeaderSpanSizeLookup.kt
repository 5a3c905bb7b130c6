/*
 * Gives items of view type 0 the full span count, so each fills a whole grid row. Every other item
 * takes one cell.
 */
package welderex.hub

import androidx.recyclerview.widget.GridLayoutManager
import cn.telleto.android.digitize.module.common.dictation.ui.DictationSelectionBookActivity

class HeaderSpanSizeLookup(
    private val activity: DictationSelectionBookActivity,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val viewType = activity.bookAdapter.getItemViewType(position)
        return if (viewType == 0) spanCount else 1
    }
}
