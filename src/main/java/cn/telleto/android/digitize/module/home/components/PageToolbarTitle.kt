/*
 * Shows a toolbar title in the main font colour at 20sp.
 */
package cn.telleto.android.digitize.module.home.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.base.compose.HtmlText
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

internal class PageToolbarTitle(private val title: String) {

  @Composable
  operator fun invoke() {
    // The title is passed as HTML markup, not plain text, so any tags in it are interpreted.
    HtmlText(
        html = title,
        color = colorResource(id = R.color.font_color_main),
        fontSize = 20.sp
    )
  }
}
