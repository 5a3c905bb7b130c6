/*
 * Draws the graded recommendation screen: a blue banner with the learner's level, and a scrolling
 * list of either course cards or book cards below it. GradeRecommendScreen reads the latest level
 * from GradingLevelStore and measures the status bar. It passes both to HeaderSection, then lays a
 * white rounded LazyColumn over the banner's lower edge. The mode value picks the banner text and
 * which card each item uses. For books, a state map keyed by item id tracks which cards show the
 * added-to-shelf pill. Every tap on a card ends in the caller's onItemClick.
 */
package cn.telleto.android.digitize.module.exam.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.module.exam.pojo.GradeRecommendMode
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.GradeRecommendItem
import welderex.hub.GradingLevelStore
import welderex.hub.formatLevel
import kotlinx.coroutines.launch

/**
 * Banner whose height grows with statusBarHeight, so the background image also fills the status
 * bar area. The default of 0.dp gives a plain 159dp banner.
 */
@Composable
fun HeaderSection(
    mode: GradeRecommendMode,
    level: String,
    onBack: () -> Unit,
    onBookshelf: () -> Unit,
    statusBarHeight: Dp = 0.dp,
) {
    // COURSE picks the course texts; every other mode falls to the book-list texts for both title
    // and sub.
    val title = if (mode == GradeRecommendMode.COURSE) "专属课程" else "专属书单"
    val sub = if (mode == GradeRecommendMode.COURSE)
        "根据测试结果，为你推荐以下课程，助你稳步提升。" else "根据测试结果，为你精选以下好书。"
    // 整个 Banner 高度 = 状态栏高度 + 159dp
    Box(Modifier.fillMaxWidth().height(159.dp + statusBarHeight)) {
        // 背景填满整个 Banner（包括状态栏区域）
        Image(
            painterResource(R.drawable.icon_grade_assemble_ownslef_bg),
            null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // The top padding pushes all overlay offsets below the status bar. With a 24dp status bar,
        // the banner is 183dp and the subtitle sits 24 + 97 = 121dp from the top.
        Box(Modifier.fillMaxSize().padding(top = statusBarHeight)) {
        // 返回按钮  15, 15
        Box(
            modifier = Modifier.align(Alignment.TopStart).padding(start = 15.dp, top = 15.dp)
                .size(22.dp).clickable { onBack() },
            contentAlignment = Alignment.Center,
        ) {
            // Only the 22dp Box is clickable, so the back tap target is exactly the icon size.
            Icon(
                painterResource(R.drawable.nav_back), "返回",
                Modifier.size(22.dp), tint = Color.White,
            )
        }
        // 标题
        Text(
            title,
            modifier = Modifier.align(Alignment.TopCenter).padding(top = 13.dp),
            color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center,
        )
        // 等级行  x 18, y 63
        Row(
            modifier = Modifier.align(Alignment.TopStart).padding(start = 18.dp, top = 63.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The badge and the level text are vertically centred in one row, 8dp apart.
            Image(
                painterResource(R.drawable.icon_grade_assemble_badge), null,
                modifier = Modifier.size(24.dp),
            )
            Spacer(Modifier.width(8.dp))
            // The raw level goes through formatLevel. When no level is stored, the screen passes
            // an empty string here.
            Text(
                formatLevel(level), color = Color.White,
                fontSize = 24.sp, fontWeight = FontWeight.Bold,
            )
        }
        // 查看报告按钮
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd).padding(top = 60.dp, end = 16.dp)
                .size(60.dp, 28.dp)
                .clip(RoundedCornerShape(17.dp))
                .border(1.dp, Color.White, RoundedCornerShape(17.dp))
                .background(Color(0xFF93C1FE))
                .clickable { onBookshelf() },
            contentAlignment = Alignment.Center,
        ) {
            // Tapping this pill calls onBookshelf; the screen wires that to finishing the host
            // activity.
            Text("查看报告", color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Medium)
        }
        // 副标题  x 18, y 97
        Text(
            sub,
            modifier = Modifier.align(Alignment.TopStart).padding(start = 18.dp, top = 97.dp),
            color = Color.White, fontSize = 12.sp,
        )
        } // end inner Box
    } // end outer Box
}

/**
 * Screen entry point. It owns the added-to-shelf state for book mode and hands row taps back
 * through onItemClick.
 */
@Composable
internal fun GradeRecommendScreen(
    mode: GradeRecommendMode,
    items: List<GradeRecommendItem>,
    onBack: () -> Unit,
    onItemClick: (GradeRecommendItem) -> Unit,
) {
    val ctx = LocalContext.current
    // This is null when the context is not a ComponentActivity; then the header pill's finish()
    // call is skipped.
    val activity = ctx as? ComponentActivity
    // A missing stored level becomes an empty string, which HeaderSection then formats.
    val level = GradingLevelStore.getLatestLevel() ?: ""
    // Remembered across recompositions and keyed by item id. Because it is a snapshot state map,
    // writing an entry recomposes the cards that read it.
    val addedMap = remember { mutableStateMapOf<String, Boolean>() }
    // The scope follows this composable, so add launches stop if the screen leaves composition.
    val scope = rememberCoroutineScope()
    // This is in dp and shared by the header height and the list offset, so the two stay aligned.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // Reruns whenever the items list changes. Only missing ids get a false entry, so a book
    // already marked true stays added. Items that share an id share one entry.
    LaunchedEffect(items) {
        // 书单模式下为每本书记录加入书架的初始状态
        if (mode != GradeRecommendMode.COURSE) {
            items.forEach { item ->
                if (item.id !in addedMap) addedMap[item.id] = false
            }
        }
    }

    // Header and list are stacked in one Box. The list's top padding is 159 + statusBar − 24dp;
    // with a 24dp status bar it starts at 159dp, 24dp above the banner's 183dp bottom.
    Box(Modifier.fillMaxSize()) {
        // 底层：头部，向状态栏延伸
        HeaderSection(
            mode = mode,
            level = level,
            onBack = onBack,
            onBookshelf = { activity?.finish() },
            statusBarHeight = statusBarHeight,
        )

        // 列表上移 24dp，与头部底部重叠
        Column(Modifier.fillMaxSize().padding(top = 159.dp + statusBarHeight - 24.dp)) {
            // weight(1f) makes the list take all height left in the Column below the offset.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f)
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(Color.White),
            ) {
                // Mode is checked per row, but it is the same for every row, so the list never
                // mixes card types.
                items(items) { item ->
                    if (mode == GradeRecommendMode.COURSE) {
                        CourseRecommendCard(item = item, onClick = { onItemClick(item) })
                    } else {
                        // added is true only for an entry set to true; a missing id counts as
                        // false. The add callback only sets true, and shelf and body taps both go
                        // to onItemClick.
                        BookRecommendCard(
                            item = item,
                            added = addedMap[item.id] == true,
                            onAdd = { scope.launch { addedMap[item.id] = true } },
                            onShelfClick = { onItemClick(item) },
                            onClick = { onItemClick(item) },
                        )
                    }
                }
            }
        }
    }
}

// ─────────────────────────── 书单/课程卡片 ───────────────────────────

@Composable
fun GradeActionButton(text: String, modifier: Modifier = Modifier) {
    // Has no click handler of its own, so a tap on it reaches the enclosing card's clickable and
    // so onItemClick. The label is limited to one line.
    Box(
        modifier = modifier.clip(RoundedCornerShape(12.dp)).background(Color(0xFF1F7FFF)),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = Color.White, fontSize = 12.sp, maxLines = 1)
    }
}

/**
 * Book row: cover on the left, then title, optional subtitle, and a bottom row with the shelf pill
 * and action button.
 */
@Composable
fun BookRecommendCard(
    item: GradeRecommendItem,
    added: Boolean,
    onAdd: () -> Unit,
    onShelfClick: () -> Unit,
    onClick: () -> Unit,
) {
    // 封面为 0 时使用默认图
    val coverRes = item.coverRes.takeIf { it != 0 } ?: R.drawable.ic_home_hear_lryh
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(9.dp))
            .background(Color.White)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
    ) {
        // The grey fill shows through wherever the cropped cover does not paint.
        Box(
            Modifier.size(90.dp, 117.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Color(0xFFD8D8D8)),
        ) {
            Image(
                painterResource(coverRes), null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        Spacer(Modifier.width(16.dp))
        // The fixed 117dp matches the cover height, so the weighted spacer below pins the button
        // row to the cover's bottom edge.
        Column(Modifier.weight(1f).height(117.dp).padding(top = 4.dp)) {
            Text(
                item.title, color = Color(0xFF343434), fontSize = 16.sp, fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis, maxLines = 1,
            )
            val subtitle = item.subtitle
            // A null or blank subtitle drops the line entirely, and the spacer takes up its
            // height.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    subtitle,
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color(0xFF343434).copy(alpha = 0.9f), fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis, maxLines = 1,
                )
            }
            // It absorbs the leftover height between the text and the buttons.
            Spacer(Modifier.weight(1f))
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The added state swaps the add pill (93dp wide, calls onAdd) for a wider 107dp
                // pill that calls onShelfClick.
                if (added) {
                    Box(
                        modifier = Modifier.size(107.dp, 24.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .border(1.dp, Color(0xFF1F7FFF), RoundedCornerShape(12.dp))
                            .background(Color.Transparent)
                            .clickable { onShelfClick() },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("✓ 已加入书架", color = Color(0xFF1F7FFF), fontSize = 14.sp)
                    }
                } else {
                    Box(
                        modifier = Modifier.size(93.dp, 24.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .border(1.dp, Color(0xFF1F7FFF), RoundedCornerShape(12.dp))
                            .background(Color.Transparent)
                            .clickable { onAdd() },
                        contentAlignment = Alignment.Center,
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("+", color = Color(0xFF1F7FFF), fontSize = 18.sp, fontWeight = FontWeight.Medium)
                            Spacer(Modifier.width(2.dp))
                            Text("加入书架", color = Color(0xFF1F7FFF), fontSize = 14.sp)
                        }
                    }
                }
                Spacer(Modifier.width(14.dp))
                // The action button is placed 14dp right of whichever shelf pill is shown, with
                // the row aligned to the end.
                GradeActionButton(item.actionLabel, Modifier.size(66.dp, 24.dp))
            }
        }
    }
}

/**
 * Course card: a large cropped cover, title, up to two description lines, a divider, and a bottom
 * row with the optional grant label and the action button.
 */
@Composable
fun CourseRecommendCard(item: GradeRecommendItem, onClick: () -> Unit) {
    // grant is read once; it decides between the icon-and-text label and an empty spacer.
    val grant = item.grant
    // 封面为 0 时使用默认图
    val coverRes = item.coverRes.takeIf { it != 0 } ?: R.drawable.cover_module_default
    // shadow comes before clip, so the 10dp elevation is drawn around the rounded outline rather
    // than cut off by it.
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            .shadow(10.dp, RoundedCornerShape(18.dp))
            .clip(RoundedCornerShape(18.dp))
            .background(Color.White)
            .clickable { onClick() },
    ) {
        Column {
            // The padding is applied outside the height, so the box takes 14 + 180dp and the image
            // itself is 180dp tall.
            Box(
                Modifier.fillMaxWidth()
                    .padding(start = 12.dp, top = 14.dp, end = 12.dp)
                    .height(180.dp),
            ) {
                Image(
                    painterResource(coverRes), null,
                    modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(14.dp)),
                    contentScale = ContentScale.Crop,
                )
            }
            Column(Modifier.padding(start = 14.dp, top = 14.dp, end = 14.dp, bottom = 16.dp)) {
                Text(
                    item.title, color = Color(0xFF343434), fontSize = 16.sp, fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis, maxLines = 1,
                )
                val description = item.description
                // A null or blank description removes both the text and its 13dp spacer, moving
                // the divider up.
                if (!description.isNullOrBlank()) {
                    Spacer(Modifier.height(13.dp))
                    Text(
                        description, color = Color(0xFF666666), fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis, maxLines = 2,
                    )
                }
                Spacer(Modifier.height(12.dp))
                // 分割线
                Box(Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFF7F7F7)))
                Spacer(Modifier.height(12.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Without grant, the weighted spacer still pushes the action button to the
                    // right edge.
                    if (grant != null) {
                        Icon(
                            painterResource(R.drawable.icon_grade_assemble_up), null,
                            Modifier.size(14.dp), tint = Color.Unspecified,
                        )
                        Spacer(Modifier.width(4.dp))
                        // The grant value is appended after the label prefix; weight(1f) lets a
                        // long label use the width left of the button.
                        Text(
                            "提升维度：" + grant,
                            modifier = Modifier.weight(1f),
                            color = Color(0xFF666666), fontSize = 12.sp,
                        )
                    } else {
                        Spacer(Modifier.weight(1f))
                    }
                    // The course button is larger (80x30dp) than the 66x24dp one used on book
                    // cards.
                    GradeActionButton(item.actionLabel, Modifier.size(80.dp, 30.dp))
                }
            }
        }
    }
}
