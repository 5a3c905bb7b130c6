package welderex.hub

import android.graphics.Rect
import com.welderex.lib.lesson.databinding.FragmentLessonUnitListBinding
import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment

/**
 * Posted after a unit row of the lesson unit list expands: scrolls the list so the row at
 * [position] ends at the list container's visible bottom.
 */
class UnitItemScrollTask(
    private val fragment: LessonUnitListFragment,
    private val position: Int,
) : Runnable {
    override fun run() {
        val binding = fragment.binding as FragmentLessonUnitListBinding
        // Skipped until the list container has been laid out and a layout manager exists.
        if (binding.listContainer.height <= 0 || fragment.layoutManager == null) return
        // Null when the item is not currently laid out, in which case nothing scrolls.
        val itemView = fragment.layoutManager!!.findViewByPosition(position) ?: return
        val r = Rect()
        if (!binding.listContainer.getGlobalVisibleRect(r)) return
        val location = IntArray(2)
        itemView.getLocationOnScreen(location)
        val itemBottom = location[1] + itemView.height
        // Negative when the item ends above the container's visible bottom.
        binding.rvUnitList.scrollBy(0, itemBottom - r.bottom)
    }
}
