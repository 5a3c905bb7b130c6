/*
 * Turns a finger-down on a TextView holding a SpannedString into a click on the first
 * ClickableSpan at that character, and returns true to consume it; other actions or text types are
 * not consumed.
 */
package welderex.hub

import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class SpannedLinkTouchListener : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val view = v as TextView
        val content = view.text
        val action = event.action
        if (content is SpannedString && action == MotionEvent.ACTION_DOWN) {
            var x = event.x
            var y = event.y
            val off = 0

            // Event coordinates are view-relative, so padding is removed and scroll added to get
            // layout coordinates before finding the line and character offset.
            x -= view.totalPaddingLeft
            y -= view.totalPaddingTop
            x += view.scrollX
            y += view.scrollY

            val layout = view.layout
            val line = layout.getLineForVertical(y.toInt())
            val offset = layout.getOffsetForHorizontal(line, x)
            val links = content.getSpans(offset - off, offset + off,
                ClickableSpan::class.java)
            if (links.isNotEmpty()) {
                links[0].onClick(view)
                return true
            }
        }
        return false
    }
}
