/*
 * Draws a full-width top bar with a centered title and two icon buttons aligned to the end. The
 * title and the button row are placed separately inside one Box, so the buttons do not shift the
 * title off center. Both callbacks and the expanded state are passed straight through to the
 * buttons.
 */
package welderex.hub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CourseAppBarContent(
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    isExpanded: MutableState<Boolean>,
) {
    // Box children are aligned on their own, not laid out in sequence, so the title is centered on
    // the full width.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // 居中的标题
        Text(
            text = "精讲",
            modifier = Modifier.align(Alignment.Center),
            color = ColorHolder.titleTextColor,
            fontSize = 17.sp,
            style = MaterialTheme.typography.titleMedium
        )

        // 靠右的按钮组
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 8.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            // With a 36×40 dp button and 6 dp horizontal and 8 dp vertical padding, the icon gets
            // 36−12 = 24 dp by 40−16 = 24 dp.
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .width(36.dp)
                    .height(40.dp)
                    .padding(horizontal = 6.dp, vertical = 8.dp)
            ) {
                // The icon receives the MutableState object itself rather than its current value.
                VipIconComposable(isExpanded)
            }

            // Same 24×24 dp icon area as the first button, drawn with shared content from
            // CourseSearchIcon.
            IconButton(
                onClick = onSearchClick,
                modifier = Modifier
                    .width(36.dp)
                    .height(40.dp)
                    .padding(horizontal = 6.dp, vertical = 8.dp),
                content = CourseSearchIcon.iconButtonContent
            )
        }
    }
}
