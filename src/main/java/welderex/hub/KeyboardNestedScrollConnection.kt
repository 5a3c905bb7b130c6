package welderex.hub

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * The search result lists' scroll interceptor: any vertical scroll hides the keyboard through
 * [listener], as ScrollHelper's own connection does; nothing is consumed.
 */
class KeyboardNestedScrollConnection(private val listener: ScrollHelper?) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (available.y != 0f) {
            listener?.visibleKeyBoard(false)
        }
        return Offset.Zero
    }
}
