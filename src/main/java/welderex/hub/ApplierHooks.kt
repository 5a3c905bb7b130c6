/*
 * Gives begin and end points around an applier's work, each forwarding to a do-nothing hook.
 */
package welderex.hub

import androidx.compose.runtime.Applier

object ApplierHooks {
    fun beginApply(applier: Applier<*>) = onBegin(applier)
    fun endApply(applier: Applier<*>) = onEnd(applier)

    // Both hooks are intentionally empty.
    fun onBegin(applier: Applier<*>) {}

    fun onEnd(applier: Applier<*>) {}
}
