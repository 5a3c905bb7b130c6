/*
 * Builds the Compose screens that guide a user to import a word list by scanning a QR code.
 * WordScanScreen stacks a picture, the scan button from BottomButton and the guide card from
 * QrScanGuidePicContents inside one scrolling page. QrScanHelpContent reuses the same card with
 * its own scrolling and an optional button underneath. The card's copyable web address depends on
 * WelderexAppEnvApi.atypeId and serverTag. A copy tap puts that address on the clipboard and shows
 * a toast only if the copy reports success.
 */
package welderex.hub

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppClipboardApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi

/**
 * Full-page scan entry screen; the start-scan button calls onStartScanClick, while onCallback is
 * accepted but never read here.
 */
@Composable
fun WordScanScreen(
    scanMode: Int = 1,
    onCallback: () -> Unit = {},
    onStartScanClick: () -> Unit = {},
) {
    // The whole page scrolls with this state, so the guide card below gets scrollable = false;
    // nesting a second vertical scroll inside this one would give it an unbounded height to
    // measure against.
    val scrollState = rememberScrollState()
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            Modifier
                .padding(top = 28.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(R.drawable.pic_qcscan_center), "二维码扫描")
            BottomButton(onStartScanClick)
        }
        // Only scanMode 1 shows the numbered layout. For example, scanMode 2 hides the whole
        // method-one block and drops the "方式二：" prefix from the sharing heading.
        QrScanGuidePicContents(
            scrollable = false,
            modifier = Modifier,
            showMethodNumber = scanMode == 1
        )
    }
}

/**
 * Variant of the guide for a bounded container: when scrollable is true the card scrolls by itself
 * and a button calling onButtonClick sits below it.
 */
@Composable
fun QrScanHelpContent(
    scrollable: Boolean = false,
    showMethodNumber: Boolean = true,
    onButtonClick: () -> Unit = {}
) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // weight(1f, fill = false) lets the card take at most the height left over after the
        // button, without stretching to fill it. A long card therefore scrolls inside its own area
        // and the button stays in view.
        QrScanGuidePicContents(
            modifier = Modifier.weight(1f, fill = false),
            scrollable = scrollable,
            showMethodNumber = showMethodNumber
        )

        // The button appears only in the scrollable variant; otherwise the column holds just the
        // card.
        if (scrollable) {
            Button(
                onClick = onButtonClick,
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(52.dp),
                shape = RoundedCornerShape(7.dp),
                colors = ButtonDefaults.buttonColors(ColorPalette2.colorPrimary),
                content = WordScanButtonOneLambda
            )
        }
    }
}

/**
 * Primary button that starts scanning, styled with ColorPalette2.colorPrimary.
 */
@Composable
fun BottomButton(
    onStartScanClick: () -> Unit,
) {
    // widthIn is applied before padding, so the 20dp padding is taken from inside the 320dp cap.
    // The button is then at most 280dp wide.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .widthIn(max = 320.dp)
            .padding(20.dp)
    ) {
        Button(
            onClick = onStartScanClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            shape = RoundedCornerShape(7.dp),
            colors = ButtonDefaults.buttonColors(ColorPalette2.colorPrimary),
            content = WordScanButtonTwoLambda
        )
    }
}

/**
 * Rounded guide card describing the two import methods. The caller's modifier comes first, so a
 * weight set by the parent still applies.
 */
@Composable
fun QrScanGuidePicContents(
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    showMethodNumber: Boolean = true
) {
    // This state is attached only when scrollable is true; otherwise it stays unused.
    val scrollState = rememberScrollState()
    // Import page address depends on the app type
    val url = remember {
        when (WelderexAppEnvApi.atypeId) {
            8027 -> "https://v.%swordhub.example/lw".format(WelderexAppEnvApi.serverTag)
            17001 -> "https://v.%swordhub.example/nj".format(WelderexAppEnvApi.serverTag)
            else -> ""
        }
    }

    // Modifier order matters here: the outer 20dp padding is margin, clip and background paint the
    // card, and the inner padding insets the content. widthIn then caps the content at 320dp, so
    // the card is at most 352dp wide. Scrolling comes last, so it moves the content within the
    // card's padding.
    Column(
        modifier = modifier
            .padding(20.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(Color(0xFFF6F9FC))
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .widthIn(max = 320.dp)
            .then(if (scrollable) Modifier.verticalScroll(scrollState) else Modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "如何获取您的生词本二维码",
            color = ColorPalette2.colorOnPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.W500
        )

        // Method one (bulk import from a computer via the web address) is shown only in numbered
        // mode.
        if (showMethodNumber) {
            Row(Modifier.padding(top = 18.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.drawable.ic_scan_solution_1), "方式一", Modifier.size(17.dp))
                Spacer(Modifier.width(6.dp))
                Text("方式一  ：从电脑批量导入生词", color = ColorPalette2.colorOnPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            }

            Text(
                "如果您想把在电脑上整理好的单词快速导入到手机：\n1. 使用电脑浏览器访问：",
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                color = Color(0xFF666666),
                lineHeight = 22.sp,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
            )

            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.fillMaxWidth()) {
                Text(url, fontSize = 12.sp, color = Color(0xFF2F8EF0), fontWeight = FontWeight.Normal)
                Text(
                    text = "复制", fontSize = 11.sp, color = Color.White, fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .width(34.dp)
                        .background(Color(0xFF2F8EF0), RoundedCornerShape(4.dp))
                        .clickable {
                            // The toast confirms a copy only when the clipboard API returns true;
                            // a false result shows nothing.
                            if (WelderexAppClipboardApi.copy(url)) {
                                WelderexAppUiApi.showToast(R.string.has_add_to_cliboard)
                            }
                        }
                        .padding(top = 2.dp, bottom = 3.dp),
                )
            }

            Text(
                "2. 将生词粘贴入页面，系统将自动生成二维码\n3.点击上方扫描按钮后扫码即可同步",
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                color = Color(0xFF666666),
                lineHeight = 22.sp,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }

        // This warning is shown in every mode, outside the method-one block.
        Text(
            "注意：【字词】收藏夹里的单词本只能导入单词，若要导入例句，请在【其他】收藏夹中操作。",
            color = Color(0xFFFF5757),
            fontSize = 12.sp,
            style = TextStyle(lineHeight = 16.sp),
            modifier = Modifier.padding(vertical = 12.dp)
        )

        Image(
            painterResource(R.drawable.pic_import_share_1), "导入引导", Modifier.widthIn(max = 320.dp).fillMaxWidth(), contentScale = ContentScale.FillWidth)

        Row(Modifier.padding(top = 18.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.ic_scan_solution_2), "方式二", Modifier.size(17.dp))
            Spacer(Modifier.width(6.dp))
            // Without numbering there is no "方式一" heading, so the "方式二：" prefix is dropped here
            // too.
            Text(
                (if (showMethodNumber) "方式二：" else "") + "分享现有词表",
                color = ColorPalette2.colorOnPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }

        Text(
            "如果您想把已经创建好的单词本分享给朋友：\n1. 在单词本页面点击右上角的 “分享” 按钮\n2. 系统将生成一个二维码，您可以直接分享给他人",
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            color = Color(0xFF666666),
            lineHeight = 22.sp
        )

        // Unlike the earlier guide picture, this one has no fillMaxWidth. It keeps its own width
        // up to 320dp instead of stretching across the card.
        Image(painterResource(R.drawable.pic_input_scan_guide), "分享词表", Modifier.widthIn(max = 320.dp), contentScale = ContentScale.FillWidth)
    }
}
