/*
 * Adapts a plain () -> Unit into a Lambda subclass that calls it unchanged.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

class ActionWrapper(private val wrapped: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        wrapped.invoke()
    }

}
