/*
 * Lays out a list of items in one column or in two equal-width columns, depending on the width
 * available. There are two public entry points: a generic one that takes data items plus a render
 * lambda, and one that takes ready-made composable lambdas. Each measures its own maximum width
 * with BoxWithConstraints and compares it against config.singleColumnMaxWidth. The composable-list
 * variant also keeps to a single column unless the window width class is Expanded. Padding, row
 * spacing and column spacing all come from the same config, and private helpers apply them to
 * every layout mode.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import welderex.hub.currentWindowAdaptiveInfo
import kotlin.math.ceil

/**
 * 响应式布局工具
 * 根据可用宽度自动调整布局：小屏单列，大屏两列
 *
 * @param items 要布局的项目列表
 * @param itemContent 项目渲染函数
 * @param config 布局配置
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun <T> ResponsiveGridLayout(
    items: List<T>,
    itemContent: @Composable (T) -> Unit,
    config: ResponsiveLayoutConfig = ResponsiveLayoutConfig()
) {
    val context = LocalContext.current
    val activity = context as? Activity
    
    val windowSizeClass = currentWindowAdaptiveInfo().widthSizeClass
    
    // 窗口尺寸类别（此处未参与布局判断）
    val shouldUseSingleColumn = when {
        windowSizeClass == WindowWidthSizeClass.Compact -> true
        windowSizeClass == WindowWidthSizeClass.Medium -> true
        windowSizeClass == WindowWidthSizeClass.Expanded -> false
        else -> true
    }
    
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The comparison is strict. With a threshold of 600.dp, a width of 599.dp gives one column
        // and exactly 600.dp gives two. maxWidth is the box's incoming constraint, measured before
        // config.padding is applied.
        if (maxWidth < config.singleColumnMaxWidth) {
            // 单列布局
            SingleColumnDynamicLayout(config, items, itemContent)
        } else {
            // 双列布局
            // 手动实现双列布局
            Column(
                verticalArrangement = Arrangement.spacedBy(config.rowSpacing),
                modifier = Modifier.fillMaxSize().padding(config.padding)
            ) {
                // 按行填充：偶数索引在左列，奇数索引在右列
                val pairs = ceil(items.size / 2f).toInt()  // 计算需要的行数（向上取整）
                
                // The rows are built one pair at a time, so the two items in a row line up with
                // each other. For example, 5 items give ceil(2.5) = 3 rows: (0,1), (2,3), (4,
                // empty).
                for (i in 0 until pairs) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(config.columnSpacing)
                    ) {
                        // Both boxes have weight 1f, so each takes half of the row width left
                        // after columnSpacing. An empty right box still keeps its half, so a lone
                        // last item stays half-width instead of stretching.
                        Box(modifier = Modifier.weight(1f)) {
                            if (i * 2 < items.size) {
                                itemContent(items[i * 2])
                            }
                        }
                        Box(modifier = Modifier.weight(1f)) {
                            // This check fails only on the last row when the item count is odd.
                            // The left check always holds for i < pairs.
                            if (i * 2 + 1 < items.size) {
                                itemContent(items[i * 2 + 1])
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * 简化的响应式布局（使用Composable列表）
 *
 * @param items 要布局的项目列表
 * @param config 布局配置
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun ResponsiveLayoutWithItems(
    items: List<@Composable () -> Unit>,
    config: ResponsiveLayoutConfig = ResponsiveLayoutConfig()
) {
    val context = LocalContext.current
    val activity = context as? Activity

    // Only Expanded allows two columns. Compact, Medium and any other class force a single column.
    val windowSizeClass = currentWindowAdaptiveInfo().widthSizeClass
    
    // 针对不同设备类型的判断
    val shouldUseSingleColumn = when {
        // 紧凑设备（手机）使用单列
        windowSizeClass == WindowWidthSizeClass.Compact -> true
        // 中等设备使用单列
        windowSizeClass == WindowWidthSizeClass.Medium -> true
        // 展开设备（大平板/桌面）使用双列
        windowSizeClass == WindowWidthSizeClass.Expanded -> false
        // 默认情况
        else -> true
    }
    
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Two columns need both an Expanded window class and a box width of at least
        // singleColumnMaxWidth. Either condition alone falls back to one column.
        if (shouldUseSingleColumn || maxWidth < config.singleColumnMaxWidth) {
            // 单列布局
            SingleColumnLayoutWithItems(config, items)
        } else {
            // 双列布局
            DoubleColumnLayoutWithItems(config, items)
        }
    }
}

/**
 * 双列布局（使用Composable列表）
 */
@Composable
private fun DoubleColumnLayoutWithItems(
    config: ResponsiveLayoutConfig,
    items: List<@Composable () -> Unit>
) {
    // Two independently weighted columns are used, so each column's items stack at their own
    // heights. Left and right items do not line up row by row as they do in ResponsiveGridLayout.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(config.padding),
        horizontalArrangement = Arrangement.spacedBy(config.columnSpacing)
    ) {
        // 左列
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(config.rowSpacing)
        ) {
            // The left column takes the even indices. With 5 items it shows 0, 2 and 4, so it
            // holds the extra item when the count is odd.
            items.forEachIndexed { index, item ->
                if (index % 2 == 0) {
                    item()
                }
            }
        }
        
        // 右列
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(config.rowSpacing)
        ) {
            // The full list is walked a second time for the odd indices. With 5 items this column
            // shows 1 and 3.
            items.forEachIndexed { index, item ->
                if (index % 2 == 1) {
                    item()
                }
            }
        }
    }
}

/**
 * 单列布局（动态内容）
 */
@Composable
private fun <T> SingleColumnDynamicLayout(
    config: ResponsiveLayoutConfig,
    items: List<T>,
    itemContent: @Composable (T) -> Unit
) {
    // Padding wraps the whole column, and rowSpacing goes only between items. An empty list
    // produces an empty padded column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(config.padding),
        verticalArrangement = Arrangement.spacedBy(config.rowSpacing)
    ) {
        items.forEach { item ->
            itemContent(item)
        }
    }
}

/**
 * 单列布局（使用Composable列表）
 */
@Composable
private fun SingleColumnLayoutWithItems(
    config: ResponsiveLayoutConfig,
    items: List<@Composable () -> Unit>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(config.padding),
        verticalArrangement = Arrangement.spacedBy(config.rowSpacing)
    ) {
        // The lambdas are invoked in list order, and each one is placed directly as a child of the
        // Column.
        items.forEach { item ->
            item()
        }
    }
}
