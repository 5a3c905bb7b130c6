/*
 * Draws one feature card from a FeatureItem: a header row with a colored circular badge and the
 * title, then a description paragraph, then a square white panel showing the item's image. The
 * colors, the Context and the ImageLoader are fixed when the object is built, and the item's
 * fields are read each time the composable runs. Content is an extension on ColumnScope declared
 * inside the class, so a caller needs both a ColumnScope receiver and this instance in scope to
 * call it, for example inside a Column with with(cardContent) { Content() }.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.module.compose.AppBaseCards
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import welderex.hub.FeatureItem
import welderex.hub.roundCorner

class FeatureCardContent(
    private val item: FeatureItem,
    private val descColor: Color,
    private val badgeColor: Color,
    private val titleColor: Color,
    private val context: Context,
    private val imageLoader: ImageLoader
) {
    /**
     * The ColumnScope receiver is not used inside: everything is laid out in its own Column with
     * 12dp padding on all sides, stacked from the top.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The badge and the title are centered vertically on one shared line, and the 8dp
            // bottom padding separates the header from the description.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(bottom = 8.dp)
            ) {
                // A fixed 20dp circle. The badge text is not scaled to fit, so a long badge value
                // can spill past the circle.
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .background(badgeColor, CircleShape),  // 圆形背景
                    contentAlignment = Alignment.Center  // 居中
                ) {
                    // item.badge is converted with toString(), so any value type is accepted and
                    // shown as white bold 12sp text.
                    Text(
                        text = item.badge.toString(),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = item.title,
                    color = titleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // The description uses the shared AppBaseCards paragraph style, aligned to the start,
            // with a 1.2 line-height multiplier and 8dp below it before the image.
            AppBaseCards.ParagraphText(
                modifier = Modifier.padding(bottom = 8.dp),
                text = item.description,
                textColor = descColor,
                fontSize = 15.sp,
                textAlign = TextAlign.Start,
                lineHeightMultiplier = 1.2f
            )
            // aspectRatio(1f) after fillMaxWidth makes the panel a square as tall as the card is
            // wide. For example, a 300dp-wide card gets a 300dp by 300dp panel.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .roundCorner(8f)
                    .background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                // The image sits 8dp inside the panel on every side. ContentScale.Fit keeps the
                // whole image visible, so in a 300dp panel it is fitted into 284dp by 284dp. The
                // title doubles as the accessibility description, and a crossfade is used when the
                // image loads.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(item.imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = item.title,
                    imageLoader = imageLoader,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}
