/*
 * Touch listeners for a TextView that fire ClickableSpans on press, plus a focus variant. Modes 0
 * and 1 run the same logic and act only on SpannedString text, while mode 2 accepts any Spanned
 * text. Each maps the ACTION_DOWN point to a character offset and calls the first ClickableSpan
 * there, returning true to consume the touch. Any other mode requests focus and never consumes the
 * event.
 */
package welderex.hub

import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class TextSpanTouchListener(private val mode: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                val text = v as TextView
                val stext = text.text
                var result = false
                if (stext is SpannedString && event.action == MotionEvent.ACTION_DOWN) {
                    var x = event.x
                    var y = event.y
                    // Event coordinates are relative to the view, so subtracting total padding and
                    // adding scroll turns them into layout coordinates; for example, x=50 with 16
                    // padding and 0 scroll gives 34.
                    x -= text.totalPaddingLeft
                    y -= text.totalPaddingTop
                    x += text.scrollX
                    y += text.scrollY
                    val layout = text.layout
                    // The y value picks the line and the x value the nearest offset within it;
                    // getLineForVertical clamps to the first or last line, so touches outside the
                    // text still resolve to an offset.
                    val line = layout.getLineForVertical(y.toInt())
                    val off = layout.getOffsetForHorizontal(line, x)
                    val spans =
                        stext.getSpans(off, off, ClickableSpan::class.java)
                    // When spans overlap, only spans[0] is clicked; returning true consumes the
                    // down event so the view's own handling is skipped.
                    if (spans.isNotEmpty()) {
                        spans[0].onClick(v)
                        result = true
                    }
                }
                return result
            }

            1 -> {
                val text = v as TextView
                val stext = text.text
                var result = false
                if (stext is SpannedString && event.action == MotionEvent.ACTION_DOWN) {
                    var x = event.x
                    var y = event.y
                    x -= text.totalPaddingLeft
                    y -= text.totalPaddingTop
                    x += text.scrollX
                    y += text.scrollY
                    val layout = text.layout
                    val line = layout.getLineForVertical(y.toInt())
                    val off = layout.getOffsetForHorizontal(line, x)
                    val spans =
                        stext.getSpans(off, off, ClickableSpan::class.java)
                    if (spans.isNotEmpty()) {
                        spans[0].onClick(v)
                        result = true
                    }
                }
                return result
            }

            2 -> {
                val widget: TextView = v as TextView
                val text = widget.text
                // Checking Spanned rather than SpannedString lets SpannableString and
                // SpannableStringBuilder text work here as well.
                if (text is Spanned) {
                    val buffer = text
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        var x = event.x
                        var y = event.y
                        x -= widget.totalPaddingLeft
                        y -= widget.totalPaddingTop
                        x += widget.scrollX
                        y += widget.scrollY
                        val layout = widget.layout
                        val line = layout.getLineForVertical(y.toInt())
                        val off = layout.getOffsetForHorizontal(line, x)
                        val link =
                            buffer.getSpans(off, off, ClickableSpan::class.java)
                        if (link.isNotEmpty()) {
                            link[0].onClick(widget)
                            return true
                        }
                    }
                }
                return false
            }

            else -> {
                val action = event.action
                // Focus is requested on both down and up, and the false return lets the view carry
                // on with its normal touch handling.
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                    if (!v.hasFocus()) {
                        v.requestFocus()
                    }
                }
            }
        }
        // Only the focus branch reaches this line; the other branches return on their own.
        return false
    }
}
