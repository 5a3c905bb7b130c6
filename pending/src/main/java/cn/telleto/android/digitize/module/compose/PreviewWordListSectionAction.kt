/*
 * Previews a single group header on its own, expanded, with header actions shown and edit mode
 * off, drawn on the app background colour.
 */
package cn.telleto.android.digitize.module.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import welderex.hub.AppColorTokens
import welderex.hub.AppWordGroupHeader

/**
 * 预览：分组区块标题栏（词目）
 */
@SuppressLint("ViewModelConstructorInComposable")
@Preview
@Composable
fun Preview_WordListSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColorTokens.background),
        verticalArrangement = Arrangement.Top
    ) {
        // The count is a fixed string "2" with no cards beneath it, and the toggle callback is
        // empty, so tapping the header changes nothing in the preview.
        AppWordGroupHeader(
            groupName = "词目",
            count = "2",
            isExpanded = true,
            showHeaderActions = true,
            isEditMode = false,
            onToggleExpand = {}
        )
    }
}
