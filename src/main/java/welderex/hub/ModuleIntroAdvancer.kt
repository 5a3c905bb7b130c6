/*
 * Advances one intro module from position index to index + 1 through reorderModules. It writes the
 * result into state before passing it to onUpdate.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import cn.telleto.android.digitize.pojo.HomeModuleInfo

internal class ModuleIntroAdvancer(
    private val index: Int,
    private val texts: List<String>,
    private val onUpdate: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit,
    private val state: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>?>,
) : () -> Unit {
    override fun invoke() {
        // With 3 texts, index 0 and 1 proceed. Index 2 is last and does nothing.
        if (index < texts.size - 1) {
            // Nothing to reorder until the list is loaded.
            val modules = state.value ?: return
            val reordered = reorderModules(modules, texts, index, index + 1)
            state.value = reordered
            onUpdate(reordered)
        }
    }
}
