package welderex.hub

import android.view.View
import android.widget.ImageView

/** Views of an English word row. */
object EnglishWordShowViewHelper {
    /** The collect (favourite) icon of the row. */
    @JvmStatic
    fun getCollectIcon(itemView: View): ImageView = itemView.findViewById<ImageView>(R.id.iv_collect)!!
}
