/*
 * Flips the checked state first, so onToggle receives the new value, e.g. false becomes true.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

class ToggleStateAction(
    private val onToggle: (Boolean) -> Unit,
    private val checkedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        checkedState.value = !checkedState.value
        onToggle(checkedState.value)
    }
}
