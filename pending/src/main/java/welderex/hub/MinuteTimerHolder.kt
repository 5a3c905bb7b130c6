/*
 * Holds one lu3 built from jr4.h and TimeUnit.MINUTES; reset only calls its d().
 */
package welderex.hub

import java.util.concurrent.TimeUnit

class MinuteTimerHolder {
    val delegate = lu3(jr4.h, TimeUnit.MINUTES)

    fun reset() {
        delegate.d()
    }
}
