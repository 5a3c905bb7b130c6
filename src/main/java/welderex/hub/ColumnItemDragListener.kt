package welderex.hub

import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.home.column.StudyColumnFragment
import com.chad.library.adapter.base.listener.OnItemDragListener

/**
 * Dragging on the column edit page: when a drag ends, the new order of the sections is saved as
 * the user's home structure (StudyColumnFragment.saveStructSort2).
 */
class ColumnItemDragListener(private val fragment: StudyColumnFragment) : OnItemDragListener {
    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}

    override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {}

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        fragment.saveStructSort2()
    }
}
