/*
 * Resets the held Compose text state to empty and ignores the name passed in.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

class ClearNameCallback(val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(name: String) {
        state.value = ""
    }
}
