package welderex.hub

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.welderex.framework.api.WelderexAppStringApi

/**
 * Binding helpers for text views: the app's asset fonts and text given as simple HTML (the
 * dictionary text carries tags such as &lt;b&gt; and entities).
 */
object FontHelper {
    /** The app's word font. */
    const val WORD_FONT = "font/wys_lwddgjyycd.ttf"
    /** The font of prices and other numbers. */
    const val NUMBER_FONT = "font/regular.ttf"

    @JvmField
    val lazyValue: LazyValue<Typeface?> = LazyValue { FontUtils.getTypeface(NUMBER_FONT) }

    private fun isFontPath(value: String?) =
        value != null && (value.endsWith(".ttf", true) || value.endsWith(".otf", true))

    /** Sets the asset font [fontPath] on [view]. */
    @JvmStatic
    fun setFont(view: TextView?, fontPath: String?) = FontUtils.setFont(fontPath, view)

    /** With a font path: sets that font; with other text: shows it in the word font. */
    @JvmStatic
    fun applyFont(view: TextView?, value: String?) {
        if (isFontPath(value)) setFont(view, value) else setTextWithFont(view, value)
    }

    @JvmStatic
    fun applyFont(fontPath: String?, view: TextView?) = setFont(view, fontPath)

    /** Sets the number font. */
    @JvmStatic
    fun applyFont(view: TextView?) {
        view ?: return
        lazyValue.value?.let { view.typeface = it }
    }

    @JvmStatic
    fun setNumberSpan(view: TextView?) = applyFont(view)

    @JvmStatic
    fun setText(view: TextView?, text: String?) {
        view ?: return
        view.text = WelderexAppStringApi.text2Html(text)
    }

    @JvmStatic
    fun applyText(view: TextView?, text: String?) = setText(view, text)

    @JvmStatic
    fun setStyledText(view: TextView?, text: String?) = setText(view, text)

    @JvmStatic
    fun setTextSafely(view: TextView?, text: String?) = setText(view, text ?: "")

    @JvmStatic
    fun setFontPath(view: TextView?, text: String?) = setTextWithFont(view, text)

    /** Shows [text] in the word font. */
    @JvmStatic
    fun setTextWithFont(view: TextView?, text: String?) {
        setFont(view, WORD_FONT)
        setText(view, text)
    }

    @JvmStatic
    fun setWordText(view: TextView?, text: String?) = setText(view, text)

    /** Shows [text], or hides the view when it is empty. */
    @JvmStatic
    fun setTextOrHide(view: TextView?, text: String?) {
        view ?: return
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            setText(view, text)
        }
    }
}
