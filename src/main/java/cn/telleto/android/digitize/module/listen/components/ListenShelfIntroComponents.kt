/*
 * Renders a book intro row: a cropped cover on the left and, beside it, white title, author and
 * publisher text above an outlined button that asks the caller to flip the bookshelf state. The
 * composable keeps no state of its own. The caller owns isAddedToBookshelf and must pass the
 * updated value back for the button label to change.
 */
package cn.telleto.android.digitize.module.listen.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Clicking the button reports the negated flag through addChanged, so false becomes
 * addChanged(true); if the caller ignores it, the label stays the same. A cover of 0 is replaced
 * by the default book image.
 */
@Composable
fun BookCoverWithButton(
    modifier: Modifier = Modifier,
    title: String,
    author: String,
    publisher: String,
    cover: Int = R.drawable.kca09_cover,
    isAddedToBookshelf: Boolean = false,
    addChanged: (Boolean) -> Unit
) {
    // Bottom alignment lines up the lower edge of the text column with the cover, and the image's
    // 8dp bottom padding lifts the cover slightly above that shared edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // Cover image, falls back to the default image when no cover is given
        Image(
            painter = painterResource(if (cover != 0) cover else R.drawable.book_default_img),
            contentDescription = "Book cover",
            modifier = Modifier
                .padding(bottom = 8.dp)
                .size(90.dp, 117.dp)
                .clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop
        )

        // weight(1f) gives the column the width left after the fixed 90dp cover, its 12dp start
        // padding and the row's 12dp padding on each side, so long titles wrap instead of widening
        // the row.
        Column(
            modifier = Modifier
                .padding(start = 12.dp, bottom = 0.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            // Texts
            Text(
                text = title,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // Add Spacer for vertical spacing
            Spacer(modifier = Modifier.height(4.dp))
            // The 4dp Spacer above plus this 4dp top padding make an 8dp gap between title and
            // author.
            Text(
                text = author,
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            // Add Spacer for vertical spacing
            Spacer(modifier = Modifier.height(4.dp))
            // Half-alpha white makes the publisher dimmer than the lines above. The button below
            // sets defaultMinSize(1.dp, 1.dp) to override Material's minimum button size, so its
            // 2dp vertical content padding gives a compact button.
            Text(
                text = publisher,
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyle(
                    color = Color.White.copy(0.5f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            )

            // Outlined button that toggles the bookshelf state
            OutlinedButton(
                onClick = { addChanged(!isAddedToBookshelf) },
                modifier = Modifier
                    .padding(top = 2.dp, bottom = 0.dp)
                    .defaultMinSize(1.dp, 1.dp),
                colors = ButtonDefaults.buttonColors(Color.Transparent),
                border = BorderStroke(1.dp, Color.White),
                contentPadding = PaddingValues(12.dp, 2.dp),
                content = {
                    Text(text = if (isAddedToBookshelf) "已加入书架" else "加入书架")
                }
            )
        }
    }
}
