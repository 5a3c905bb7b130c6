/*
 * Wraps a zero-argument callback so that each invoke runs it once.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

class ActionInvoker(
    private val onAction: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit = onAction()
}
