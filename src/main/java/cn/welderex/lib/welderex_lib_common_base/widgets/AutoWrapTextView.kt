// Stand-in for the common-base wrapping text view (module not in the tree): the members its callers use.
package cn.welderex.lib.welderex_lib_common_base.widgets

import android.content.Context
import android.graphics.text.LineBreaker
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that wraps Chinese text at any character and English text only between words.
 */
class AutoWrapTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Shows Chinese text, breaking lines at any character. */
    fun setCnWrapText(text: CharSequence?) {
        breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
        setText(text)
    }

    /** Shows English text, breaking lines only between words. */
    fun setEnWrapText(text: CharSequence?) {
        breakStrategy = LineBreaker.BREAK_STRATEGY_HIGH_QUALITY
        hyphenationFrequency = android.text.Layout.HYPHENATION_FREQUENCY_NONE
        setText(text)
    }

    companion object
}
