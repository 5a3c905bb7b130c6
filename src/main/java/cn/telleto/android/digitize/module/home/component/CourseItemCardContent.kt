/*
 * Draws one course card inside a column: a title block with a small outlined button in the top-end
 * corner, then a cover image, then one line of today's recommended text. A tap on the card body
 * calls onClick with the course and the video id of today's recommendation. A tap on the corner
 * button calls the same callback with null, so the caller tells the two taps apart only by the
 * second argument. The cover is loaded through Coil when course.cover is set; otherwise it comes
 * from fallbackCoverRes, which also serves as the placeholder and error image. Null text fields
 * are shown as empty strings.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.telleto.android.digitize.pojo.HomeModuleInfo

import coil.compose.AsyncImage
import coil.request.ImageRequest

import welderex.hub.AppColors
import welderex.hub.ApplicationHolder

// ========== 课程卡片 ==========
@Composable
fun ColumnScope.CourseItemCardContent(
    onClick: (HomeModuleInfo.HomeModuleIntroInfo, String?) -> Unit,
    course: HomeModuleInfo.HomeModuleIntroInfo,
    fallbackCoverRes: Int,
) {
    // The clickable modifier covers the whole card, including the cover and the bottom text. The
    // corner TextButton handles its own taps, which call onClick with null.
    Column(
        modifier = Modifier.clickable {
            // If recommendTodayInfo is null, this also passes null, exactly as the corner button
            // does.
            onClick(course, course.recommendTodayInfo?.videoId)
        },
        verticalArrangement = Arrangement.Top,
    ) {

        // 1. 标题区 + 右上角按钮
        Box(
            modifier = Modifier.fillMaxWidth().padding(all = 10.dp),
        ) {
            Column(
                modifier = Modifier.padding(end = 8.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                // The 52.dp end padding, added to the column's 8.dp, keeps a long title from
                // running under the 44.dp-wide corner button.
                Text(
                    text = course.title ?: "",
                    modifier = Modifier.padding(end = 52.dp),
                    color = AppColors.text,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W500,
                )
                Text(
                    text = course.introduction ?: "",
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color.Gray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                )
            }
            // 右上角按钮
            TextButton(
                onClick = {
                    onClick(course, null)
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .width(44.dp)
                    .height(20.dp),
                border = BorderStroke(1.dp, AppColors.border),
                contentPadding = PaddingValues(0.dp),
            ) {
                // The button is fixed at 44 by 20 dp with zero content padding, so this 10.sp
                // label has no spare room.
                Text(
                    text = "加入计划",
                    color = AppColors.button,
                    fontSize = 10.sp,
                )
            }
        }

        // 2. 封面图
        if (course.cover == null) {
            // Only a null cover takes this local path; any non-null value goes to the network
            // request below.
            Image(
                painter = painterResource(fallbackCoverRes),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                contentScale = ContentScale.Fit,
            )
        } else {
            // The request is built with the application-wide context from ApplicationHolder rather
            // than a composition-local context.
            val appContext = ApplicationHolder.getApplication2()
            // allowHardware(false) makes Coil decode software bitmaps, which cost more memory but
            // can be read pixel by pixel. crossfade animates the swap from the placeholder to the
            // loaded image.
            AsyncImage(
                model = ImageRequest.Builder(appContext).data(course.cover)
                    .crossfade(true).allowHardware(false)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                placeholder = painterResource(fallbackCoverRes),
                error = painterResource(fallbackCoverRes),
                contentScale = ContentScale.Fit,
            )
        }

        // 3. 今日学习一句话
        Column(
            modifier = Modifier.padding(start = 10.dp, top = 9.dp, bottom = 18.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // When there is no recommendation this shows an empty string, and the column's padding
            // still takes up space.
            Text(
                text = course.recommendTodayInfo?.title ?: "",
                color = AppColors.text,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
            )
        }
    }
}
