/*
 * Creates a new StrokeAnimHandler for the view on each call, always bound to the main Looper
 * whichever thread calls it.
 */
package welderex.hub

import android.os.Looper
import com.welderex.ciku.component.StrokeAnimHandler
import com.welderex.ciku.component.WordStrokeAnimView

class StrokeAnimHandlerFactory(@JvmField val view: WordStrokeAnimView) : () -> StrokeAnimHandler {
    override fun invoke(): StrokeAnimHandler {
        return StrokeAnimHandler(view, Looper.getMainLooper())
    }
}
