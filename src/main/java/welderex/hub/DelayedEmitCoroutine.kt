/*
 * Waits delayTime, then delays further so emissions stay at least 500 ms apart, records the time
 * and emits the trimmed query.
 */
package welderex.hub

import kotlinx.coroutines.delay

suspend fun SearchSuggestViewModel.DelayedEmitCoroutine(delayTime: Long, actualQuery: String) {
    delay(delayTime)

    val now = System.currentTimeMillis()
    val interval = now - lastRequestTime
    // Keep at least 500 ms between two emitted queries.
    if (interval < 500L) {
        // For example, an interval of 200 waits 300 ms more.
        delay(500L - interval)
    }
    lastRequestTime = System.currentTimeMillis()
    queryFlow.tryEmit(actualQuery.trim())
}
