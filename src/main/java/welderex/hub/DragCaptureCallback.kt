/*
 * Lets a ViewDragHelper capture any child view for dragging, whatever the pointer; both clamp
 * methods defer to the base Callback's clamping unchanged.
 */
package welderex.hub

import android.view.View
import androidx.customview.widget.ViewDragHelper

/**
 * 始终允许捕获被拖动的子视图
 */
class DragCaptureCallback : ViewDragHelper.Callback() {

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        return super.clampViewPositionHorizontal(child, left, dx)
    }

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        return super.clampViewPositionVertical(child, top, dy)
    }

    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        return true
    }
}
