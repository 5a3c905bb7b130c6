/*
 * Makes ClickableSpans in a TextView fire on touch: on ACTION_DOWN it maps the touch point to a
 * character offset and clicks the first span there, consuming the event; otherwise it returns
 * false.
 */
package welderex.hub

import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class LinkTouchListener : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val widget = view as TextView
        val text = widget.text
        val action = event.action

        if (text is SpannedString && action == MotionEvent.ACTION_DOWN) {
            var x = event.x
            var y = event.y

            // Removing padding and adding scroll turns view coordinates into layout coordinates,
            // e.g. y 50 with top padding 10 and scrollY 30 becomes 70.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)

            // An empty range at off returns the spans covering that offset.
            val link = text.getSpans(off, off, ClickableSpan::class.java)

            if (link.isNotEmpty()) {
                link[0].onClick(widget)
                return true
            }

        }
        return false
    }

}
