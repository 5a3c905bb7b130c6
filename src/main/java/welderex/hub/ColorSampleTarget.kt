package welderex.hub

import android.view.View
import com.welderex.lib.lesson.module.fwl.util.ToolbarColorController

/**
 * One view to sample; applyColor receives the chosen color. Defaults are a 6dp inset, the MAIN
 * group, no split and no fallback area.
 */
data class ColorSampleTarget(
    val view: View,
    val applyColor: (Int) -> Unit,
    // 自定义区域 inset（dp），默认 6dp
    val insetDp: Float = 6f,
    // 标记 target 所属分组
    val group: ToolbarColorController.Group = ToolbarColorController.Group.MAIN,
    // 是否允许从所属分组拆分
    val allowSplitFromGroup: Boolean = false,
    // 兜底采样区域提供者（null=无兜底）
    val fallbackSampleAreaProvider: (() -> IntArray?)? = null,
    // tie-break 偏好色
    val nearTiePreferredColor: Int? = null,
    // tie-break 偏好色触发阈值（默认 0.0）
    val nearTieGapThreshold: Double = 0.0
)
