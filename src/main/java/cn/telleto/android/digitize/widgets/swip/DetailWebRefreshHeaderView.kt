// Stand-in for the word page's pull-down header: shows the previous word under a title.
package cn.telleto.android.digitize.widgets.swip

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class DetailWebRefreshHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The word that a pull would open. */
    var word: String? = null

    /** The list kind shown in the title (vocabulary or book order). */
    var typeLabel: String? = null

    var titleView: TextView? = null
    var contentView: TextView? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        titleView = TextView(context).also { addView(it) }
        contentView = TextView(context).also { addView(it) }
    }
}
