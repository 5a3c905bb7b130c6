/*
 * Renders a catalog heading row inside a lazy list item. The row holds a 19 dp drawable tinted
 * with the shared ThemeColors.iconTint, followed by a fixed label in the theme's titleMedium
 * style. As an extension on LazyItemScope, it can only be called from within a lazy list item
 * block.
 */
package cn.telleto.android.digitize.module.reader.components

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
import welderex.hub.ThemeColors

@Composable
internal fun LazyItemScope.BookDetailCatalogTitle() {
    // Only vertical padding of 6 dp applies. CenterVertically keeps the icon and the text centred
    // against each other.
    Row(
            modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
                painter = painterResource(id = R.drawable.ic_read_title),
                contentDescription = null,
                modifier = Modifier.size(19.dp),
                colorFilter = ColorFilter.tint(ThemeColors.iconTint),
        )
        // A 10 dp start padding separates the label from the icon. Its colour is hard-coded,
        // whereas the icon tint comes from ThemeColors.
        Text(
                text = "目录",
                modifier = Modifier.padding(start = 10.dp),
                color = Color(0xFF333333),
                style = MaterialTheme.typography.titleMedium,
        )
    }
}
