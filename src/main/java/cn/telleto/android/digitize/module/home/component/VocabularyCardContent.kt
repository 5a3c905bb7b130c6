/*
 * Draws a fixed-height clickable card with the title in a tinted top-start tag, the subtitle
 * centred, and an optional pill-shaped button at the bottom centre. The card and the button call
 * the same onClick, so a tap on either one triggers it. isEnabled only picks the button's colours.
 * The button is drawn only when buttonText has at least one character.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import welderex.hub.ColorPalette

// 共用的卡片内容组件
@Composable
internal fun VocabularyCard(
    title: String,
    subtitle: String,
    buttonText: String?,
    containerColor: Color,
    buttonColor: Color,
    isEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the Surface, outside the inner Box, so any size or padding it
    // adds wraps the whole card.
    Surface(modifier = modifier) {
        // Every card is the full width and 150 dp tall whatever the text length. The clickable is
        // on this Box, so taps on the tag or the subtitle also reach onClick.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .clickable { onClick() }
        ) {

            // 左上角标签
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .clip(
                        RoundedCornerShape(
                            topStart = 8.dp,
                            bottomEnd = 8.dp
                        )
                    )
                    .background(containerColor.copy(alpha = 0.2f))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            ) {
                // The title sits on containerColor at 20% alpha, so a solid colour shows as a pale
                // tint. Only the top-start and bottom-end corners of the tag are rounded.
                Text(
                    text = title,
                    color = ColorPalette.titleColor,
                    fontSize = 14.sp,
                    style = TextStyle(fontWeight = FontWeight(500))
                )
            }

            // 中央文字内容
            Text(
                text = subtitle,
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    color = ColorPalette.titleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500)
                )
            )

            // 底部按钮
            if (!buttonText.isNullOrEmpty()) {
                // With isEnabled true the button uses buttonColor and white text. With false it
                // uses light gray and dark gray text.
                val buttonColors = ButtonDefaults.buttonColors(
                    containerColor =
                        if (isEnabled) buttonColor else Color.LightGray,    // 禁用状态的背景色
                    contentColor = if (isEnabled) Color.White else Color.DarkGray // 禁用状态的文本色
                )
                // An 18 dp corner radius on a 34 dp tall button is more than half the height (17
                // dp), so both ends are fully round.
                Button(
                    onClick = { onClick() },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 14.dp)
                        .height(34.dp),
                    shape = RoundedCornerShape(18.dp), // 覆盖形状
                    colors = buttonColors // 使用动态颜色
                ) {
                    // buttonText can be passed as a String here because the isNullOrEmpty check
                    // above smart-casts it to non-null.
                    Text(
                        text = buttonText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500)
                    )
                }
            }
        }
    }
}
