/*
 * Debounces an action: each call cancels the job held in the shared Ref and launches a new one
 * that waits delayMillis and then runs action. Only the last call in a burst runs, and every
 * holder of the same Ref shares that single pending job.
 */
package welderex.hub

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedLaunchAction(
    val jobHolder: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val delayMillis: Long,
    val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        jobHolder.element?.cancel()
        jobHolder.element = scope.launch { delay(delayMillis); action() }
    }
}
