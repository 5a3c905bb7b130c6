/*
 * Sets the captured Compose boolean state to false when called, so any composables reading it
 * recompose.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

class ResetStateLambda(
    val visibleState: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        visibleState.value = false
    }
}
