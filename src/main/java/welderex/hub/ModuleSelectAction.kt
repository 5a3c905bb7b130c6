/*
 * Selection callback for a directory item. It passes the received info to onSelect with a flag
 * that is true when selectAll is set.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.HomeModuleInfo

class ModuleSelectAction(
    private val onSelect: (
        HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo,
        Boolean,
    ) -> Unit,
    private val selectAll: Boolean,
    private val selectedIds: List<String>,
    private val item: HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo,
) : Function1<
    HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo,
    Unit,
> {
    override fun invoke(info: HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo) {
        // Otherwise the flag depends on the captured item's id, not on the info argument.
        val selected = if (selectAll) true else selectedIds.contains(item.id)
        onSelect(info, selected)
    }
}
