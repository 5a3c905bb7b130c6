/*
 * Writes each received string into the Compose text state, so readers of that state recompose.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

class StateTextSetter(
    private val textState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(text: String) {
        textState.value = text
    }
}
