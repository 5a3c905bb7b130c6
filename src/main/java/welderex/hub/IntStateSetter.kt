/*
 * Function that writes each Int it receives into the held Compose MutableState.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

class IntStateSetter(val state: MutableState<Int>) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        state.value = value
    }
}
