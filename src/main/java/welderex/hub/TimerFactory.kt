package welderex.hub

import java.util.Timer

/** Makes the java.util.Timer threads of the app's countdowns. */
object TimerFactory {
    /** A new timer whose thread is named [name]. */
    @JvmStatic
    fun newTimer(name: String): Timer = Timer(name)
}
