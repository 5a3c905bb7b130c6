/*
 * Draws the delete icon used as a module row's right-hand content. Tapping it passes the row's
 * module to onRemoveClick through a RemoveActionClick.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * 删除按钮内容
 */
internal class RemoveButtonContent(
    private val onRemoveClick: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    private val module: HomeModuleInfo.HomeModuleIntroInfo
) {
    @Composable
    fun invoke() {
        // size comes first and padding second, so the icon is drawn in the inner 24dp. clickable
        // follows padding, so taps register only on that inner area.
        Image(
            painter = painterResource(id = R.drawable.ic_delete_circle),
            contentDescription = "删除",
            modifier = Modifier
                .size(40.dp)
                .padding(8.dp)
                .clickable(onClick = RemoveActionClick(onRemoveClick, module))
        )
    }
}
