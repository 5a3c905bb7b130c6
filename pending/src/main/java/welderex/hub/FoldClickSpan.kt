/*
 * On click, reports the held item to the toggle callback with false, then flags that item and
 * restarts its reset job.
 */
package welderex.hub

import android.text.style.ClickableSpan
import android.view.View
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class FoldClickSpan(
    private val onToggle: (DragItemHolder, Boolean) -> Unit,
    private val itemState: Ref.ObjectRef<DragItemHolder>
): ClickableSpan() {
    override fun onClick(p0: View) {
        onToggle(itemState.element, false)
        // Read after the callback, so any element the callback set is the one used.
        val item = itemState.element
        item.flag = true
        item.job?.cancel()
        item.job = GlobalScope.launch {
            resetDragItem(item)
        }
    }
}
