/*
 * Resets the held Compose integer state to zero each time it is invoked.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

class ResetIndexCallback(val state: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        state.value = 0
    }
}
