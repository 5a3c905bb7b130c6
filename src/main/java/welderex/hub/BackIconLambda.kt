/*
 * Composable content that draws the ic_back_24dp drawable as a white-tinted icon with a fixed
 * escaped content description; BookDetailComposables wraps it as backIconLambda.
 */
package welderex.hub

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

val BackIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_back_24dp),
        contentDescription = "\u8fd4\u56de",
        tint = Color.White
    )
}
