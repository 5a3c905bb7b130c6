package welderex.hub

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/** Told when the search page's soft keyboard (input panel) should show or hide, e.g. on scroll. */
interface ScrollHelper {
    fun visibleKeyBoard(visible: Boolean)

    fun setKeyboardVisible(visible: Boolean) = visibleKeyBoard(visible)

    fun setVisible(visible: Boolean) = visibleKeyBoard(visible)

    companion object {
        /**
         * A nested scroll connection for Compose lists: any vertical scroll hides the keyboard
         * through [callback] (as the view-based lists do); nothing is consumed.
         */
        operator fun invoke(callback: ScrollCallback?): NestedScrollConnection = object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (available.y != 0f) {
                    callback?.setKeyboardVisible(false)
                }
                return Offset.Zero
            }
        }
    }
}
