/*
 * Preview of AppEmptyCard showing a custom text in place of its default.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun AppEmptyCardPreview_CustomText() {
    welderex.hub.AppEmptyCard(text = "暂无搜索结果")
}
