/*
 * Bridges a platform Drawable's callbacks into Compose state: every invalidation bumps a counter
 * and refreshes the stored size from the source drawable, while frame runnables go through a
 * shared handler.
 */
package welderex.hub

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size

internal class DrawableInvalidateCallback(private val state: DrawableState) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        // The counter changes even when the size does not, so readers see every redraw request.
        state.invalidateCount.value = state.invalidateCount.value + 1
        state.sizeState.value = Size(DrawableStateHelper.getSize(state.source))
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        DrawableStateHelper.handler.value.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        DrawableStateHelper.handler.value.removeCallbacks(what)
    }
}
