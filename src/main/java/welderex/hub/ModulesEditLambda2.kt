/*
 * Composable that draws the back drawable as a black icon and serves as the back-icon slot in
 * EditComponentsLambdas.
 */
package welderex.hub

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

internal object ModulesEditLambda2 {
  @Composable
  public operator fun invoke() {
    // Accessibility services read the contentDescription string aloud for this icon.
    Icon(painter = painterResource(id = R.drawable.ic_back_24dp), contentDescription =
        "\u8fd4\u56de", tint = Color.Black) 
  }
}
