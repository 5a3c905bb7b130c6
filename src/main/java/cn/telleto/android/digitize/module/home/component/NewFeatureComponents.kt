/*
 * Shows a dialog with a horizontal pager of drawable images that moves forward every three seconds
 * and wraps back to the first page, with a row of dots below it that marks the current page. The
 * first page also shows an animated image on top of the static one, loaded through a Coil loader
 * that has a GIF decoder added. The two sample composables open the dialog with a fixed two-image
 * list and a dismiss callback that does nothing.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.request.ImageRequest
import kotlinx.coroutines.delay

@Composable
fun NewFeatureImgScreen(images: List<Int>, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Loader able to play the animated image on the first page
    val imageLoader = remember {
        // Built inside remember, so every recomposition reuses the same loader and its decoder
        // instead of building a new one.
        ImageLoader.Builder(context)
            .components { add(GifDecoder.Factory()) }
            .build()
    }
    // The page count is a lambda, so the pager reads images.size when it needs the count.
    val pagerState = rememberPagerState(pageCount = { images.size })

    // Advance to the next page every 3 seconds, wrapping around after the last one
    LaunchedEffect(pagerState) {
        while (true) {
            delay(3000)
            // With two images, page 0 goes to 1 and page 1 goes back to 0.
            val nextPage = if (pagerState.currentPage < images.size - 1) {
                pagerState.currentPage + 1
            } else {
                0
            }
            // If the animated scroll throws, this jumps straight to the same target page without
            // animation.
            try {
                pagerState.animateScrollToPage(nextPage)
            } catch (e: Exception) {
                pagerState.scrollToPage(nextPage)
            }
        }
    }

    // Back or an outside tap only calls onDismiss; the caller must stop composing this screen for
    // the dialog to close.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(8.dp)) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                HorizontalPager(state = pagerState) { page ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 12.dp)
                    ) {
                        Image(
                            painter = painterResource(images[page]),
                            contentDescription = "\u56fe\u7247 " + (page + 1),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 12.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.FillWidth
                        )
                        // Only the first page gets the overlay, placed at the bottom centre with
                        // 44dp side insets and a 40dp bottom inset over the static image.
                        if (page == 0) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(start = 44.dp, end = 44.dp, bottom = 40.dp)
                                    .clip(RoundedCornerShape(8.dp))
                            ) {
                                // The aspect ratio sets the height from the width, so a 332dp-wide
                                // box is 300dp tall.
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data(R.raw.pic_tc_xgn1_0)
                                        .crossfade(true)
                                        .build(),
                                    contentDescription = "gif",
                                    imageLoader = imageLoader,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(1.1066667f)
                                        .align(Alignment.BottomCenter),
                                    contentScale = ContentScale.Fit
                                )
                            }
                        }
                    }
                }
                // Reads currentPage from the pager state, so the dots update after both swipes and
                // automatic moves.
                PageIndicator(
                    pageCount = images.size,
                    currentPage = pagerState.currentPage
                )
            }
        }
    }
}

/**
 * Draws one 6dp circle per page with 6dp gaps, white for the current page and gray for the others;
 * a count of zero draws nothing, and an out-of-range currentPage leaves every dot gray.
 */
@Composable
fun PageIndicator(pageCount: Int, currentPage: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        repeat(pageCount) { index ->
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(if (index == currentPage) Color.White else Color.Gray)
            )
        }
    }
}

/**
 * The image list is kept in remember, so recompositions pass the same list instance to the pager.
 */
@Composable
fun ExampleUsage() = NewFeatureImgScreen(
    images = remember { listOf(
        R.drawable.pic_tc_xgn1,
        R.drawable.pic_tc_xgn2,
        )
    },
    onDismiss = { }
)

// 使用方式示例
@Composable
fun ExamplePadUsage() = NewFeatureImgScreen(
    images = remember { listOf(
        R.drawable.pic_tc_xgn1,
        R.drawable.pic_tc_xgn2,
        )
    },
    onDismiss = { }
)
