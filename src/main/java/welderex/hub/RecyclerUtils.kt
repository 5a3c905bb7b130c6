// The app's missing RecyclerUtils: finds the list of the add-to-collection dialog in its root view.
package welderex.hub

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object RecyclerUtils {
    /** The dialog's RecyclerView, looked up by its id in [root]. */
    @JvmStatic
    fun findRecyclerView(root: View): RecyclerView = root.findViewById<RecyclerView>(R.id.dialog_recycle_view)!!
}
