/*
 * Builds a book detail screen in Jetpack Compose: a cover block, a collapsible introduction, a
 * scrolling chapter list and a bottom purchase bar. BookInterface reads the view model's intro
 * LiveData and its authorization and login states. It passes plain values and click callbacks down
 * to the section composables. Those sections hold no data of their own except the introduction's
 * expanded flag. Authorization controls the flag given to the cover, the marker shown on each
 * chapter row, and whether the purchase bar is drawn over the list.
 */
package welderex.hub

import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppResApi

/**
 * 书籍详情页组件集合
 * 包含：
 * - 封面区域
 * - 书籍信息区域
 * - 章节列表区域
 * - 底部购买栏
 */

@Composable
fun BookCoverSection(
    info: HomeModuleInfo.HomeModuleIntroInfo?,
    isFree: Boolean,
    bookAddClick: () -> Unit
) {
    // A missing intro becomes empty strings rather than null, so the cover always gets text
    // values. For example, author ["A", "B"] becomes "A,B".
    val title = info?.title ?: ""
    val author = info?.author?.joinToString(",") ?: ""
    val publisher = info?.press ?: ""
    // The resource name is the cover file name without ".png", so "book01.png" looks up "book01".
    // When info or cover is null, the name passed on is null.
    val coverImgName = info?.cover?.replace(".png", "")
    val bookCoverID = WelderexAppResApi.getDrawableIdByName(coverImgName)
    BookCoverWithButton(
        title = title,
        author = author,
        publisher = publisher,
        coverResId = bookCoverID,
        added = isFree
    ) {
        // The cover's click is forwarded as is. The caller decides what the click means, using the
        // added flag it passed in.
        bookAddClick()
    }
}

/**
 * Shows a white card with rounded top corners and a title row above the intro text. Tapping
 * anywhere in the padded column toggles between two collapsed lines and the full text. The arrow
 * animates its turn to match.
 */
@Composable
fun BookIntroSection(introText: String, onExpandChange: (Boolean) -> Unit) {
    // Held with remember, so the expanded state lasts across recompositions but is not saved
    // beyond this composition.
    var expanded by remember { mutableStateOf(false) }
    // The arrow turns between 0 and 180 degrees over 600 ms. Toggling again midway retargets the
    // animation from its current angle.
    val rotationZ by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(durationMillis = 600)
    )
    val roundShape = remember {
        RoundedCornerShape(
            topStart = 16.dp,   // 左上角
            topEnd = 16.dp,     // 右上角
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        )
    }
    Surface(modifier = Modifier, shape = roundShape, color = Color.White) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clickable {
                    // The flag is flipped before the callback runs, so onExpandChange receives the
                    // new state: true right after a tap that expands the text.
                    expanded = !expanded
                    onExpandChange(expanded)
                },
            verticalArrangement = Arrangement.Top
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.ic_read_title),
                    contentDescription = null,
                    modifier = Modifier.size(19.dp),
                    colorFilter = ColorFilter.tint(ColorPalette.color09)
                )
                Text(
                    text = "书籍简介",
                    style = MaterialTheme.typography.titleMedium,
                    color = Color(0xFF333333),
                    modifier = Modifier.padding(start = 10.dp, bottom = 3.dp)
                )
            }
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Int.MAX_VALUE effectively removes the line limit when expanded. When collapsed,
                // text past the second line ends in an ellipsis. The 20 dp end padding keeps the
                // text from running under the arrow.
                Text(
                    text = introText,
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color(0xFF666666),
                    modifier = Modifier.padding(end = 20.dp),
                    maxLines = if (expanded) Int.MAX_VALUE else 2,
                    overflow = TextOverflow.Ellipsis
                )
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = if (expanded) "收起" else "展开",
                    modifier = Modifier
                        .size(26.dp)
                        .align(Alignment.BottomEnd)
                        .padding(start = 8.dp)
                        .rotate(rotationZ),
                    tint = Color(0xFF666666)
                )
            }
        }
    }
}

/**
 * Lays out the chapters in a lazy list, marking each row as purchased, free trial or locked. Every
 * chapter click is forwarded with an isFreeTrial flag, and the caller decides whether to open the
 * chapter.
 */
@Composable
fun BookChaptersSection(
    chapters: List<HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo>,
    isPurchased: Boolean = false,
    freeList: List<String>? = listOf(),
    onChapterClick: (HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo, isFreeTrial: Boolean) -> Unit
) {
    Surface(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
        color = Color.White
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 16.dp),
            // Room for the purchase bar pinned over the list until the book is bought, so the
            // last chapters can scroll clear of it.
            contentPadding = PaddingValues(bottom = if (isPurchased) 0.dp else 86.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The list items come from the LazyListScope extension, which works out each chapter's
            // free status.
            moduleIntroListContent(chapters, isPurchased, freeList, onChapterClick)
        }
    }
}

/**
 * One ChapterItem per chapter; a chapter whose id is in [freeList] is a free trial, and a click
 * opens it when the book is purchased or the chapter is free.
 */
private fun LazyListScope.moduleIntroListContent(
    chapters: List<HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo>,
    isPurchased: Boolean,
    freeList: List<String>?,
    onChapterClick: (HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo, isFreeTrial: Boolean) -> Unit
) {
    // Rows are keyed by index only, so reordering chapters recomposes rows by position.
    items(chapters.size) { index ->
        val chapter = chapters[index]
        // A null freeList gives null here, and the == true check turns that into false. Only an
        // exact id match counts as free.
        val free = freeList?.contains(chapter.id) == true
        // The flag passed up is isPurchased || free. Not purchased with a free chapter gives true.
        // Not purchased with a locked chapter gives false. Once purchased, it is always true.
        ChapterItem(chapter, isPurchased, free) { onChapterClick(it, isPurchased || free) }
    }
}

/**
 * Shows the chapter title across the remaining width. Until purchase, a trailing green trial label
 * or a lock icon appears. The click always calls onItemClick, whatever the lock state.
 */
@Composable
fun ChapterItem(
    chapter: HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo,
    isPurchased: Boolean = false,
    isFreeTrial: Boolean = false,
    onItemClick: (HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo) -> Unit
) {
    // clickable comes before padding, so the 8 dp vertical padding is part of the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(chapter) }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = chapter.title ?: "",
            modifier = Modifier.weight(1f),
            color = Color(0xFF333333)
        )
        // Purchased rows show no marker at all, even for chapters in the free list.
        if (!isPurchased) {
            // 锁定图标或试读标签
            if (isFreeTrial) {
                Text(
                    text = "免费试读",
                    style = MaterialTheme.typography.labelMedium,
                    color = Color(0xFF00C853)
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_read_vip),
                    contentDescription = "锁定",
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}

/**
 * Stacks an optional grey login prompt above an orange purchase button. Both rows span the full
 * width and report taps through the callbacks.
 */
@Composable
fun BottomLoginAuth(
    modifier: Modifier = Modifier,
    isLoggedIn: Boolean = false,
    onLoginClick: () -> Unit = {},
    onPurchaseClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // The prompt appears only while logged out. Its 38 dp plus the 48 dp button gives the 86
        // dp total that the chapter list reserves at its bottom.
        if (!isLoggedIn) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(38.dp)
                    .clickable { onLoginClick() }
                    .background(Color(0xFFEDEDED)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.please_purchase_with_login),
                    color = Color.Black,
                    fontSize = 16.sp
                )
            }
        }
        // The purchase row is always shown, logged in or not. Once logged in, the bar shrinks to
        // 48 dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clickable { onPurchaseClick() }
                .background(Color(0xFFFF7700)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.purchase_now),
                color = Color.White,
                fontSize = 16.sp
            )
        }
    }
}

/**
 * Screen entry point. It collects the view model state, builds a transparent top bar, then lays
 * out the cover, intro and chapters in a Column inside a Box. While the book is unauthorized, the
 * purchase bar is aligned to the bottom of that Box, above the list.
 */
@Composable
fun BookInterface(
    viewModel: ModuleIntroViewModel,
    onNavClick: () -> Unit = {},
    onLoginClick: () -> Unit = {},
    onPurchaseClick: () -> Unit = {},
    onBackClick: (View) -> Unit = {},
    onBookInfoClick: (Boolean) -> Unit = {},
    onClick: (HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo, isFreeTrial: Boolean) -> Unit = { _, _ -> }
) {
    // LocalInspectionMode is true in Compose previews.
    val isInspectionMode = LocalInspectionMode.current
    val moduleIntro = viewModel.moduleIntroLiveData.observeAsState()
    // In previews, the view model is bypassed in favour of sample data: a long repeated
    // introduction and twenty titled chapters. At runtime, info is the current intro value, which
    // may be null until the LiveData emits.
    var info = if (isInspectionMode) {
        HomeModuleInfo.HomeModuleIntroInfo().apply {
            introduction =
                "这是一本关于Android开发的实用指南，内容涵盖Compose、MVVM等现代开发技术...".repeat(20)
            // 模拟目录数据
            directory = (1..20).map { index ->
                HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo().apply {
                    title = "第${index}章 核心概念解析"
                }
            }
        }
    } else {
        moduleIntro.value
    }
    // 是否已经授权该书籍
    val isAuthorized = viewModel.authorizedLiveData.observeAsState()
    // The cover uses the authorization LiveData, while the chapter list and purchase bar read this
    // state's value. The screen therefore follows both sources, and they can differ.
    val isAuthorizedState = viewModel.authorizedState
    val isLoggedIn = viewModel.loggedInState
    // Set once the content is composed, read by the top bar actions
    val localView = kotlin.jvm.internal.Ref.ObjectRef<View?>()
    // The top bar's actions receive localView, whose element is filled only during composition of
    // the content below.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButtonContent(onClick = onNavClick)()
                },
                actions = TopBarNavLambda(localView, onBackClick),
                backgroundColor = Color.Transparent,
                elevation = 0.dp
            )
        },
        containerColor = Color(0xFF1F7FFF)
    ) { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding)
        ) {
            Column(verticalArrangement = Arrangement.Top) {
                // LocalView is read here so the top bar actions can reach the hosting View once
                // the body has composed.
                localView.element = LocalView.current
                // An authorization value that has not yet arrived counts as false, both for the
                // cover flag and for the value passed to onBookInfoClick.
                BookCoverSection(info, isAuthorized.value ?: false) {
                    onBookInfoClick(isAuthorized.value ?: false)
                }
                // The intro's expand callback is a no-op here, so expanding has no effect outside
                // the section.
                BookIntroSection(info?.introduction ?: "") {}
                // A missing intro gives an empty chapter list and an empty free list. Every row
                // then shows the lock icon until purchase.
                BookChaptersSection(
                    chapters = info?.directory ?: listOf(),
                    isPurchased = isAuthorizedState.value,
                    freeList = info?.free ?: listOf(),
                    onChapterClick = onClick
                )
            }
            // The bar is drawn after the Column inside the Box, so it sits on top of the list's
            // last rows. The list's bottom padding lets those rows scroll clear of it.
            if (!isAuthorizedState.value) {
                BottomLoginAuth(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    isLoggedIn = isLoggedIn.value,
                    onLoginClick = onLoginClick,
                    onPurchaseClick = onPurchaseClick
                )
            }
        }
    }
}
