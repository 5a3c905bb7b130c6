// The app's icon-font text view (class missing from the tree): a text view drawn with the app's own font.
package cn.telleto.android.digitize.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view that draws with the app font from the assets (font/wys_lwddgjyycd.ttf) when present. */
class FontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        appTypeface(context)?.let { typeface = it }
    }

    private companion object {
        private var cached: Typeface? = null

        fun appTypeface(context: Context): Typeface? = cached ?: runCatching {
            Typeface.createFromAsset(context.assets, "font/wys_lwddgjyycd.ttf")
        }.getOrNull()?.also { cached = it }
    }
}
