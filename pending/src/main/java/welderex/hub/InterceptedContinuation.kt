/*
 * Wraps this continuation with the context's ContinuationInterceptor on first request and caches
 * the result, so later calls return the same object. When released, the wrapper is handed back to
 * that interceptor. If no context is given, the context is taken from the completion.
 */
package welderex.hub

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

@SinceKotlin("1.3")
internal abstract class InterceptedContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : k00(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * With no interceptor in the context, the continuation itself is cached and returned.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Release is skipped when nothing was intercepted or when the cached value is this object,
        // because no interceptor wrapper exists then.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = mp0.b
    }
}
