/*
 * Tells the panel listener false when an upward scroll arrives in the pre-scroll pass, without
 * consuming any of the scroll.
 */
package welderex.hub

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity

/** Nested scroll connection for search content */
class SearchScrollConnection(private val listener: WordSearchActivity.OnPanelStateListener?) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Only a delta below -5, e.g. -6, notifies the listener; -3 or any downward delta is
        // ignored.
        if (available.y < -5f) { // Scroll up
            listener?.onStateChanged(false)
        }
        // Returning zero leaves the whole delta for the child to consume.
        return Offset.Zero
    }
}
