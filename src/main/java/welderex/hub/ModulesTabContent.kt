/*
 * Draws a titled group of module tiles laid out in rows of itemPerRow. Each tile reports its click
 * through onModuleClick and shows an add icon whose state depends on whether the tile's dtype is
 * in addedModuleTypes. Short final rows are padded with empty weighted boxes so that tiles keep
 * equal widths.
 */
package welderex.hub

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo

/**
 * 功能块分组：标题加按行排列的功能块，每行 [itemPerRow] 个。
 */
@Composable
fun ModulesTabContent(
    title: String?,
    modules: List<HomeModuleIntroInfo>,
    itemPerRow: Int,
    addedModuleTypes: MutableState<List<String?>>,
    onModuleClick: (HomeModuleIntroInfo) -> Unit
) {
    // 主列
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题
        Text(
            text = title ?: "",
            style = TextStyle(
                color = ColorPalette.color06,
                fontSize = 16.sp
            ),
            modifier = Modifier.padding(vertical = 10.dp)
        )

        // The rows are stacked with 8dp between them, and the same gap separates the tiles within
        // a row.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // chunked needs a positive itemPerRow or it throws. For example, 7 modules with 3 per
            // row give rows of 3, 3 and 1.
            modules.chunked(itemPerRow).forEach { moduleInfoList ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for (moduleInfo in moduleInfoList) {
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            // Reading the state's value during composition makes the tiles
                            // recompose when a new list is assigned. The check compares dtype
                            // against the stored type strings.
                            val isAdded = addedModuleTypes.value.contains(moduleInfo.dtype)
                            LearningModuleItem(
                                info = moduleInfo,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onModuleClick(moduleInfo) }
                            ) {
                                AddModuleIconContent(isAdded)
                            }
                        }
                    }
                    // 不足一行时用空白占位，保持每项宽度一致
                    if (moduleInfoList.size == 1 && itemPerRow > 1) {
                        // Padding covers only itemPerRow of 2 or 3. With 3 per row, one tile gets
                        // two spacers and two tiles get one, so every tile takes a third of the
                        // width.
                        Box(modifier = Modifier.weight(1f))
                        if (itemPerRow == 3) {
                            Box(modifier = Modifier.weight(1f))
                        }
                    } else if (moduleInfoList.size == 2 && itemPerRow == 3) {
                        Box(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
