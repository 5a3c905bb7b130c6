/*
 * Builds a book detail screen in Jetpack Compose. BookInterface reads the book's intro info and an
 * authorization flag from WenkuBookDetailViewModel's LiveData. It lays out cover, introduction,
 * review and chapter sections in one vertically scrolling column, with a purchase bar pinned over
 * the bottom. In preview (inspection) mode it uses generated sample data instead of the view
 * model's value. The authorization flag is passed to several children: it hides the chapter
 * badges, shortens the bottom spacer and removes the login strip from the bottom bar. Clicks
 * travel upward as lambdas rather than being handled here.
 */
package cn.telleto.android.digitize.module.reader.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.module.listen.components.BookCoverWithButton
import cn.telleto.android.digitize.module.reader.vm.WenkuBookDetailViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppResApi
import welderex.hub.ResourceNames

/**
 * Callback parameters default to no-ops. onBookAddClick and onRemoveClickListener receive the
 * current intro info cast with as? to BaseBook, so they get null whenever the value is not a
 * BaseBook.
 */
@Composable
fun BookInterface(
    viewModel: WenkuBookDetailViewModel,
    onBackClick: () -> Unit = {},
    onPositiveClick: () -> Unit = {},
    onExpandDescription: () -> Unit = {},
    onBookAddClick: (BaseBook?) -> Unit = {},
    onRemoveClickListener: (BaseBook?) -> Unit = {},
    onEach: (Int, HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo) -> Unit = { _, _ -> },
) {
    // True only when the composable is rendered by tooling such as Android Studio previews, where
    // no real view model data arrives.
    val inspectionMode = LocalInspectionMode.current
    // The returned State holds null until the LiveData emits, so on first composition every
    // section shows its fallback: empty title and intro, and the "no chapters" text.
    val book = viewModel.bookDetailData.observeAsState()
    // 预览模式下使用示例数据
    var bookInfo = if (inspectionMode) {
        // Twenty chapters and an intro repeated twenty times give the preview enough content to
        // exercise scrolling; the chapters section still shows only the first four.
        val directory = (1..20).map {
            HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo().apply {
                title = "第${it}章 核心概念解析"
            }
        }
        val introInfo = HomeModuleInfo.HomeModuleIntroInfo()
        introInfo.introduction = "这是一本关于Android开发的实用指南，内容涵盖Compose、MVVM等现代开发技术...".repeat(20)
        introInfo.directory = directory
        introInfo
    } else {
        book.value
    }

    // Read in four places below, each treating null as false: the chapter badges, the spacer
    // height, the bottom bar's login strip, and the cover's isAuthSuccess flag.
    val authStatus = viewModel.authStatus.observeAsState()
    // Read through .value during composition, with null treated as false when passed to
    // ReadPraiseSection.
    val bookAddSuccess = viewModel.addedState
    val bookRemoveSuccess = viewModel.removedState

    // Scaffold's padding values are applied to the scrolling column inside, so content starts
    // below the top bar; the Box lets the bottom bar be drawn over that column.
    Scaffold(
        topBar = {
            ReaderTopBar(
                onBackClick = { onBackClick() },
                onMoreClick = {})
        },
        containerColor = Color(0xFF1F7FFF)
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Main content body
            val info = bookInfo

            // 单一滚动容器，包含所有内容
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues)
            ) {
                // 书籍封面区域
                BookCoverSection(
                    bookInfo = info,
                    isAuthSuccess = authStatus.value ?: false,
                    bookAddClick = { onBookAddClick(info as? BaseBook) }
                )
                // 简介区域
                BookIntroSection(
                    introText = info?.introduction ?: "",
                    onExpandChange = { onExpandDescription() }
                )
                // 书籍评价区域
                if (info != null) {
                    // Rendered only when info is non-null because data takes a non-null value; its
                    // onEach callback ignores all five arguments.
                    ReadPraiseSection(
                        data = info,
                        onEach = { _, _, _, _, _ -> },
                        onBookRemoveSuccess = bookRemoveSuccess.value ?: false,
                        onClickRemoveFirstBookListener = { onRemoveClickListener(info as? BaseBook) },
                        onBookAddSuccess = bookAddSuccess.value ?: false
                    )
                }
                // 书籍章节区域
                BookChaptersSection(
                    chapters = info?.directory?.take(4) ?: emptyList(),
                    onChapterClick = { index, chapter -> onEach(index, chapter) },
                    shouldBlur = authStatus.value ?: false,
                    paddingValues = arrayListOf(10, 0, 10, 10)
                )
                // Leaves room for the pinned bottom bar so the last rows can scroll clear of it.
                Spacer(modifier = Modifier.height(if (authStatus.value ?: false) 48.dp else 86.dp))
            }

            // Aligned to the Box's bottom and drawn on top of the scrolling column. Unauthorized,
            // it is a 38dp strip plus a 48dp button, 86dp in total; authorized, only the 48dp
            // button remains. These match the spacer heights above.
            BottomLoginAuth(
                Modifier.align(Alignment.BottomCenter),
                authStatus.value ?: false,
                onLogoutClickListener = { },
                onPositiveClick = { onPositiveClick() }
            )
        }
    }
}

// 书籍封面区域组件
@Composable
fun BookCoverSection(
    bookInfo: HomeModuleInfo.HomeModuleIntroInfo?,
    isAuthSuccess: Boolean,
    bookAddClick: () -> Unit
) {

    // Missing info or fields collapse to empty strings, so the cover card always receives non-null
    // text.
    val bookName = bookInfo?.title ?: ""
    // Only the first author in the list is shown; an empty list gives "".
    val author = bookInfo?.author?.firstOrNull() ?: ""
    // 取得资源加载器实例后，按封面名查找图片资源
    DictResourceLoader.instance
    // The cover name is first converted to a drawable resource name, then resolved to an Android
    // resource id by that name.
    val coverResId =
        WelderexAppResApi.getDrawableIdByName(ResourceNames.toDrawableName(bookInfo?.cover))
    val publisher = bookInfo?.press ?: ""

    BookCoverWithButton(
        bookName = bookName,
        author = author,
        coverResId = coverResId,
        publisher = publisher,
        isAuthSuccess = isAuthSuccess,
        onBookAddClick = { bookAddClick() }
    )
}

/**
 * The expanded flag lives only in this composable's remembered state and starts collapsed. The
 * parent is merely notified of each change through onExpandChange.
 */
@Composable
fun BookIntroSection(
    introText: String,
    onExpandChange: (Boolean) -> Unit
) {
    // 展开/收起状态
    var expanded by remember { mutableStateOf(false) }
    // 旋转动画
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(durationMillis = 600)
    )

    // 创建自定义形状的卡片
    val shape = remember {
        // Rounding only the top corners makes the card look joined to the section below it.
        RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        )
    }

    // 创建卡片样式背景
    Surface(
        modifier = Modifier,
        shape = shape,
        color = Color.White
    ) {
        // The 16dp padding applies inside the white surface, so the title row and text are inset
        // from the card edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // 标题行
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "图书简介",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF333333)
                )

                // The weighted spacer takes all leftover width, which pushes the arrow button to
                // the end of the row.
                Spacer(modifier = Modifier.weight(1f))

                // The state is flipped first so the callback receives the new value, not the old
                // one.
                IconButton(
                    onClick = {
                        val newState = !expanded
                        expanded = newState
                        onExpandChange(newState)
                    },
                    modifier = Modifier.size(20.dp)
                ) {
                    // The rotation animates from 0 to 180 degrees over 600ms, so the arrow points
                    // down when collapsed and up when expanded. The content itself animates in
                    // 300ms.
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = if (expanded) "收起" else "展开",
                        tint = Color(0xFF4A90E2),
                        modifier = Modifier.rotate(rotation)
                    )
                }
            }

            // 简介内容区域 - 使用固定大小的容器
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically(
                    animationSpec = tween(300)
                ) + fadeIn(
                    animationSpec = tween(300)
                ),
                exit = shrinkVertically(
                    animationSpec = tween(300)
                ) + fadeOut(
                    animationSpec = tween(300)
                )
            ) {
                // 固定大小、可滚动的容器
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp) // 固定高度为200dp
                        .padding(vertical = 8.dp)
                        .verticalScroll(rememberScrollState()) // 垂直滚动
                ) {
                    // The 200dp height on the enclosing column gives its verticalScroll a bounded
                    // height. Without it, this scroller would sit inside BookInterface's vertical
                    // scroll with an infinite maximum height, which Compose rejects at measure
                    // time. Long intros therefore scroll inside the card instead of growing the
                    // page.
                    Text(
                        text = introText,
                        fontSize = 17.sp,
                        color = Color(0xFF3d3d3d),
                        lineHeight = 24.sp
                    )
                }
            }
        }
    }
}


/**
 * The caller passes the authorization flag as shouldBlur, and it reaches ChapterItem as
 * isUnlocked: true hides every badge.
 */
@Composable
fun BookChaptersSection(
    chapters: List<HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo>,
    shouldBlur: Boolean = false,
    paddingValues: List<Int> = emptyList(),
    onChapterClick: (Int, HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo) -> Unit
) {
    // 创建卡片样式背景
    Surface(
        modifier = Modifier
            .padding(horizontal = 0.dp),
        color = Color.White
    ) {
        // The list is built with forEachIndexed inside a plain Column rather than a lazy list,
        // which is fine for the four entries BookInterface passes.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
        ) {
            // 章节内容
            if (chapters.isEmpty()) {
                // Shown for a null book or an empty directory, since both reach here as an empty
                // list.
                Text(
                    text = "暂无章节信息", fontSize = 16.sp, color = Color.Gray, modifier = Modifier.padding(8.dp)
                )
            } else {
                // Only indices 0 and 1 count as free reads. With four chapters and no
                // authorization, chapters 1 and 2 show the free-read label and chapters 3 and 4
                // show the VIP lock icon. The click reports the index from this loop, not from the
                // chapter.
                chapters.forEachIndexed { index, chapter ->
                    ChapterItem(
                        chapter = chapter, isUnlocked = shouldBlur, isFreeRead = index < 2, onItemClick = {
                            onChapterClick(index, chapter)
                        })

                    // 章节之间的分隔线
                    if (index < chapters.size - 1) {
                        // Drawn only between items: four chapters get three dividers and a single
                        // chapter gets none.
                        Divider(
                            modifier = Modifier.padding(vertical = 8.dp),
                            color = Color(0xFFEEEEEE),
                            thickness = 0.5.dp
                        )
                    }
                }
            }
        }
    }
}


/**
 * The whole row is clickable and passes its own chapter to onItemClick.
 */
@Composable
fun ChapterItem(
    chapter: HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo,
    isUnlocked: Boolean = false,
    isFreeRead: Boolean = false,
    onItemClick: (HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(chapter) }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The weight lets the title fill the remaining width, so the badge on the right keeps its
        // natural size.
        Text(
            text = chapter.title ?: "",
            color = Color(0xFF333333),
            modifier = Modifier.weight(1f)
        )

        // When unlocked, no trailing badge is drawn, and the title keeps the full row.
        if (!isUnlocked) {
            // 未解锁时显示免费试读或VIP图标
            if (isFreeRead) {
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
 * isAuthExit false shows the grey login prompt strip above the purchase button; true shows only
 * the purchase button.
 */
@Composable
fun BottomLoginAuth(
    modifier: Modifier = Modifier,
    isAuthExit: Boolean = false,
    onLogoutClickListener: () -> Unit = {},
    onPositiveClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // 1 未登录
        if (!isAuthExit) {
            // The strip's clicks go to onLogoutClickListener, separate from the purchase button's
            // onPositiveClick.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(38.dp)
                    .clickable { onLogoutClickListener() }
                    .background(Color(0xFFEDEDED)), verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.please_purchase_with_login),
                    color = Color.Black,
                    fontSize = 16.sp,
                )
            }
        }
        // Rendered in every state; clickable is applied before background, so the whole 48dp
        // orange bar responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clickable {
                    onPositiveClick()
                }
                .background(Color(0xFFFF7800)), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.purchase_now), color = Color.White, fontSize = 16.sp
            )
        }
    }
}
