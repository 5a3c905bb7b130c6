/*
 * A (Boolean) -> Unit function object that writes each visibility value into a Compose state.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

class VisibilityCallback(private val visibleState: MutableState<Boolean>) : ((Boolean) -> Unit) {
    override operator fun invoke(visible: Boolean) {
        visibleState.value = visible
    }
}
