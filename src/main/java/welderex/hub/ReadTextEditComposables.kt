/*
 * Holds three fixed composable lambdas: an 18sp title text, a black back arrow icon and a history
 * image from drawables. Keeping them as object fields lets callers pass the same lambda instances
 * on every composition.
 */
package welderex.hub

import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

internal object ReadTextEditComposables {
    val TITLE_LAMBDA: @Composable () -> Unit = {
        Text("AI-畅学", fontSize = 18.sp)
    }
    /**
     * The auto-mirrored arrow flips direction in right-to-left layouts.
     */
    val BACK_ICON_LAMBDA: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "返回",
            tint = Color.Black
        )
    }
    /**
     * A null content description marks the image as decorative for accessibility services.
     */
    val HISTORY_ICON_LAMBDA: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_history),
            contentDescription = null
        )
    }
}
