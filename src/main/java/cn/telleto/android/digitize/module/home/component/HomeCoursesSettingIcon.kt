/*
 * Draws the home courses settings icon from a drawable resource, labelled "Setting" for
 * accessibility.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
fun HomeCoursesSettingIcon() {
    // Color.Unspecified keeps the drawable's own colors instead of recoloring it with the current
    // content color.
    Icon(
        painter = painterResource(R.drawable.ic_home_setting),
        contentDescription = "Setting",
        tint = Color.Unspecified // 不使用tint着色
    )
}
