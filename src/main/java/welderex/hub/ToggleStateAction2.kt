/*
 * Flips the Compose boolean state on each call.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

class ToggleStateAction2(
    private val state: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        state.value = !state.value
    }
}
