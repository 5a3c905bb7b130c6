/*
 * Reusable no-argument callback that sets its Boolean state to true.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

class SetStateTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        state.value = true
    }
}
