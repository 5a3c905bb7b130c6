/*
 * Renders a design-time preview of the word group header in session mode, with edit mode on and
 * the row selected; the select click does nothing.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import welderex.hub.AppWordGroupHeader

/**
 * AppWordGroupHeader组件预览 - 选中状态
 */
@Preview(name = "AppWordGroupHeader-会话模式-编辑-选中", showBackground = true)
@Composable
fun AppWordGroupHeaderPreview_Selected() {
    AppWordGroupHeader(
        title = "词目",
        count = "20",
        isEditMode = true,
        isSelected = true,
        isSessionModel = true,
        onSelectClick = { }
    )
}
