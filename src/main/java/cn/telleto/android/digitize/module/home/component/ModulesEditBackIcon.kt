/*
 * Draws a black back-arrow icon from a drawable resource, labelled "返回" for accessibility.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
fun ModulesEditBackIcon() {
    // This uses the Material 2 Icon rather than the Material 3 one, and the black tint recolors
    // the drawable.
    Icon(
        painter = painterResource(R.drawable.ic_back_24dp),
        contentDescription = "返回",
        tint = Color.Black
    )
}
