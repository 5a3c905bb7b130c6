/*
 * Holds a view with its start touch coordinates and touch slop, all zero at first.
 */
package welderex.hub

import android.view.View

class ViewPositionState(val view: View) {
    var startX = 0
    var startY = 0
    var touchSlop = 0
}
