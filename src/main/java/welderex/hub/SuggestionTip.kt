/*
 * Builds a scrollable Compose screen of eight feature cards, each with a numbered circular badge,
 * a bold title, a description and a square image loaded by Coil. FeatureGridScreen builds the
 * FeatureItem list once from three parallel arrays and stacks the items one per row in a FlowRow
 * inside a shadowed Surface, handing each to FeatureCard. FeatureCard builds its own
 * animated-image ImageLoader and loads the item's raw resource into it. A NestedScrollConnection
 * on the outer column calls the optional panel listener with false whenever a vertical scroll
 * delta reaches it.
 */
package welderex.hub

import android.os.Build
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Renders one FeatureItem, reading its id, title, description and imageRes; every other style
 * value is fixed inside the function.
 */
@Composable
fun FeatureCard(item: FeatureItem) {
    val bg = Color(0xFFF2F5FA)
    val titleColor = Color(0xFF001F9E)
    val contentColor = Color(0xFF666666)
    val indicatorBg = Color(0xFF001F9E)

    val context = LocalContext.current
    // remember keeps one loader for as long as this card stays in the composition, so
    // recomposition does not rebuild the loader and its caches; each card still holds its own
    // separate loader.
    val imageLoader = remember {
        ImageLoader.Builder(context).components {
                //添加支持播放GIF或动画的解码器
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())//API 28 (Android 9.0) and higher
                } else {
                    add(GifDecoder.Factory())//below API 28
                }
        }.build()
    }


    Card(

        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = bg
        )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(12.dp)
        ) {

            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(bottom = 8.dp)
            ) {
                // The badge is a fixed 20dp circle, so the id text at 12sp must fit inside it; ids
                // here run from 1 to 8.
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .background(indicatorBg, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = item.id.toString(),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = item.title,
                    color = titleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // The description goes through unchanged, including any inline font-color markup from
            // descArray.
            TextCard(
                content = item.description,
                color = contentColor,
                fontSize = 15.sp,
                alignment = TextAlign.Start,
                lineHeightMultiplier = 1.2f,
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 8.dp
                )
            )


            // 图片占位
            Box(
                modifier = clipModifier(
                    8.dp,
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1F)
                ).background(Color.White),  // 图片后的背景，透明区域的
                contentAlignment = Alignment.Center
            ) {

                // item.imageRes is an Int raw-resource id, which Coil treats as an Android
                // resource; the request is rebuilt on each recomposition, but the remembered
                // loader is reused.
                val imageRequest = ImageRequest.Builder(context)
                    .data(item.imageRes)
                    .build()
                // ContentScale.Fit keeps the image's aspect ratio inside the padded square, so any
                // leftover area shows the white background of the box.
                AsyncImage(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp),
                    model = imageRequest,
                    contentDescription = item.title,
                    contentScale = ContentScale.Fit,
                    imageLoader = imageLoader
                )
            }


        }

    }
}

/**
 * FlowRow is an experimental layout API, so the opt-in is needed to compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FeatureGridScreen(fragment: Fragment, mPanelStateListener: WordSearchActivity.OnPanelStateListener?) {

    // Built once per composition lifetime because remember has no keys. Item i takes index i from
    // all three arrays: for i = 0, id is 1, the title is the first entry and the image is sugg_01.
    // descArray and images must each hold at least titleArray.size entries, or indexing throws.
    val items = remember {

        val titleArray = arrayOf(
            "智能查词",
            "智能纠错",
            "变化形智能识别",
            "据义查词",
            "短语智能识别",
            "例句智能检索",
            "拍照划词",
            "语音+手写快速查词"
        )

        // Highlighted phrases are wrapped in inline font-color tags, so the text carries markup,
        // not plain strings.
        val descArray = arrayOf(
            "粘贴不懂的句子或短语，AI不仅能提供句子、短语的<font color=\"#EB7731\">翻译</font>，" +
                    "还能智能判定其中各单词的<font color=\"#EB7731\">词性、释义</font>，一步定位到词典，让你查得<font color=\"#EB7731\">更快、更准</font>。",

            "AI会猜你想查，智能推荐形近词、音近词等，供你参考查询。",

            "输入单词的复数、过去式、分词或比较级等变化形式，能自动识别原形词。",

            "只需输入你想要表达的中文意思，AI会智能推荐相关英文单词。",

            "输入多个单词时，智能识别短语、习语、固定搭配。",

            "输入关键词组合，智能筛选出包含这些词汇的例句。",

            "无需手动输入，通过摄像头对准拍摄，指尖划选生词即可获取释义。",

            "图像识别、语音识别、手写识别等各种AI能力满足你各种场景的快速查词需求。",
        )

        val images = arrayOf(
            R.raw.sugg_01,
            R.raw.sugg_02,
            R.raw.sugg_03,
            R.raw.sugg_04,
            R.raw.sugg_05,
            R.raw.sugg_06,
            R.raw.sugg_07,
            R.raw.sugg_08,
        )

        (0 until titleArray.size).map { i ->
            FeatureItem(
                id = i + 1,
                title = titleArray[i],
                description = descArray[i],
                imageRes = images[i],
            )
        }
    }

    // Remembered so the same connection instance stays attached to the nestedScroll modifier
    // across recompositions.
    val listener = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {


                // Only the vertical component is checked, so horizontal-only deltas are ignored.
                // The call repeats on every pre-scroll event of a drag or fling, and does nothing
                // when the listener is null.
                if (available.y != 0f) {

                    mPanelStateListener?.onStateChanged(false)

                }

                // Returns the default, consuming none of the delta, so verticalScroll below still
                // receives the full scroll.
                return super.onPreScroll(available, source)
            }
        }
    }

    // Modifier order matters here. nestedScroll comes before verticalScroll, which makes the
    // connection a parent of the scrollable so it sees the scroll's pre-scroll events. The padding
    // after verticalScroll applies inside the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .nestedScroll(listener)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 2.dp)
        ,
    ) {

        // The 84dp bottom padding leaves empty space after the last card at the end of the scroll.
        Surface(
            modifier = Modifier
                .fillMaxWidth().padding(bottom = 84.dp),
            shape = RoundedCornerShape(10.dp),
            color = Color.White,
            shadowElevation = 10.dp, // 控制阴影深度
        ) {
            // With maxItemsInEachRow set to 1, each item takes its own row, so only the vertical
            // spacing ever applies.
            FlowRow(
                modifier = Modifier.padding(16.dp), //卡边框到卡内的空隙
                horizontalArrangement = Arrangement.spacedBy(12.dp), //每行中 item 水平之间间距
                verticalArrangement = Arrangement.spacedBy(12.dp),   //item 垂向间距
                maxItemsInEachRow = 1, //每行一个 item
            ) {

                // All items are composed at once, not lazily, so every card and its image loader
                // exist as soon as the screen appears.
                items.forEach { item ->
                    Box(modifier = Modifier.fillMaxWidth()) {
                        FeatureCard(
                            item = item
                        )
                    }
                }

            }
        }

    }
}
