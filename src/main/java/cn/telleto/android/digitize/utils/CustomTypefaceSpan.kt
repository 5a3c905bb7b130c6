/*
 * Styles spanned text with a given typeface, a size passed through ScreenUtils.spToPx, and an
 * optional color. Drawing and measuring share one styling step, so measured text matches drawn
 * text. Styles the paint's previous typeface had but the new one lacks are faked with bold or
 * skew.
 */
package cn.telleto.android.digitize.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import welderex.hub.ApplicationHolder
import welderex.hub.ScreenUtils

open class CustomTypefaceSpan(family: String?, private val typeface: Typeface?, val textSize: Float): TypefaceSpan(family) {
    var textColor = 0

    constructor(family: String?, typeface: Typeface?, size: Float, textColor: Int):this(family,typeface,size) {
        this.textColor = textColor
    }

    private fun applyStyle(paint: TextPaint?, typeface: Typeface?, size: Float) {
        val oldStyle: Int
        val old = paint?.typeface
        oldStyle = old?.style ?: 0
        // Bits set in the old style but missing in the new one. For example, old BOLD_ITALIC (3)
        // and new ITALIC (2) give 1, so only bold is faked.
        val fake = oldStyle and (typeface?.style ?: 0).inv()
        if (fake and Typeface.BOLD != 0 && paint!=null) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0 && paint!=null) {
            paint.textSkewX = -0.25f
        }
        // Zero means no color was given, so the paint keeps its own color.
        if(textColor != 0 && paint!=null) {
            paint.color = textColor
        }

        paint?.textSize = ScreenUtils.spToPx(ApplicationHolder.getApplication2(),size).toFloat()
        paint?.typeface = typeface
    }

    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, typeface, textSize)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, typeface, textSize)
    }
}
