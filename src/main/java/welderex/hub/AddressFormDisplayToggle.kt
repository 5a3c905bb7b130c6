// The address form's area-picker toggle: flips whether the picker dialog shows.
package welderex.hub

import androidx.compose.runtime.MutableState

class AddressFormDisplayToggle(private val showDialogState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialogState.value = !showDialogState.value
    }
}
