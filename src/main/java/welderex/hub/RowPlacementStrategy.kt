// The app's row placement step of its chips layout: moves the rects of one laid-out row.
package welderex.hub

import java.util.LinkedList

interface RowPlacementStrategy {
    /** Moves the rects of the row just laid out by [state]; [lines] holds one item per view. */
    fun onResults(state: LayoutState, lines: LinkedList<RectItem>)
}
