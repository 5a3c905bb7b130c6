/*
 * Turns a Boolean callback into a no-argument action that always passes false.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

class CallbackWithFalseAction(
    val callback: (Boolean) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        callback(false)
    }
}
