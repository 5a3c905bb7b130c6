/*
 * Draws the common back icon tinted black with 16dp of padding, calls onBackClick when tapped, and
 * gives "返回" as its content description.
 */
package welderex.hub

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
fun ChineseVocabularyBackButton(
    onBackClick: () -> Unit
) {
    // padding comes before clickable in the chain, so the 16dp margin lies outside the clickable
    // region and only the icon area responds to taps.
    Image(
        painter = painterResource(id = R.drawable.ic_common_back),
        contentDescription = "返回",
        modifier = Modifier
            .padding(16.dp)
            .clickable { onBackClick() },
        colorFilter = ColorFilter.tint(Color.Black)
    )
}
