/*
 * Holds an item list and a last-in, first-out stack of scrap views.
 */
package welderex.hub

import android.view.View
import java.util.Stack

class ViewRecyclerPool {
    val items = ArrayList<Any?>()
    val scrapViews: Stack<View> = Stack<View>()
}
