/*
 * Draws the ic_translate_edit drawable as an Icon with its content description, tinted by the
 * default LocalContentColor.
 */
package welderex.hub

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

object TranslateEditIcon {
    val instance: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_translate_edit),
            "编辑"
        )
    }
}
