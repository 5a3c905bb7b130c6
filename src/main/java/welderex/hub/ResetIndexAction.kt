/*
 * A no-argument action that resets the held Compose integer state to zero.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

private class ResetIndexAction(
    private val state: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        state.value = 0
    }
}
