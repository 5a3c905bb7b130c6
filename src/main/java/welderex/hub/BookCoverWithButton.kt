/*
 * Renders a book row with a cropped cover on the left and, beside it, title, author and publisher
 * in white above an outlined bookshelf toggle. It keeps no state: the caller passes added and gets
 * the requested new value through addChanged, so the label only changes when the caller recomposes
 * with an updated added.
 */
package welderex.hub

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
fun BookCoverWithButton(
    modifier: Modifier = Modifier,
    title: String,
    author: String,
    publisher: String,
    @DrawableRes coverResId: Int = R.drawable.kca09_cover,
    added: Boolean = false,
    addChanged: (Boolean) -> Unit,
) {
    // Bottom alignment makes the cover and the text column share a lower edge when their heights
    // differ.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        Image(
            painter = painterResource(
                if (coverResId == 0) {
                    // A coverResId of 0 is not a valid drawable, so the default book image is
                    // shown instead; the parameter's default is a real cover, so this only happens
                    // when a caller passes 0.
                    R.drawable.book_default_img
                } else {
                    coverResId
                }
            ),
            contentDescription = "Book cover",
            modifier = roundCorners(16, modifier = Modifier
                .padding(bottom = 8.dp)
                .size(width = 90.dp, height = 117.dp)),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text column all the width left after the 90dp cover and its 12dp
        // start padding.
        Column(
            modifier = Modifier
                .padding(start = 12.dp, bottom = 0.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                style = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            )
            // Each 4dp Spacer plus the next Text's 4dp top padding leaves 8dp between title,
            // author and publisher.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = author,
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Normal)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = publisher,
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyle(color = Color.White.copy(alpha = 0.5f), fontSize = 12.sp, fontWeight = FontWeight.Normal)
            )

            // A click requests the opposite of added, for example false yields addChanged(true);
            // the 1dp default minimum replaces the button's built-in minimum size so its height
            // follows the 12sp label and 2dp vertical padding.
            OutlinedButton(
                onClick = {
                    addChanged(added.not())
                },
                modifier = Modifier
                    .padding(top = 2.dp, bottom = 0.dp)
                    .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                ),
                border = BorderStroke(1.dp, Color.White),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 2.dp),
            ) {
                Text(
                    text = if (added) "✓ 已加入书架" else "＋ 加入书架",
                    color = Color.White,
                    fontSize = 12.sp,
                )
            }
        }
    }
}
