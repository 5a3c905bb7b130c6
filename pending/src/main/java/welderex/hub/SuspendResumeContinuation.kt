/*
 * Resumes a SuspendHost's suspending call by saving the resume result, setting the sign bit of
 * state and passing itself back to host.proceed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package welderex.hub

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that re-enters the host's suspending call when resumed.
internal class SuspendResumeContinuation(
    private val host: SuspendHost,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var state: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the top bit and leaves the low bits of state as they were.
        state = state or Int.MIN_VALUE
        return host.proceed(null, this)
    }
}
