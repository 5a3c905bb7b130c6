/*
 * Acts as a coroutine exception handler that discards every uncaught exception it receives,
 * without logging or rethrowing, so those failures end silently.
 */
package welderex.hub

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The element is registered under the given key, which is how the coroutine context finds this
 * handler.
 */
class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key, private val owner: ImageLoaderHost) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Uncaught exceptions are ignored.
    }
}
