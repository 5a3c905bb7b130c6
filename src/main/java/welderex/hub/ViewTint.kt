// The app's missing top-level functions (applyTint, setImageTint, handleEdgeToEdge): Tint and inset helpers the screens call as extensions.
package welderex.hub

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Tints an image's drawable, a text view's text and icons, or any other view's background. */
fun View.applyTint(color: Int) {
    val tint = ColorStateList.valueOf(color)
    when (this) {
        is ImageView -> imageTintList = tint
        is TextView -> {
            setTextColor(color)
            compoundDrawableTintList = tint
        }
        else -> backgroundTintList = tint
    }
}

fun ImageView.setImageTint(color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}

/** Pads the view's top by the status bar height, so a bar drawn edge to edge stays below it. */
fun View.handleEdgeToEdge() {
    val top = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        v.setPadding(v.paddingLeft, top + bars.top, v.paddingRight, v.paddingBottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
