// The app's clickable text span: appendSpan marks appended text with it.
package welderex.hub

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/** A click on the span hands the text it covers to [onTextClick]. */
class TextClickSpan(private val onTextClick: (String) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        val text = (widget as? TextView)?.text as? Spanned ?: return
        val start = text.getSpanStart(this)
        val end = text.getSpanEnd(this)
        if (start < 0 || end < start) return
        onTextClick(text.subSequence(start, end).toString())
    }
}
