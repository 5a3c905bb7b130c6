/*
 * Runs every callback in the shared list reference, in list order, using whatever list the
 * reference holds when invokeAll is called.
 */
package welderex.hub

import kotlin.jvm.internal.Ref

class InvokeAllCallbacksJob(
    private val callbacks: Ref.ObjectRef<List<() -> Unit>>
) {
    fun invokeAll() {
        for (callback in callbacks.element) {
            callback.invoke()
        }
    }
}
