// The app's laid-out view of its chips layout: the rect a view gets in its row and the view's adapter position.
package welderex.hub

import android.graphics.Rect

class RectItem(val rect: Rect, val viewPosition: Int)
