/*
 * Renders one course row for a list: a teacher photo card with a name banner beside the course
 * title, a tag chip, the learner count, a countdown and a sign-up button. CourseItem keeps a
 * per-second timer through produceState, turns the remaining milliseconds into an HTML status
 * string and hands it to HtmlText. FreeRegistrationButton and ListeningTagButton are the small
 * styled pieces used inside that row. In preview mode a local drawable replaces the network image,
 * so previews need no network.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import cn.telleto.android.digitize.base.compose.HtmlText

import coil.compose.AsyncImage
import coil.request.ImageRequest

import kotlinx.coroutines.delay

import java.util.concurrent.TimeUnit

// ── 列表项 ────────────────────────────────────────────────────────────────────

@Composable
fun CourseItem(
    title: String,
    teacherName: String,
    publicSubTypeName: String,
    imageUrl: String? = null,
    learnerCount: Int,
    endTime: Long,
    onClick: () -> Unit
) {
    // True when rendered by the Compose preview tooling; it picks which image branch is drawn
    // below.
    val isInspectionMode = LocalInspectionMode.current

    // produceState is keyed on endTime, so this loop restarts when endTime changes. It runs every
    // second, even after the countdown reaches zero, and stops only when the item leaves
    // composition.
    val currentTimeLeft by produceState(
        initialValue = endTime - System.currentTimeMillis(),
        endTime
    ) {
        // 每秒刷新剩余时间
        while (true) {
            // Goes negative once endTime has passed. For example, an endTime 90,000 ms ahead gives
            // 90000, then about 89000 a second later.
            value = endTime - System.currentTimeMillis()
            delay(1000)
        }
    }
    // Padding comes before background, so the white fill is drawn inside the 10dp margin rather
    // than under it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .background(Color.White),
        horizontalArrangement = Arrangement.Start,
    ) {
        // Fixed 100x120dp card clipped to 10dp corners; its children stack in order: the
        // background drawable, the photo, then the name banner on top.
        Box(
            modifier = Modifier
                .size(width = 100.dp, height = 120.dp)
                .clip(RoundedCornerShape(10.dp))
        ) {
            Image(
                painter = painterResource(R.drawable.bg_teacher),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // In preview the local drawable is drawn over bg_teacher in place of the remote image.
            if (isInspectionMode) {
                Image(
                    painter = painterResource(R.drawable.ic_launcher_background),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                // Software bitmaps are requested through allowHardware(false); the bg_teacher
                // image stays visible wherever the loaded image does not cover it.
                AsyncImage(
                    model = ImageRequest.Builder(context = LocalContext.current)
                        .data(data = imageUrl)
                        .allowHardware(false)
                        .build(),
                    contentDescription = null,
                )
            }
            // Clip and background come before padding, so the red fill also covers the 4dp
            // padding; only the two top corners are rounded, and align pins the banner to the
            // card's bottom edge.
            Text(
                text = teacherName,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp, 16.dp))
                    .background(Color(0xFFF66B6D))
                    .padding(4.dp)
                    .align(Alignment.BottomCenter), // 关键：在 Box 内居中对齐
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
        // weight(1f) gives this column all the width left after the fixed 100dp card; the 120dp
        // height matches the card.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(120.dp)
                .padding(start = 10.dp)
        ) {
            // SpaceBetween spreads the title, tag, spacer, count and status across the full 120dp
            // height.
            Column(
                modifier = Modifier
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = title,
                    fontSize = 16.sp,
                    maxLines = 2,
                    fontWeight = FontWeight.Bold
                )
                ListeningTagButton(tag = publicSubTypeName)
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "$learnerCount 人已学",
                    color = Color.Gray,
                    fontSize = 12.sp
                )
                // Zero or negative time shows the live label. Otherwise, 3,725,000 ms gives hours
                // 1, minutes 62 % 60 = 2 and seconds 3725 % 60 = 5, formatted as 01:02:05; hours
                // are not wrapped, so 100 or more hours prints three digits.
                val statusText = if (currentTimeLeft <= 0) {
                    "直播中"
                } else {
                    val hours = TimeUnit.MILLISECONDS.toHours(currentTimeLeft)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(currentTimeLeft) % 60
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(currentTimeLeft) % 60
                    val timeStr = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                    // 拼接 HTML 格式字符串
                    "<font color='#888888'>距报名还剩</font> $timeStr"
                }
                // The font tag wraps only the gray prefix, so the markup gives no color of its own
                // to the time or to the live label.
                HtmlText(html = statusText, color = Color.Red, fontSize = 12.sp)
            }
            // Shares the Box with the Column and is aligned bottom-end, so it overlays the lower
            // right of the text column.
            FreeRegistrationButton(
                modifier = Modifier.align(Alignment.BottomEnd),
                onClick = onClick
            )
        }
    }
}

// ── 免费报名按钮 ──────────────────────────────────────────────────────────────

@Composable
fun FreeRegistrationButton(
    modifier: Modifier,
    isFree: Boolean? = false,
    onClick: () -> Unit,
) {

    // The caller's modifier is applied first; a fixed 26dp height with zero vertical content
    // padding keeps the pill compact.
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(0.dp)
            .height(26.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFFFFEFEF),
            contentColor = Color(0xFFEA5252)
        ),
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp)
    ) {
        // Only an exact true shows 免费报名; false or null shows 立即报名. CourseItem never passes isFree,
        // so its rows always get 立即报名.
        Text(
            text = if (isFree == true) "免费报名" else "立即报名",
            fontSize = 12.sp
        )
    }
}

/**
 * Draws a small tag chip. Fill and border use the same hue at slightly different alpha and the
 * same 2dp shape, so the border follows the fill's edge, and the chip wraps its text width.
 */
@Composable
fun ListeningTagButton(tag: String) {
    // 创建一个单一的大容器
    Box(
        modifier = Modifier
            // 1. 先设置背景
            .background(
                color = Color(0x17FE7272),
                // 仅一个整体的形状定义
                shape = RoundedCornerShape(2.dp)
            )
            // 2. 设置边框（同样是一个连贯的矩形边框）
            .border(
                width = 0.5.dp,
                color = Color(0x1AFE7272),
                shape = RoundedCornerShape(2.dp)
            )
    ) {
        // The padding on the Text sets the chip's inner spacing, since the Box itself has no
        // padding.
        Text(
            text = tag,
            color = Color(0xFFEA5252),
            fontSize = 10.sp,
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 2.dp) // 统一使用 vertical
        )
    }
}
