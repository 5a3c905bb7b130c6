/*
 * Forwards each invalidate callback to the wrapped TextView as a redraw request through
 * postInvalidate.
 */
package welderex.hub

import android.widget.TextView

class TextViewInvalidator(
    private val textView: TextView
) : InvalidateSource.Callback {
    override fun onInvalidate() {
        textView.postInvalidate()
    }
}
