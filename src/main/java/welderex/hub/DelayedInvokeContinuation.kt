package welderex.hub

import kotlinx.coroutines.delay

internal suspend fun delayedInvoke(timeMills: Long, block: () -> Unit) {
    // delay is cancellable. If the coroutine is cancelled during the wait, block never runs.
    delay(timeMills)
    block()
}
