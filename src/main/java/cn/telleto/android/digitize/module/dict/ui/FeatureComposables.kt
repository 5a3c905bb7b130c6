/*
 * Builds a Compose screen listing eight feature cards, each with a title, an HTML-formatted
 * description and an animated image from a raw resource. FeatureGridContent assembles the
 * FeatureItem list once and renders each item through renderFeatureCard inside a vertically
 * scrolling, shadowed surface. A ScrollHelper built from the caller's optional ScrollCallback is
 * installed as the column's nested-scroll connection, so scroll deltas pass through it. Each card
 * keeps its own GIF-capable Coil ImageLoader across recompositions.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import cn.telleto.android.digitize.base.compose.HtmlText
import welderex.hub.FeatureItem
import welderex.hub.ScrollCallback
import welderex.hub.ScrollHelper

/**
 * Renders one FeatureItem as a rounded card: a semibold title, the description through HtmlText,
 * and the image in a 260dp-high white frame with a border.
 */
@Composable
fun renderFeatureCard(item: FeatureItem) {
    val cardColor = Color(0xFFF2F5FA)
    val titleColor = Color(0xFF001F9E)
    val descColor = Color(0xFF666666)
    val borderColor = Color(0xFF001F9E)
    val context = LocalContext.current
    // remember keeps one ImageLoader per card across recompositions; without it every
    // recomposition would build a new loader and its decoder components.
    val imageLoader = remember {
        ImageLoader.Builder(context)
            .components {
                // ImageDecoderDecoder relies on the platform ImageDecoder, available from API 28
                // (P); older devices fall back to Coil's GifDecoder so animated images still play.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = cardColor
        )
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = item.title,
                color = titleColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            // The description strings carry inline font-color tags, so they go through HtmlText
            // rather than plain Text, which would show the tags literally.
            HtmlText(
                html = item.desc,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = descColor,
                    fontSize = 12.sp
                )
            )

            // item.gif is a raw resource id handed to Coil as request data; ContentScale.Fit keeps
            // the whole image visible inside the fixed 260dp height, with any leftover space
            // showing the white background. clip comes before background and border, so the image
            // and its fill share the same 4dp rounded corners.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(item.gif)
                    .build(),
                imageLoader = imageLoader,
                contentDescription = item.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(260.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        color = Color(0xFFFFFFFF),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .border(1.dp, borderColor, RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Shows every feature card in one scrollable column; scrollCallback may be null and is handed to
 * ScrollHelper as is.
 */
@Composable
fun FeatureGridContent(fragment: Fragment, scrollCallback: ScrollCallback?) {
    // Titles, descriptions and GIF resources are paired by index
    val features = remember {
        // Built inside remember with no keys, so the arrays and the list are created once and
        // reused on every recomposition.
        val titles = arrayOf(
            "\u667a\u80fd\u67e5\u8bcd",
            "\u667a\u80fd\u7ea0\u9519",
            "\u53d8\u5316\u5f62\u667a\u80fd\u8bc6\u522b",
            "\u636e\u4e49\u67e5\u8bcd",
            "\u77ed\u8bed\u667a\u80fd\u8bc6\u522b",
            "\u4f8b\u53e5\u667a\u80fd\u68c0\u7d22",
            "\u62cd\u7167\u5212\u8bcd",
            "\u8bed\u97f3+\u624b\u5199\u5feb\u901f\u67e5\u8bcd"
        )
        val descs = arrayOf(
            "\u7c98\u8d34\u4e0d\u61c2\u7684\u53e5\u5b50\u6216\u77ed\u8bed\uff0cAI\u4e0d\u4ec5\u80fd\u63d0\u4f9b\u53e5\u5b50\u3001\u77ed\u8bed\u7684<font color=\"#EB7731\">\u7ffb\u8bd1</font>\uff0c\u8fd8\u80fd\u667a\u80fd\u5224\u5b9a\u5176\u4e2d\u5404\u5355\u8bcd\u7684<font color=\"#EB7731\">\u8bcd\u6027\u3001\u91ca\u4e49</font>\uff0c\u4e00\u6b65\u5b9a\u4f4d\u5230\u8bcd\u5178\uff0c\u8ba9\u4f60\u67e5\u5f97<font color=\"#EB7731\">\u66f4\u5feb\u3001\u66f4\u51c6</font>\u3002",
            "AI\u4f1a\u731c\u4f60\u60f3\u67e5\uff0c\u667a\u80fd\u63a8\u8350\u5f62\u8fd1\u8bcd\u3001\u97f3\u8fd1\u8bcd\u7b49\uff0c\u4f9b\u4f60\u53c2\u8003\u67e5\u8be2\u3002",
            "\u8f93\u5165\u5355\u8bcd\u7684\u590d\u6570\u3001\u8fc7\u53bb\u5f0f\u3001\u5206\u8bcd\u6216\u6bd4\u8f83\u7ea7\u7b49\u53d8\u5316\u5f62\u5f0f\uff0c\u80fd\u81ea\u52a8\u8bc6\u522b\u539f\u5f62\u8bcd\u3002",
            "\u53ea\u9700\u8f93\u5165\u4f60\u60f3\u8981\u8868\u8fbe\u7684\u4e2d\u6587\u610f\u601d\uff0cAI\u4f1a\u667a\u80fd\u63a8\u8350\u76f8\u5173\u82f1\u6587\u5355\u8bcd\u3002",
            "\u8f93\u5165\u591a\u4e2a\u5355\u8bcd\u65f6\uff0c\u667a\u80fd\u8bc6\u522b\u77ed\u8bed\u3001\u4e60\u8bed\u3001\u56fa\u5b9a\u642d\u914d\u3002",
            "\u8f93\u5165\u5173\u952e\u8bcd\u7ec4\u5408\uff0c\u667a\u80fd\u7b5b\u9009\u51fa\u5305\u542b\u8fd9\u4e9b\u8bcd\u6c47\u7684\u4f8b\u53e5\u3002",
            "\u65e0\u9700\u624b\u52a8\u8f93\u5165\uff0c\u901a\u8fc7\u6444\u50cf\u5934\u5bf9\u51c6\u62cd\u6444\uff0c\u6307\u5c16\u5212\u9009\u751f\u8bcd\u5373\u53ef\u83b7\u53d6\u91ca\u4e49\u3002",
            "\u56fe\u50cf\u8bc6\u522b\u3001\u8bed\u97f3\u8bc6\u522b\u3001\u624b\u5199\u8bc6\u522b\u7b49\u5404\u79cdAI\u80fd\u529b\u6ee1\u8db3\u4f60\u5404\u79cd\u573a\u666f\u7684\u5feb\u901f\u67e5\u8bcd\u9700\u6c42\u3002"
        )
        val gifs = arrayOf(
            R.raw.sugg_01, R.raw.sugg_02, R.raw.sugg_03, R.raw.sugg_04,
            R.raw.sugg_05, R.raw.sugg_06, R.raw.sugg_07, R.raw.sugg_08
        )
        val list = ArrayList<FeatureItem>(8)
        // The loop reads indexes 0 to 7 from all three arrays, so each must hold at least eight
        // entries; adding a feature means extending all three arrays and the count 8.
        for (i in 0 until 8) {
            // Ids are one-based: array index 0 becomes id 1 with sugg_01, and index 7 becomes id 8
            // with sugg_08.
            list.add(FeatureItem(i + 1, titles[i], descs[i], gifs[i]))
        }
        list
    }
    // ScrollHelper is remembered without a key, so it keeps the scrollCallback from the first
    // composition even if a later call passes a different one.
    val scrollHelper = remember { ScrollHelper(scrollCallback) }

    // nestedScroll sits outside verticalScroll so ScrollHelper receives the scroll deltas the
    // column dispatches; padding comes last, so it pads the scrolled content rather than shrinking
    // the viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .nestedScroll(scrollHelper)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The 84dp bottom padding adds empty scrollable space after the surface, outside its
        // shadowed shape.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 84.dp),
            shape = RoundedCornerShape(10.dp),
            color = Color.White,
            shadowElevation = 10.dp
        ) {
            // Cards sit 12dp apart with no inner padding, so the first and last cards meet the
            // surface's rounded edges.
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                features.forEach { item ->
                    renderFeatureCard(item)
                }
            }
        }
    }
}
