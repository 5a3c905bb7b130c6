/*
 * Turns a callback-style Call into a coroutine result. Cancelling the coroutine cancels the call,
 * a response resumes it, and a failure resumes it with the exception unless the call was canceled.
 */
package welderex.hub

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class CallCancelContinuation(
    val call: Call,
    val continuation: CancellableContinuation<Response>,
) : (Throwable?) -> Unit, ResponseCallback {
    override fun invoke(cause: Throwable?) {
        runCatching { call.cancel() }
    }

    override fun onResponse(call: RealCall, response: Response) {
        // If the coroutine was already cancelled, the onCancellation lambda closes the response so
        // it is not left open.
        continuation.resume(response) { response.close() }
    }

    override fun onFailure(call: RealCall, e: IOException) {
        if (!call.isCanceled()) {
            continuation.resumeWithException(e)
        }
    }
}
