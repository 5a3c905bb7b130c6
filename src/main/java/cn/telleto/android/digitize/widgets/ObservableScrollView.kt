/*
 * Wraps NestedScrollView with a ScrollStatusHandler built from this view, which is cleared when
 * the view leaves its window. A null context throws at construction because of the non-null
 * assertion.
 */
package cn.telleto.android.digitize.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

import welderex.hub.OnScrollStatusListener
import welderex.hub.ScrollStatusHandler

class ObservableScrollView : NestedScrollView {
    private val handler = ScrollStatusHandler(this)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A null token clears every queued callback and message of the handler, so none of them
        // runs against the detached view.
        handler.removeCallbacksAndMessages(null)
    }

    fun setOnScrollStatusListener(onScrollStatusListener: OnScrollStatusListener?) {
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
