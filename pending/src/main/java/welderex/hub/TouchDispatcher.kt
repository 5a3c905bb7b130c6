/*
 * One touch listener whose behaviour is chosen by mode. Mode 1 reports presses to a PressCallback,
 * and mode 0 finishes an image screen on release. Mode 2 drags a view held in a window, and any
 * other mode forwards a release to the hosting image screen. target must be the type its mode
 * casts to, or the cast throws.
 */
package welderex.hub

import android.view.MotionEvent
import android.view.View
import cn.telleto.android.digitize.module.set.ui.ImageShowActivity
import com.welderex.framework.ui.activity.AppImageShowActivity

class TouchDispatcher(
    val target: Any,
    val mode: Int,
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (mode) {
            1 -> {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    (target as PressCallback).onPress()
                }
                // Returning false lets the view's own touch handling still run after the callback.
                false
            }

            0 -> {
                if (event?.action == MotionEvent.ACTION_UP) {
                    (target as AppImageShowActivity).finish()
                    false
                } else true
            }

            2 -> {
                target as DragState
                when (event!!.action) {
                    // Stores the raw finger position and the window start position, so later moves
                    // are measured from the press.
                    MotionEvent.ACTION_DOWN -> {
                        target.downRawX = event.rawX.toInt()
                        target.downRawY = event.rawY.toInt()
                        target.startX = target.layoutParams.x
                        target.startY = target.layoutParams.y
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Example: press at raw x 100 with the window at x 40, then move to 130.
                        // dx is 30, so the window goes to x 70.
                        val dx = event.rawX.toInt() - target.downRawX
                        val dy = event.rawY.toInt() - target.downRawY
                        target.layoutParams.x = target.startX + dx
                        target.layoutParams.y = target.startY + dy
                        target.windowManager.updateViewLayout(target.view, target.layoutParams)
                    }
                }
                true
            }

            else -> {
                if (event!!.action == MotionEvent.ACTION_UP) {
                    ((target as ImageShowActivity).hostActivity as ImageShowActivity).onImageTapped()
                    false
                } else true
            }
        }
    }
}
