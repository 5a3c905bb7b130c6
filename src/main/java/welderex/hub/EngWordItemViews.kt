package welderex.hub

import android.view.View
import android.widget.ImageView

/** Views of an English word row. */
object EngWordItemViews {
    /** The collect (favourite) icon of the row. */
    @JvmStatic
    fun collectIcon(itemView: View): ImageView = itemView.findViewById<ImageView>(R.id.iv_collect)!!
}
