/*
 * Draws one lazy-list row for the catalog heading: an icon followed by a title, centred
 * vertically, with 6dp of padding above and below and none at the sides. BookDetailComposables
 * wraps it as catalogItemLambda.
 */
package welderex.hub

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

val BookDetailCatalogItemLambda: @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription makes accessibility services skip this icon. The icon is
        // fixed at 19dp whatever the drawable's own size, and it is tinted with
        // ColorPalette.color09.
        Image(
            painter = painterResource(R.drawable.ic_read_title),
            contentDescription = null,
            modifier = Modifier.size(19.dp),
            colorFilter = ColorFilter.tint(ColorPalette.color09)
        )
        // The 10dp start padding keeps the text apart from the icon. The colour is a fixed grey,
        // 0xFF333333, while the font comes from the theme's titleMedium.
        Text(
            text = "\u76ee\u5f55",
            modifier = Modifier.padding(start = 10.dp),
            color = Color(0xFF333333),
            style = MaterialTheme.typography.titleMedium
        )
    }
}
