/*
 * Schedules a redraw of a text view on each redraw notification.
 */
package welderex.hub

import androidx.appcompat.widget.AppCompatTextView

class ViewInvalidator(private val view: AppCompatTextView) : RedrawNotifier.Listener {

    override fun onRedraw() {
        view.postInvalidate()
    }

}
