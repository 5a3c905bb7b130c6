// The app's tint helper (class missing from the tree): the member its callers use.
package cn.telleto.android.digitize.utils

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat

/** Tints icons. */
object ViewTintUtils {
    /** Draws the image of view in color. */
    @JvmStatic
    fun setTint(view: ImageView?, @ColorInt color: Int) {
        view ?: return
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
    }
}
