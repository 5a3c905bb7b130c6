/*
 * Draws a clickable search icon for a toolbar row, and tapping it calls the onSearch callback
 * given at construction. Because invoke extends RowScope, it can only be called inside a Row's
 * content.
 */
package cn.telleto.android.digitize.module.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

internal class PageToolbarSearchIcon(private val onSearch: () -> Unit) {

  @Composable
  operator fun RowScope.invoke() {
    // Padding comes before clickable, so the 12dp horizontal margin lies outside the tappable
    // area.
    Box(
        modifier =
            Modifier.padding(horizontal = 12.dp)
                .clickable { onSearch() }
    ) {
      // fillMaxHeight sizes the icon to the row's height, and the tint draws it black whatever the
      // drawable's own colours.
      Image(
          painter = painterResource(id = R.drawable.nav_search),
          contentDescription = "",
          modifier = Modifier.fillMaxHeight(),
          colorFilter = ColorFilter.tint(Color.Black))
    }
  }
}
