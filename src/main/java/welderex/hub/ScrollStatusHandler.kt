package welderex.hub

import android.os.Handler
import android.os.Looper
import android.view.View
import java.lang.ref.WeakReference

/** Main-thread handler of a scroll view; it holds the view weakly so queued messages don't keep it alive. */
class ScrollStatusHandler(view: View) : Handler(Looper.getMainLooper()) {
    val viewRef = WeakReference(view)
}
