// The app's observer of the tablet collection screen's selection: shows the chosen collection in the detail pane.
package welderex.hub

import com.welderex.collection.ui.collection.ui.TabletCollectionActivity

/**
 * Receives (grid mode, collection type id) from the grid: grid mode 0 (words) is collection mode
 * 1, any other is 5 (sentences). The id becomes the current one and its detail pane is shown.
 */
class CollectionPairHandler(private val activity: TabletCollectionActivity) : (Pair<Int, Int?>?) -> Unit {

    override fun invoke(pair: Pair<Int, Int?>?) {
        pair ?: return
        val mode = if (pair.first == 0) 1 else 5
        activity.currentMode = mode
        activity.currentTypeId = pair.second
        activity.showDetailFragment(mode, pair.second, false)
    }
}
