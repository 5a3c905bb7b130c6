/*
 * Wraps NestedScrollView but declines to intercept a gesture whose movement since ACTION_DOWN is
 * more horizontal than vertical, so children keep horizontal swipes. Every other case is decided
 * by NestedScrollView.
 */
package cn.telleto.android.digitize.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

import kotlin.math.abs

class InterceptNestedScrollView(context: Context?, attrs: AttributeSet?) : NestedScrollView(context!!, attrs) {
    //  检测上下左右滑动事件
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val moveX = ev.x
        val moveY = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = moveX
                downY = moveY
            }

            MotionEvent.ACTION_MOVE -> {
                // For example, dx 30 and dy 10 return false without calling super. A tie or mostly
                // vertical movement falls through to NestedScrollView.
                if (abs(moveX - downX) > abs(moveY - downY)) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
