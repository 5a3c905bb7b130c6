/*
 * Renders a full-screen QR import result page: a white box with a bottom-aligned background image,
 * overlaid by a centered column with an image, a title and a warning row. The title comes from
 * importResult: SUCCESS gives a fixed success string, and any other value, null included, gives
 * failMessage. ResultTitle and WarningMessageContainer are private helpers that only
 * QrResultScreen uses.
 */
package welderex.hub

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Stateless default for onClose; as an object, every call that takes the default shares one
 * instance.
 */
internal object QrResultCloseNoOpAction : (() -> Unit) {
    override fun invoke() = Unit
}

/**
 * The same pattern, as the default for onRetry.
 */
internal object QrResultRetryNoOpAction : (() -> Unit) {
    override fun invoke() = Unit
}

/**
 * A single centered title line in dark grey at 22sp, medium weight.
 */
@Composable
private fun ResultTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier,
        style = TextStyle(
            color = Color(0xFF333333),
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Preconditions: warningText must be non-null, and failMessage must be non-null unless
 * importResult is SUCCESS, or a !! below throws NullPointerException.
 */
@Composable
internal fun QrResultScreen(
    importResult: ImportResult? = ImportResult.FAILED,
    failMessage: String? = "请使用正确的二维码",
    warningText: String? = "【单词】收藏夹里的单词本只能导入单词，若要导入例句，请在【其他】收藏夹中操作。",
    onClose: (() -> Unit)? = QrResultCloseNoOpAction,
    onRetry: (() -> Unit)? = QrResultRetryNoOpAction
) {
    // Keyed on importResult and failMessage, so a new failMessage shows right away.
    // SUCCESS always shows the fixed success text.
    val content = remember(importResult, failMessage) {
        // FAILED and null both take this branch.
        if (importResult == ImportResult.SUCCESS) "导入成功" else failMessage
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Drawn first so the column paints over it; FillWidth scales it to full width at the
        // bottom edge and keeps its aspect ratio.
        Image(
            painter = painterResource(R.drawable.bg_qrcode_wrong),
            contentDescription = "qrwrong",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        // Only fills the box and adds no padding, so the column starts at the top edge.
        val centerPadding = Modifier.fillMaxSize()

        Column(modifier = centerPadding, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(R.drawable.pic_qrcode_wrong),
                contentDescription = "错误的二维码",
                modifier = Modifier.widthIn(max = 280.dp)
            )

            // Example: FAILED with failMessage = null gives null content and throws here.
            ResultTitle(text = content!!)

            // Shown for every result, SUCCESS included.
            WarningMessageContainer(warningText = warningText!!)
        }
    }
}

@Composable
private fun WarningMessageContainer(
    warningText: String
) {
    val iconRes = remember { R.drawable.ic_scan_guide_help }
    // Works out to 33dp of start and end padding and 73dp of top padding.
    Row(
        modifier = Modifier.padding(start = (25 + 8).dp, top = (48+25).dp, end = (25+8).dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = "警告图标",
            modifier = Modifier.size(18.dp),
            colorFilter = ColorFilter.tint(Color(0xFFFF5757))
        )
        // A lineHeight of 21sp is 1.5 times the 14sp font size; the 8dp start gap separates the
        // text from the 18dp icon.
        Text(
            text = warningText,
            modifier = Modifier.padding(start = 8.dp),
            style = TextStyle(
                color = Color(0xFFFF5757),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 21.sp
            )
        )
    }
}
