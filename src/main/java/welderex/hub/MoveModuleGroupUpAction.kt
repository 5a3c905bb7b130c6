/*
 * Action that passes positions remaining and remaining - 1 to reorderModules. It writes the
 * reordered list into state and then hands it to onUpdate.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

import cn.telleto.android.digitize.pojo.HomeModuleInfo

class MoveModuleGroupUpAction(
    private val remaining: Int,
    private val keys: List<String>,
    private val onUpdate: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit,
    private val state: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>?>
) : () -> Unit {
    override fun invoke() {
        // When remaining is zero or negative, nothing changes.
        if (remaining > 0) {
            // Nothing to reorder until the list is loaded.
            val modules = state.value ?: return
            val reordered = reorderModules(modules, keys, remaining, remaining - 1)
            state.value = reordered
            onUpdate.invoke(reordered)
        }
    }
}
