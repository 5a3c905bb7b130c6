/*
 * Resets the given Compose Boolean state to false when invoked.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

class ClearFlagAction(private val state: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}
