// The app's event tracking entry: stores the statistics label "<prefix><name>" through EventTracker.
package welderex.hub

import android.content.Context

object AopTrackManager {
    @JvmStatic
    fun logEvent(context: Context?, name: String?, prefix: String?) = EventTracker.track(name, prefix)
}
