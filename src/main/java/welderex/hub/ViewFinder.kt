// The app's ViewFinder: Views of list items looked up by id.
package welderex.hub

import android.view.View
import android.widget.ImageView

object ViewFinder {
    /** The collect (favourite) icon of an item view. */
    @JvmStatic
    fun collectIcon(itemView: View): ImageView = itemView.findViewById<ImageView>(R.id.iv_collect)!!
}
