// Stand-in for the common-base typeface span (module not in the tree): the members its callers use.
package cn.welderex.lib.welderex_lib_common_base.tools

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Draws its text with [typeface] at [textSizeSp] (sp) and, when given, in [color].
 */
class CustomTypefaceSpan @JvmOverloads constructor(
    family: String?,
    private val typeface: Typeface?,
    private val textSizeSp: Float,
    private var color: Int? = null,
) : TypefaceSpan(family) {

    /** Sets the text colour drawn from now on. */
    fun setmColor(color: Int) {
        this.color = color
    }

    override fun updateDrawState(ds: TextPaint) = apply(ds)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        typeface?.let { paint.typeface = it }
        if (textSizeSp > 0f) {
            paint.textSize = textSizeSp * Resources.getSystem().displayMetrics.scaledDensity
        }
        color?.let { paint.color = it }
    }
}
