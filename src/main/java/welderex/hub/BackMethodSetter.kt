package welderex.hub

import androidx.compose.runtime.MutableState
import cn.telleto.android.digitize.pojo.BackMethod

/**
 * Sets the given back method on the state
 */
class BackMethodSetter(
    val state: MutableState<BackMethod>
) : (BackMethod) -> Unit {
    /**
     * Writing state.value notifies every composable that reads this state.
     */
    override fun invoke(backMethod: BackMethod) {
        state.value = backMethod
    }
}
