package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/** Attribute sets of the app's custom views; entries follow the declare-styleable order in attrs.xml. */
object Styleables {
    /** 0: sample text (string), 1: text color, 2: text size (dimension). */
    @JvmField
    val HtmlMultiLineTextView: IntArray = R.styleable.HtmlMultiLineTextView
}
