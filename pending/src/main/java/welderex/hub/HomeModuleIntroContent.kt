/*
 * Holds the arguments of one myModulesTab call so it can run again as a composable lambda.
 * Invoking it calls myModulesTab with the stored items, callbacks and defaults; the flags passed
 * in are not used.
 */
package welderex.hub

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import cn.telleto.android.digitize.pojo.HomeModuleInfo

class HomeModuleIntroContent(
    private val items: List<HomeModuleInfo.HomeModuleIntroInfo>,
    private val onIntroClick: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    private val onIntrosChange: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        myModulesTab(items, onIntroClick, onIntrosChange, onDismiss, composer, updateChangedFlags(changed or 1), defaults)
    }
}
