/*
 * Sets the held text state to an empty string on every call and ignores the passed string.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

class ClearStateOnInput(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(name: String) {
        state.value = ""
    }
}
