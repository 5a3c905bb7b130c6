package welderex.hub

import android.graphics.Typeface
import android.widget.TextView
import com.welderex.framework.api.WelderexAppResApi

/** Typefaces from the app's assets (cached by path), and setting them on text views. */
object FontUtils {
    @JvmStatic
    fun getTypeface(assetPath: String?): Typeface? = WelderexAppResApi.getTypefaceByName(assetPath)

    /** Sets the asset font [assetPath] on [view]; the view keeps its font when it can't be loaded. */
    @JvmStatic
    fun setFont(assetPath: String?, view: TextView?) {
        view ?: return
        getTypeface(assetPath)?.let { view.typeface = it }
    }
}
