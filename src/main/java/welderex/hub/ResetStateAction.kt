/*
 * Sets the held Compose boolean state to false on every invocation.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

class ResetStateAction(private val state:MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
