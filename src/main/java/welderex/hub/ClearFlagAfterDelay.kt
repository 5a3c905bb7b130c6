/*
 * Waits two seconds, then resets the given Compose state flag to false.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun clearFlagAfterDelay(flag: MutableState<Boolean>) {
    delay(2000)
    flag.value = false
}
