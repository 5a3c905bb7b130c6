/*
 * A text span that, when tapped, passes the holder's element as it is at click time, plus true, to
 * the stored callback.
 */
package welderex.hub

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import kotlin.jvm.internal.Ref

class CallbackClickableSpan(
    private val callback: (DragItemHolder, Boolean) -> Unit,
    private val holder: Ref.ObjectRef<DragItemHolder>
) : ClickableSpan() {
    override fun onClick(widget: View) {
        callback.invoke(holder.element, true)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false // 去掉下划线
    }
}
