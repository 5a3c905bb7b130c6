/*
 * Provides a full-width, 16dp-tall light gray band that separates items in a lazy courses list.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// 课程列表中的间距组件
@Composable
fun LazyItemScope.HomeCoursesSpacer() {
    // As a LazyItemScope extension, it can only be called inside a lazy list item block, where
    // fillMaxWidth spans the item's width.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
            .background(Color(0xFFF1F1F1)) // 浅灰色背景
    )
}
