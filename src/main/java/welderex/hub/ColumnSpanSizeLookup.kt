// The app's study-column span lookup: on the two-span grid, columns of types 1 and 2 sit two to a row; titles (4), types 0 and 3, header and footer take the whole row.
package welderex.hub

import androidx.recyclerview.widget.GridLayoutManager
import cn.telleto.android.digitize.module.home.column.StudyColumnFragment

class ColumnSpanSizeLookup(private val fragment: StudyColumnFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        when (fragment.adapter?.getItemViewType(position)) {
            1, 2 -> 1
            else -> 2
        }
}
