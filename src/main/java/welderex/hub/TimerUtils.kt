// The app's TimerUtils: Named timers for periodic UI ticks.
package welderex.hub

import java.util.Timer

object TimerUtils {
    /** A new timer whose thread is named [name]. */
    @JvmStatic
    fun createTimer(name: String): Timer = Timer(name)

    @JvmStatic
    fun newTimer(name: String): Timer = Timer(name)
}
