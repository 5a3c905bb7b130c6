/*
 * Suspends for time milliseconds, then calls action with input.
 */
package welderex.hub

import kotlinx.coroutines.delay

suspend fun <T> DelayedInvokeCoroutine(time: Long, action: (T) -> Unit, input: T) {
    delay(time)
    action(input)
}
