/*
 * Builds a modal share card for a word category: a fixed-size gradient card with the category
 * title, word count and creator, a promotional line between two quote marks, a QR-code tile, an
 * expiry line and a share button below. The QR tile shows a progress spinner until a bitmap is
 * supplied. Pressing share only sets a flag. A LaunchedEffect keyed on that flag then draws the
 * view captured inside the Dialog into a bitmap, passes it to onShareClick and clears the flag.
 * Both dismissing the dialog and tapping the close icon call onCloseClick.
 */
package com.welderex.collection.ui.components

import android.graphics.Bitmap
import android.view.View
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
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.view.drawToBitmap
import com.welderex.collection.R

/**
 * All displayed texts arrive already formatted as strings, so the caller decides how word count
 * and expiry date look; the composable only adds the fixed Chinese labels around creatorName and
 * expireDate.
 */
@Composable
fun CategoryShareDialog(
    categoryName: String,
    creatorName: String,
    wordCount: String,
    qrCodeBitmap: Bitmap? = null,
    expireDate: String,
    appName: String,
    app: String,
    onShareClick: (Bitmap) -> Unit,
    onCloseClick: () -> Unit,
) {
    // Acts as a one-shot trigger: true means a capture is pending, and the effect below resets it
    // to false once the bitmap has been delivered.
    var sharing by remember { mutableStateOf(false) }
    // This is set inside Dialog, so it is the dialog window's own view, not the view hosting the
    // caller's composition.
    var viewDelegate by remember { mutableStateOf<View?>(null) }
    Dialog(onDismissRequest = onCloseClick) {
        // Written during composition on every recomposition; because the same view is assigned
        // each time and mutableStateOf compares by equality, this does not cause a further
        // recomposition.
        viewDelegate = LocalView.current
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            ConstraintLayout {
                // Six references are destructured; they are listed in a different order from the
                // elements below, so the names, not their positions, tie each element to its
                // constraints.
                val (titles, qrcode, closeBox, bottombg, bookBg, showBox) = createRefs()
                // The 300x480 dp gradient panel is the only element with a fixed size, so it sets
                // the card's extent. Being linked to both top and bottom of the parent, it is
                // centred vertically. Only the top corners are rounded.
                Box(
                    Modifier
                        .constrainAs(showBox) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .width(300.dp)
                        .height(480.dp)
                        .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                        .background(Brush.verticalGradient(listOf(Color(0xFFCDE6FF),Color(0xFFEEEEEE))))
                )
                // The offset is a placement-only shift of 16 dp; the titles column is anchored to
                // this image's unshifted top edge, so the text does not move with it.
                Image(
                    modifier = Modifier
                        .constrainAs(bookBg){
                            top.linkTo(parent.top)
                            centerHorizontallyTo(parent)
                        }
                        .offset(y=16.dp),
                    painter = painterResource(id = R.drawable.bg_share_category),
                    contentDescription = categoryName
                )
                // The titles column takes the decorative image's width (fillToConstraints between
                // its start and end) and sits between that image's top and the top of the lower
                // background. The 36 dp top padding pushes the text down inside the image.
                Column(
                    modifier = Modifier
                        .constrainAs(titles) {
                            top.linkTo(bookBg.top)
                            start.linkTo(bookBg.start)
                            end.linkTo(bookBg.end)
                            bottom.linkTo(bottombg.top)
                            width = Dimension.fillToConstraints
                        }
                        .padding(start = 16.dp, top = 36.dp),
                    verticalArrangement = Arrangement.SpaceAround
                ) {
                    // Horizontal padding is uneven: 26 dp before and 12 dp after, on top of the
                    // column's own 16 dp start padding. This shifts the wrapped title slightly
                    // right of the image's centre.
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(start = 26.dp, end = 12.dp, top = 12.dp),
                        text = categoryName,
                        style = TextStyle(
                            fontSize = 20.sp,
                            color = Color(0xFF333333),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        )

                    )


                    Spacer(modifier = Modifier.height(10.dp))
                    Text(

                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                        ,
                        text = wordCount,
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            color = Color(0xFF333333)
                        )

                    )
                    Spacer(modifier = Modifier.height(14.dp))
                    Text(

                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        text = "创建者：$creatorName",
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            color = Color(0xFF2F8EF0)
                        )

                    )
                }
                // Padding is applied before size, so the element takes 44 dp (12 + 20 + 12). The
                // clickable added by IconButton comes after both in the chain, so only the inner
                // 20 dp square reacts to taps.
                IconButton(
                    onClick = onCloseClick,
                    modifier = Modifier
                        .constrainAs(closeBox) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                        .padding(12.dp)
                        .size(20.dp),
                    content = { Icon(Icons.Filled.Close, "Close", tint = Color.White) }
                )
                // The lower background is stretched from the top of the QR column down to the
                // bottom of the card (fillToConstraints height). Crop scales it to cover that
                // height, and any overflow is cut off.
                Image(
                    modifier = Modifier
                        .constrainAs(bottombg){
                            top.linkTo(qrcode.top)
                            bottom.linkTo(parent.bottom)
                            height = Dimension.fillToConstraints
                        },
                    painter = painterResource(id = R.drawable.bg_share_qrcontent),
                    contentDescription = "分享二维码", contentScale = ContentScale.Crop
                )
                // The QR column spans the whole card width (matchParent) and begins right under
                // the titles column.
                Column(
                    modifier = Modifier
                        .constrainAs(qrcode) {
                            top.linkTo(titles.bottom)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.matchParent
                        }
                        .fillMaxWidth()
                    ,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The two quote images sit in opposite corners of this box: the first at the
                    // default top-start, the second rotated 180 degrees at bottom-end. The centred
                    // text is inset 22 dp on each side.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 15.dp)
                            .padding(top = 30.dp)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_share_quote),
                            contentDescription = "引号"
                        )
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 22.dp).align(Alignment.Center),
                            text = "宝藏分享！我刚整理了一份单词表，用$appName${app}背单词，效率更高！",
                            style = TextStyle(
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center,
                                color = Color(0xFF333333),
                                lineHeight = 20.sp

                            )

                        )
                        Image(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .rotate(180f),
                            painter = painterResource(id = R.drawable.ic_share_quote),
                            contentDescription = "引号"
                        )
                    }
                    // The inspection mode local is read here; its value is not used.
                    LocalInspectionMode.current
                    Spacer(modifier = Modifier.height(12.dp))
                    // A fixed 130 dp light-grey tile, so the layout keeps the same height whether
                    // the QR bitmap has arrived or the spinner is showing.
                    Box(
                        modifier = Modifier
                            .size(130.dp)
                            .background(Color(0xFFF5F5F5))
                        , contentAlignment = Alignment.Center
                    ) {
                        // A null bitmap falls through to the run branch, and only the spinner is
                        // drawn; a non-null bitmap draws the code plus the overlaid icon.
                        qrCodeBitmap?.let {
                            Image(
                                modifier = Modifier
                                    .fillMaxSize(),
                                bitmap = qrCodeBitmap.asImageBitmap(),
                                contentDescription = "二维码",
                                contentScale = ContentScale.FillBounds
                            )
                            // The app icon is centred over the QR code. The box is 30 dp with a
                            // white fill and a 2 dp white border drawn at the 30 dp bounds; after
                            // 3 dp padding, the icon itself is drawn in the inner 24 dp (30 -
                            // 2*3).
                            Image(
                                modifier = Modifier
                                    .size(30.dp)
                                    .background(Color.White)
                                    .border(2.dp, Color.White)
                                    .padding(3.dp)
                                ,
                                painter = painterResource(id = R.mipmap.app_icon),
                                contentDescription = "ICON", contentScale = ContentScale.FillWidth
                            )
                        } ?: run {
                            CircularProgressIndicator()
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(

                        text = "有效期至$expireDate",
                        style = TextStyle(
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Normal,
                            color = Color(0xFF999999)
                        )

                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
            // Tapping again while a capture is still pending sets the same value, so it neither
            // restarts the effect nor queues a second share.
            Button(onClick = { sharing = true }) {
                Text(text = "分享")
            }
        }
    }
    // Once sharing is requested, the view is drawn to a bitmap and handed to the caller.
    LaunchedEffect(sharing) {
        // This check matters because the effect also runs with false, both on first composition
        // and after the reset below.
        if (sharing) {

            // drawToBitmap renders everything in the captured view, so the image includes the
            // share button and close icon as well as the card. The view is laid out by the time
            // the button can be tapped, which drawToBitmap requires.
            val bitmap = viewDelegate!!.drawToBitmap()

            onShareClick(bitmap)
            // Resetting the key relaunches the effect with false, which does nothing. Without the
            // reset, later taps would set an unchanged key, and no further bitmap would be
            // produced.
            sharing = false
        }
    }
}

/**
 * A minimal clickable box that centres its content. It is used here in place of the Material
 * IconButton, so it adds no minimum touch-target size or ripple bounds beyond what the passed
 * modifier gives.
 */
@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier.clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * The preview passes no QR bitmap, so the spinner shows. The long repeated category name and
 * creator show how the title and creator lines wrap inside the card.
 */
@Preview
@Composable
fun CategoryShareDialogPreview() {
    CategoryShareDialog(
        categoryName = "中考高频词汇词中考高频词汇词",
        creatorName = "哈哈哈哈哈",
        wordCount = "112词",
        expireDate = "11月11日",
        appName = "朗文当代高级英语辞典APP",
        app = "",
        onShareClick = {},
        onCloseClick = {}
    )
}
