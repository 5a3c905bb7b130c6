/*
 * Draws a white back icon from a drawable resource. Its content description lets accessibility
 * services announce it.
 */
package cn.telleto.android.digitize.module.reader.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
internal fun BookDetailBackIcon() {
    Icon(
            painter = painterResource(id = R.drawable.ic_back_24dp),
            contentDescription = "返回",
            tint = Color.White
    )
}
