/*
 * Wraps a call that sets a Compose animation clock's start state and optional target state.
 */
package welderex.hub

import androidx.compose.ui.tooling.animation.clock.ComposeAnimationClock

object AnimationClockHelper {
    @JvmStatic
    fun setClockState(clock: ComposeAnimationClock<*, *>, from: Any, to: Any? = null) {
        clock.setStateParameters(from, to)
    }
}
