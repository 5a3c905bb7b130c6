/*
 * Composable content that draws the nav_share drawable as a white-tinted icon with a fixed escaped
 * content description; BookDetailComposables wraps it as shareIconLambda.
 */
package welderex.hub

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

val ShareIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.nav_share),
        contentDescription = "\u5206\u4eab",
        tint = Color.White
    )
}
