package welderex.hub

import android.view.View
import android.widget.ImageView

/** Views of a Chinese word row. */
object ChnWordItemViews {
    /** The collect (favourite) icon of the row. */
    @JvmStatic
    fun collectIcon(itemView: View): ImageView = itemView.findViewById<ImageView>(R.id.iv_collect)!!
}
