/*
 * Draws a tappable, 90dp-tall rounded card over a horizontal gradient. It stacks a full-size
 * background image, a badge-and-title row at the top left, a subtitle at the bottom left and,
 * unless bannerNone is set, a label image at the top right. bannerNone also decides which
 * background image is drawn. Nothing at all is drawn when the title is null or blank.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.clipRounded
import welderex.hub.formatLevel

@Composable
fun GradingLevelBar(
    title: String?,
    subtitle: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    bannerNone: Boolean = false,
) {
    // Returning early emits no layout, so the caller's modifier and onClick are unused and the
    // card takes no space; past this check title is smart-cast to non-null for formatLevel below.
    if (title.isNullOrBlank()) return

    // The gradient shows only where the background image is transparent; clickable follows the
    // clip, so the touch ripple stays inside the rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(90.dp)
            .clipRounded(10)
            .background(
                Brush.horizontalGradient(
                    listOf(Color(0xFF207CF5), Color(0xFF98C5FF))
                )
            )
            .clickable { onClick() }
    ) {
        // FillBounds stretches the image to the card's exact bounds, ignoring its aspect ratio.
        Image(
            painter = painterResource(
                if (bannerNone) R.drawable.icon_grade_assemble_ownslef_banner_none
                else R.drawable.icon_grade_assemble_ownslef_banner_have
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 14.dp, top = 17.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.icon_grade_assemble_badge),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = "外研级别：${title.formatLevel()}",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White
            )
        }

        // Positioned by the Box's own alignment rather than inside the Row, so its place does not
        // depend on the title row's size.
        Text(
            text = subtitle,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, bottom = 16.dp),
            color = Color.White,
            fontSize = 13.sp
        )
        // Drawn last, so it sits above the other children where they overlap; FillWidth keeps its
        // aspect ratio at the fixed 92dp width.
        if (!bannerNone) {
            Image(
                painter = painterResource(R.drawable.icon_grade_assemble_ownslef_banner_label),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .width(92.dp),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
