/*
 * Delays an action by 300 ms and cancels any pending run when called again, so only the last call
 * in a burst reaches the action.
 */
package welderex.hub

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Debouncer(
    private val jobHolder: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val action: (Any?) -> Unit
) : (Any?) -> Unit {
    private val delayMillis: Long = 300L
    override fun invoke(text: Any?) {
        jobHolder.element?.cancel()
        jobHolder.element = scope.launch {
            delay(delayMillis)
            action(text)
        }
    }
}
