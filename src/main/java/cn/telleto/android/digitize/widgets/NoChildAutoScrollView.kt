/*
 * Wraps NestedScrollView to pass each new vertical scroll offset to an optional listener. It also
 * cancels the automatic scroll that brings a child rectangle on screen.
 */
package cn.telleto.android.digitize.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

import welderex.hub.OnScrollYListener

class NoChildAutoScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        listener?.onScrollY(t)
    }

    var listener: OnScrollYListener? = null

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        // Returning 0 means a focused or requested child rectangle never scrolls the view.
        return 0
    }
}
