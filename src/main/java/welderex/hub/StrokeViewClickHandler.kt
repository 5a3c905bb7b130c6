// The stroke view's click handler: kind 6, the play button, plays the selected character again from its first stroke.
package welderex.hub

import android.view.View
import com.welderex.ciku.component.WordStrokeAnimView

class StrokeViewClickHandler(private val view: WordStrokeAnimView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6 -> view.play(0)
        }
    }
}
