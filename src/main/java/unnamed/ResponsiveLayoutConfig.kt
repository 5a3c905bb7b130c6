package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Immutable set of dimensions for a responsive layout, defaulting to 600.dp and 6.dp; copy()
 * derives variants.
 */
data class ResponsiveLayoutConfig(
    val singleColumnMaxWidth: Dp = 600.dp,      // 单列显示的最大宽度阈值
    val columnSpacing: Dp = 6.dp,             // 列间距
    val rowSpacing: Dp = 6.dp,                // 行间距
    val padding: Dp = 6.dp                    // 容器内边距
)
