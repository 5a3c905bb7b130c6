// The app's small call-site helpers grouped under this name: asset typefaces and string joins.
package welderex.hub

import android.graphics.Typeface
import cn.telleto.android.digitize.repo.system.DictResourceLoader

object BaselineUtils {
    @JvmStatic
    fun loadTypeface(assetsFontName: String): Typeface? = DictResourceLoader.loadTypeface(assetsFontName)

    @JvmStatic
    fun concatTwo(first: String?, second: String?): String = (first ?: "") + (second ?: "")

    /** Appends "<text><label1><value><label2>" to [builder]. */
    @JvmStatic
    fun appendLabeledInt(value: Int, text: String?, label1: String, label2: String, builder: StringBuilder) {
        builder.append(text).append(label1).append(value).append(label2)
    }
}
