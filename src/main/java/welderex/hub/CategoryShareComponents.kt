/*
 * Builds a share card for a word category and captures it as an image. The card shows the category
 * name, word count, creator, a promotional quote, a QR bitmap with the app icon on top, and an
 * expiry date. While the bitmap is null, a spinner takes the QR's place. Tapping the share button
 * sets a flag that drops the button from the layout. A keyed effect then renders the whole host
 * view to a bitmap, hands it to the share callback and clears the flag so the button returns.
 * IconButton is a bare clickable Box used for the close control.
 */
package welderex.hub

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.view.drawToBitmap
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
fun CategoryShareDialog(
    categoryName: String,
    creatorName: String,
    wordCount: String,
    bitmap: Bitmap? = null,
    expireDate: String,
    onShareClick: (Bitmap) -> Unit,
    onCloseClick: () -> Unit
) {
    // The flag drives two things: whether the share button is composed, and whether the capture
    // effect at the bottom does any work.
    var shouldShare by remember {
        // 截图时隐藏分享按钮
        mutableStateOf(false)
    }
    // This is the Android view hosting the whole composition, not only this card, so the capture
    // later includes everything that view draws.
    val view = LocalView.current

    Column(
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The card's height comes from its children. The tallest fixed piece is the 480dp gradient
        // box, and the outer clip rounds all four 10dp corners.
        ConstraintLayout(
            modifier = Modifier
                .width(300.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .padding(0.dp)
        ) {
            val (header,
                footer,
                close,
                qr,
                image,
                card
            ) = createRefs()
            // The box is linked to both the top and bottom of the parent, so it sits as the
            // backdrop behind every other child. It rounds only its top corners.
            Box(
                Modifier
                    .constrainAs(card) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .width(300.dp).height(480.dp)
                    .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(0xFFCDE6FF),
                                Color(0xFFEEEEEE)
                            )
                        )
                    )
            )
            // 背景装饰图
            Image(
                painterResource(R.drawable.bg_share_category),
                contentDescription = categoryName,
                modifier = Modifier
                    .constrainAs(image) {
                        // The image is centred, then shifted 16dp down. Only the drawn position
                        // moves; the constraint box that the header links to stays at the parent
                        // top.
                        centerHorizontallyTo(parent)
                        top.linkTo(parent.top)
                    }
                    .offset(y = 16.dp)
            )
            Column(
                Modifier
                    .constrainAs(header) {
                        // With fillToConstraints between the image's start and end, the header is
                        // exactly as wide as the decoration image rather than the 300dp card.
                        width = Dimension.fillToConstraints
                        top.linkTo(image.top)
                        start.linkTo(image.start)
                        end.linkTo(image.end)
                        bottom.linkTo(qr.top)
                    }
                    .padding(top = 36.dp, start = 16.dp),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                // The Column lines children up at Start, but each Text overrides this with
                // CenterHorizontally. The extra 26dp start padding on the name, against 12dp at
                // the end, nudges it slightly right.
                Text(
                    categoryName,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 26.dp, top = 12.dp, end = 12.dp),
                    style = TextStyle(
                        color = Color(0xFF333333),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    wordCount,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = TextStyle(
                        color = Color(0xFF333333),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                )
                Spacer(modifier = Modifier.height(14.dp))
                Text(
                    "创建者：${creatorName}",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = TextStyle(
                        color = Color(0xFF2F8EF0),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                    )
                )
            }
            // 关闭按钮
            IconButton(
                onClick = onCloseClick,
                Modifier
                    .constrainAs(close) { end.linkTo(parent.end); top.linkTo(parent.top) }
                    .padding(12.dp)
                    .size(20.dp)
            ) {
                // The caller's modifier comes before clickable, so the tappable area is the inner
                // 20dp square. The 12dp padding around it does not respond to taps.
                Image(
                    painter = painterResource(id = R.drawable.ic_app_close),
                    contentDescription = "关闭",
                )
            }
            Image(
                painter = painterResource(id = R.drawable.bg_share_qrcontent),
                contentDescription = "分享二维码",
                modifier = Modifier
                    .constrainAs(qr) {
                        // The QR background's top is tied to the footer's top, and
                        // fillToConstraints stretches it down to the card bottom. It therefore
                        // covers the footer area, and ContentScale.Crop fills that height without
                        // distortion.
                        top.linkTo(footer.top)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    },
                contentScale = ContentScale.Crop
            )
            Column(
                Modifier
                    .constrainAs(footer) {
                        // matchParent makes the footer the full card width, independent of the
                        // decoration image that sets the header's width.
                        width = Dimension.matchParent
                        top.linkTo(header.bottom)
                        bottom.linkTo(parent.bottom)
                    }
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .padding(top = 30.dp)
                ) {
                    // This first quote mark keeps the Box's default top-start position. The quote
                    // text is centred between it and the mirrored mark below.
                    Image(
                        painterResource(R.drawable.ic_share_quote),
                        contentDescription = "引号"
                    )
                    Text(
                        "宝藏分享！我刚整理了一份单词表，用示例词典APP背单词，效率更高！",
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .padding(horizontal = 22.dp),
                        style = TextStyle(
                            color = Color(0xFF333333),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp
                        )
                    )
                    // Turning the same drawable 180 degrees and pinning it bottom-end produces the
                    // closing quote mark.
                    Image(
                        painterResource(R.drawable.ic_share_quote),
                        contentDescription = "引号",
                        Modifier
                            .align(Alignment.BottomEnd)
                            .rotate(180f)
                    )
                }
                LocalInspectionMode.current
                Spacer(modifier = Modifier.height(12.dp))
                // The box is always 130dp square, whether it holds the spinner or the QR, so the
                // footer height does not jump when the bitmap arrives.
                Box(modifier = Modifier
                    .size(130.dp)
                    .background(Color(0xFFF5F5F5)),
                    contentAlignment = Alignment.Center) {
                    // A null bitmap shows an indeterminate spinner. The QR appears only when the
                    // caller recomposes with a non-null bitmap.
                    if (bitmap == null) {
                        CircularProgressIndicator()
                    } else {
                        // FillBounds stretches the bitmap to the 130dp square whatever its own
                        // aspect ratio is.
                        Image(bitmap = bitmap.asImageBitmap(), contentDescription = "二维码",
                            Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
                        // The Box's centre alignment places this 30dp icon in the middle of the
                        // QR. The white background and 3dp padding frame it over the code.
                        Image(
                            painterResource(R.mipmap.app_icon),
                            contentDescription = "ICON",
                            modifier = Modifier
                                .size(30.dp)
                                .background(Color.White)
                                .border(2.dp, Color.White)
                                .padding(3.dp),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    "有效期至${expireDate}",
                    style = TextStyle(
                        color = Color(0xFF999999),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Normal,
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
        // While the flag is true, the button is left out of composition, so it is absent from the
        // view when the capture runs.
        if (!shouldShare) {
            Button(
                onClick = { shouldShare = true },
                modifier = Modifier
                    .width(240.dp)
                    .height(50.dp)
                    .clip(RoundedCornerShape(8.dp)),
                colors = ButtonDefaults.buttonColors(
                    Color(0xFF2F8EF0)
                ),
            ) {
                Text("立即分享")
            }
        }
    }
    // The effect is keyed on the flag, so it restarts each time the flag changes. On the true run
    // it captures and resets; the reset then relaunches it with false, and that run does nothing.
    LaunchedEffect(key1 = shouldShare) {
        if (shouldShare) {
            // drawToBitmap renders the view at its current width and height. The view must already
            // be laid out for this call to succeed.
            val tempBitmap = view.drawToBitmap()
            onShareClick(tempBitmap)
            // Resetting the flag brings the share button back and lets a later tap trigger a fresh
            // capture.
            shouldShare = false
        }
    }
}

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The supplied modifier is applied first and clickable is appended last. Size and padding
    // passed in from outside therefore shape the click target, which covers only the innermost
    // area.
    Box(
        modifier = modifier.clickable(
            onClick = onClick,
        )
    ) {
        content()
    }
}
