/*
 * Every row is drawn by ModuleListItemComposable from the same items, showHeader, names, index and
 * onClick, so only the row position differs between rows. Each row's content type comes from
 * IndexedItemMapper3 over the same list.
 */
package welderex.hub

import androidx.compose.foundation.lazy.LazyListScope
import cn.telleto.android.digitize.pojo.HomeModuleInfo

/**
 * LazyColumn content: a header item followed by one item per directory entry.
 */
internal class ModuleIntroListContent(
    private val items: List<HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo>,
    private val showHeader: Boolean,
    private val names: List<String>,
    private val index: Int,
    private val onClick: (HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo, Boolean) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // This item is emitted unconditionally, so an empty items list still yields one item.
        // showHeader is only forwarded to each row.
        scope.item { BookDetailComposables.catalogItemLambda() }
        scope.items(
            count = items.size,
            key = null,
            contentType = IndexedItemMapper3(NullFunction.instance, items)
        ) { itemIndex ->
            ModuleListItemComposable(items, showHeader, names, index, onClick)(
                this, itemIndex
            )
        }
    }
}
