@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package welderex.hub

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Nothing here intercepts the new continuation. Callers must pass it through intercepted before
 * resuming if it should run on the context's dispatcher.
 */
fun createCoroutineUnintercepted(
    block: suspend () -> Any?,
    completion: Continuation<Any?>,
): Continuation<Unit> =
    if (block is BaseContinuationImpl) block.create(completion)
    // Other suspend functions get the library's wrapper continuation bound to the completion's context.
    else block.createCoroutineUnintercepted(completion)

fun createCoroutineWithReceiver(
    block: suspend Any?.() -> Any?,
    receiver: Any?,
    completion: Continuation<Any?>,
): Continuation<Unit> =
    if (block is BaseContinuationImpl) block.create(receiver, completion)
    // Other suspend functions get the library's wrapper continuation bound to the completion's context.
    else block.createCoroutineUnintercepted(receiver, completion)

/**
 * Only ContinuationImpl can be intercepted. Any other continuation comes back unchanged and
 * resumes on the caller's thread.
 */
fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> =
    (continuation as? ContinuationImpl)?.intercepted() ?: continuation

/**
 * A suspend function returns this marker to say it has suspended and will resume its continuation
 * later.
 */
fun getCoroutineSuspended(): Any = CoroutineSingletons.COROUTINE_SUSPENDED
