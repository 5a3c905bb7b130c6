/*
 * Suspends for delayValue milliseconds, then passes the three values to block; if the coroutine is
 * cancelled during the wait, block is not called.
 */
package welderex.hub

import kotlinx.coroutines.delay

internal suspend fun delayedBlockContinuation(
    delayValue: Long,
    block: (Any?, Any?, Any?) -> Unit,
    t1: Any?,
    t2: Any?,
    t3: Any?
) {
    delay(delayValue)
    block(t1, t2, t3)
}
