/*
 * Each call creates a plain TextView. HtmlText uses this as its AndroidView factory.
 */
package welderex.hub

import android.content.Context
import android.widget.TextView

object TextViewFactory : (Context) -> TextView {
    override fun invoke(context: Context) = TextView(context)
}
