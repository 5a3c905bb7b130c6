/*
 * Adds one lazy-list row per directory entry. Each row is a ChapterItem, marked selected when its
 * id is in moduleIdCollection, with a per-item ModuleSelectAction wrapping the record callback,
 * the operable flag and the collection.
 */
package welderex.hub

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.pojo.HomeModuleInfo

/**
 * 模块列表 Item
 */
fun LazyListScope.ModuleListItemComposable(
    dataCollection: List<HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo>,
    isOperable: Boolean,
    moduleIdCollection: List<String>,
    onModuleActionRecord: (moduleId: String?, groupId: String?) -> Unit,
) {
    // Every entry emits its row plus a 1dp divider with 8dp vertical padding, so the last entry is
    // also followed by a divider.
    items(dataCollection) { item ->
        ChapterItem(
            data = item,
            isOperable = isOperable,
            selected = moduleIdCollection.contains(element = item.id),
            callback = ModuleSelectAction(
                onModuleActionRecord = onModuleActionRecord,
                isOperable = isOperable,
                collection = moduleIdCollection,
                data = item,
            ),
        )
        ListDivider.Line(
            modifier = Modifier.padding(
                vertical = 8.dp,
            ),
            thickness = 1.dp,
            color = Color(color = 0xFFE9E9EA),
        )
    }
}
