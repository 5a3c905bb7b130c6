// The app's CourseCard: the card of one open course (teacher, type, sign-ups, start time) on the daily test-prep module.
package welderex.hub

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Draws the course as a white card that fills the width. It shows the name, then a row with the
 * teacher's picture, name and type, then a row with the start time and the sign-up count. Tapping
 * the card calls onClick.
 */
@Composable
fun CourseCard(
    name: String,
    teacher: String,
    type: String,
    teacherImg: String?,
    joinedAmount: Int,
    startDate: Long,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The 16dp and 6dp padding is applied before clickable, so the margin around the card does not
    // respond to taps; only the card itself does.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable { onClick() },
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        // The content gets 12dp of inner padding, and the three rows are spaced 8dp apart.
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A long course name is cut to two lines and ends in an ellipsis.
            Text(
                text = name,
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A course without a teacher picture shows no picture.
                if (!teacherImg.isNullOrEmpty()) {
                    // Coil loads the picture from the URL in the background and crops it into a
                    // 24dp circle. The teacher's name serves as its content description.
                    AsyncImage(
                        model = teacherImg,
                        contentDescription = teacher,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(24.dp).clip(CircleShape),
                    )
                }
                // Teacher and type sit side by side in 13sp grey text. An empty string still takes
                // a slot, so the 8dp gap stays.
                Text(text = teacher, fontSize = 13.sp, color = Color.Gray)
                Text(text = type, fontSize = 13.sp, color = Color.Gray)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // startDate is in milliseconds; 0 means the time is not known and shows nothing.
                if (startDate > 0L) {
                    // A new formatter is built on each recomposition. It uses the device's default
                    // locale and time zone with the month-day hour:minute pattern, and the Chinese
                    // text for "starts" is added after it.
                    Text(
                        text = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(startDate)) + " 开课",
                        fontSize = 12.sp,
                        color = Color.Gray,
                    )
                }
                // joinedAmount is shown as given, so 0 reads as zero sign-ups, followed by the
                // Chinese text for "people signed up".
                Text(text = "${joinedAmount}人已报名", fontSize = 12.sp, color = Color.Gray)
            }
        }
    }
}
