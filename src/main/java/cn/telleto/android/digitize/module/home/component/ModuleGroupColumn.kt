/*
 * Renders one titled group of home modules as a grid, splitting the list into rows of columnSize
 * cells that share the row width equally. Each cell's icon depends on whether the module's dtype
 * appears in the shared myModuleDtypes state. Reading that state during composition means
 * assigning a new list redraws the icons. Tapping any cell passes its module to onAddClick. Short
 * rows get empty weighted boxes so their cells match full-row widths, but only for one-item rows
 * or two-item rows when columnSize is 3.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.AppColors
import welderex.hub.LearningModuleItem

/**
 * 模块组列 - 显示一个模块组（标题 + 模块列表）
 */
@Composable
fun ModuleGroupColumn(
    group: String?,
    modules: List<HomeModuleInfo.HomeModuleIntroInfo>,
    columnSize: Int,
    myModuleDtypes: MutableState<List<String>>,
    onAddClick: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit
) {
    // A null group shows an empty title that still takes its 10dp vertical padding.
    Column(modifier = Modifier.fillMaxWidth()) {
        // 显示组标题
        Text(
            group.orEmpty(), modifier = Modifier
                .padding(vertical = 10.dp),
            style = TextStyle(color = AppColors.textTitle, fontSize = 16.sp)
        )

        // 按列数分组显示模块
        val moduleRows = modules.chunked(columnSize)
        
        // chunked needs a positive columnSize and throws IllegalArgumentException otherwise; for
        // example, 5 modules with columnSize 2 give rows of 2, 2 and 1.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            moduleRows.forEach { moduleRow ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // weight(1f) on every cell and placeholder gives each slot an equal share of
                    // the row after the 8dp gaps.
                    moduleRow.forEach { module ->
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            // The state list holds only non-null strings, so a module with a null
                            // dtype never counts as added.
                            val isContain = myModuleDtypes.value.contains(module.dtype)
                            // The click fires for added and unadded modules alike, leaving the
                            // callback to decide what to do.
                            LearningModuleItem(
                                info = module,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onAddClick(module) }
                            ) {
                                // The added icon fills the full 40dp, while the add icon is inset
                                // by 8dp on each side.
                                Image(
                                    painter = painterResource(
                                        if (isContain) R.drawable.ic_module_added
                                        else R.drawable.ic_add
                                    ),
                                    contentDescription = if (isContain) "已添加" else "添加",
                                    modifier = Modifier
                                        .size(40.dp)
                                        .padding(
                                            if (!isContain) 8.dp else 0.dp
                                        )
                                )
                            }
                        }
                    }
                    
                    // 如果模块数量不足，补充空白占位
                    if (moduleRow.size == 1) {
                        // 只有1个模块时补充1个占位，3列时再补充1个
                        Box(modifier = Modifier.weight(1f))
                        // For example, with columnSize 3 and 7 modules, the last row holds one
                        // module plus two placeholders, keeping three equal slots.
                        if (columnSize == 3) {
                            Box(modifier = Modifier.weight(1f))
                        }
                    } else if (moduleRow.size == 2 && columnSize == 3) {
                        // 对于3列宽度，如果只有2个模块，补充1个占位
                        Box(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
