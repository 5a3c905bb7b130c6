/*
 * Shows a white card with rounded top corners that pages horizontally through drawable images,
 * with a bar indicator overlaid near the bottom and a full-width button that calls onDismiss. A
 * coroutine started once advances the pager every three seconds and wraps from the last page to
 * the first. Swipes and the timer both move the same pager state, and the indicator reads its
 * current page. The first page also layers an animated raw resource on top of its image, loaded
 * through a Coil loader chosen by API level.
 */
package welderex.hub

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import kotlinx.coroutines.delay

/**
 * images holds drawable resource ids, read by page index; its size sets both the pager's page
 * count and the number of indicator bars.
 */
@Composable
fun NewFeatureImgScreen(
    images: List<Int>,
    onDismiss: () -> Unit
) {
    val pagerState = rememberPagerState(pageCount = { images.size })
    val configuration = LocalConfiguration.current
    val context = LocalContext.current

    // No keys are passed to remember, so the loader is built once while this composable stays in
    // composition and keeps the context from its first composition.
    val imageLoader = remember {
        val loaderBuilder = ImageLoader.Builder(context).components {
                // Animated images use the platform decoder from API 28 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
        }
        loaderBuilder.build()
    }

    // Advance the pager every 3 seconds, wrapping back to the first page
    LaunchedEffect(Unit) {
        // The loop ends only when the effect's coroutine is cancelled as the composable leaves
        // composition; delay is the point where that cancellation takes effect.
        while (true) {
            delay(3000)
            // With three images the pages go 0, 1, 2, then back to 0; with one image the target is
            // always page 0.
            val nextPage = if (pagerState.currentPage < images.size - 1) {
                pagerState.currentPage + 1
            } else {
                0
            }
            // If the animated scroll throws, for example when a drag interrupts it, the catch
            // jumps straight to the same target page without animation.
            try {
                pagerState.animateScrollToPage(nextPage)
            } catch (e: Exception) {
                pagerState.scrollToPage(nextPage)
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent),
        contentAlignment = Alignment.BottomCenter
    ) {
        // On a tablet the card width is two thirds of the shorter screen side, using integer math:
        // 800 by 1280 dp gives 800 * 2 / 3 = 533 dp. Otherwise the card fills the width.
        Column(
            modifier = Modifier
                .padding(top = 10.dp)
                .then(
                    if (isTablet()) {
                        Modifier.width((minOf(configuration.screenWidthDp, configuration.screenHeightDp) * 2 / 3).dp)
                    } else {
                        Modifier.fillMaxWidth()
                    }
                )
                .wrapContentHeight()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The pager and the indicator share this Box, so the indicator is drawn over the
            // bottom of the pager content.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth()
                ) { page ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 12.dp)
                    ) {
                        // FillWidth scales each image to the card width and keeps its aspect
                        // ratio, so the page height follows the image.
                        Image(
                            painter = painterResource(id = images[page]),
                            contentDescription = "图片 ${page + 1}",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 12.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.FillWidth
                        )

                        // Only the first page shows the animated overlay, inset 44 dp on each side
                        // and lifted 40 dp from the bottom of the page.
                        if (page == 0) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(start = 44.dp, end = 44.dp, bottom = 40.dp)
                                    .clip(RoundedCornerShape(8.dp))
                            ) {
                                // The request is rebuilt each time this page recomposes; it loads
                                // a raw resource and decodes it with the shared animated-image
                                // loader.
                                val request = ImageRequest.Builder(context)
                                    .apply {
                                        data(R.raw.pic_tc_xgn1_0)
                                        crossfade(true)
                                    }
                                    .build()
                                // The fixed aspect ratio derives the overlay's height from its
                                // width, so the box keeps its space before the image has loaded.
                                AsyncImage(
                                    model = request,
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

                // Reading currentPage here recomposes the indicator whenever the page changes,
                // whether a swipe or the timer caused it.
                PageIndicator(
                    pageCount = images.size,
                    currentPage = pagerState.currentPage,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The button only calls onDismiss; hiding the screen is left to the caller.
            Button(
                onClick = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF2F8EF0)
                )
            ) {
                Text(text = "知道了")
            }
        }
    }
}

/**
 * Draws one 20 by 4 dp bar per page, coloured solid for currentPage and faint for all others.
 */
@Composable
fun PageIndicator(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With pageCount 3 and currentPage 1, the middle bar is solid and the outer two are faint;
        // a currentPage outside 0 until pageCount leaves every bar faint.
        repeat(pageCount) { index ->
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .width(20.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(
                        if (index == currentPage) Color(0xFF2F8EF0)
                        else Color(0x1A2F8EF0)
                    )
            )
        }
    }
}
