/*
 * Builds the bookshelf screens of a reading module in Compose. BookshelfScreen collects flows and
 * state holders from a ReadModuleViewModel and hands them, along with callbacks, to a top-bar slot
 * and a content slot. BooksUserShelfList either fills a lazy list with shelf rows or shows an
 * optional grade bar above an empty state. Smaller pieces render one book card, a category of
 * cards, a dashed add button and an equal-width inner tab row. State flows down as plain values
 * and holders, and user actions flow back up only through lambdas. Book ids link the pieces:
 * addedBookIds marks cards, and authMap and authorMap are looked up by id.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.base.compose.dashedBorder
import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel
import cn.telleto.android.digitize.widgets.Dividers
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.AppColors
import welderex.hub.GradeRecommendItem

/**
 * Preview with the header shown. isExpanded defaults to false, so CategorySection takes at most
 * two books. The sample has exactly two, so both cards render under the header and its toggle
 * text.
 */
@Composable
@Preview
fun CategorySectionPreview_WithHeader() {
    // remember keeps the same sample category across recompositions instead of rebuilding it on
    // each pass.
    val sampleCategory = remember {
        ReadTraningBookCategory(
            "文学经典",
            listOf(
                ReadTraningBookCategory.Book("1", "巴黎圣母院"),
                ReadTraningBookCategory.Book("2", "红与黑")
            )
        )
    }
    MaterialTheme {
        Surface {
            // The empty onToggleClick makes the toggle text do nothing when tapped. The empty
            // addedBookIds means no card gets the added badge.
            CategorySection(
                category = sampleCategory,
                onToggleClick = { },
                onBookClick = { },
                showHeader = true,
                addedBookIds = emptySet()
            )
        }
    }
}

/**
 * With showHeader false the header row is skipped, and booksToShow is the whole list whatever
 * isExpanded is.
 */
@Composable
@Preview
fun CategorySectionPreview_WithoutHeader() {
    val sampleCategory = remember {
        ReadTraningBookCategory(
            "历史人文",
            listOf(
                ReadTraningBookCategory.Book("3", "史记精选"),
                ReadTraningBookCategory.Book("4", "资治通鉴")
            )
        )
    }
    MaterialTheme {
        Surface {
            CategorySection(
                category = sampleCategory,
                onToggleClick = { },
                onBookClick = { },
                showHeader = false,
                addedBookIds = emptySet()
            )
        }
    }
}

/**
 * 书籍项UI组件的默认点击回调（空实现）
 */
private val bookItemDefaultClick: () -> Unit = {}

/**
 * 书籍项UI组件的默认操作回调（空实现）
 */
private val bookItemDefaultAction: () -> Unit = {}

/**
 * 书籍卡片组件
 *
 * 显示书籍的完整信息，包括封面、标题、阅读进度、状态和操作按钮
 *
 * @param coverRes 书籍封面资源ID，0表示使用默认封面
 * @param title 书籍标题
 * @param progress 阅读进度（0.0-1.0）
 * @param isAuthorized 是否已授权，已授权时按钮显示"继续阅读"
 * @param isExpired 是否已过期，未授权且已过期时按钮显示"立即续费"
 * @param lastRead 上次读到的位置，已授权且未过期时为空则显示"暂未开始阅读"
 * @param hideAction 是否隐藏底部操作按钮，默认false
 * @param onItemClick 已授权时操作按钮的点击回调
 * @param onActionClick 未授权时操作按钮的点击回调
 */
@Composable
fun BookItem(
    coverRes: Int,
    title: String,
    progress: Float,
    isAuthorized: Boolean = true,
    isExpired: Boolean,
    lastRead: String? = null,
    hideAction: Boolean = false,
    onItemClick: () -> Unit = bookItemDefaultClick,
    onActionClick: () -> Unit = bookItemDefaultAction
) {
    // Truncates toward zero. For example, 0.756 gives 75.6, which becomes 75, and 0.004 gives 0.4,
    // which becomes 0.
    val progressPercent = (progress * 100).toInt()

    // Branch order decides the text. isExpired is tested first, so an expired book shows the
    // expired hint even when authorized. Next comes the unauthorized hint. Only an authorized,
    // unexpired book with a non-empty lastRead gets the blue last-read line.
    val (statusText, statusColor) = when {
        isExpired -> stringResource(R.string.read_expired_hint) to Color.Gray
        !isAuthorized -> stringResource(R.string.book_shelf_auth) to Color.Gray
        !lastRead.isNullOrEmpty() -> "上次读到：$lastRead" to Color(0xFF1F7FFF)
        else -> "暂未开始阅读" to Color.Gray
    }

    Column(modifier = Modifier.padding(top = 12.dp)) {
        // The Box stacks the white info row and the cover. The cover is declared second, so it is
        // drawn on top and can stand above the row's top edge.
        Box {
            // The row is pinned to the bottom of the Box, and only its top corners are rounded.
            // With the divider and the action row below, it forms one card whose bottom corners
            // the action row rounds.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                    .background(Color.White),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reserves room for the cover. The cover spans from 32dp to 122dp from the Box
                // start, and this row starts at 16dp, so 122dp of spacer puts the text at 138dp,
                // 16dp past the cover.
                Spacer(modifier = Modifier.width(122.dp))
                Column(
                    modifier = Modifier.padding(vertical = 12.dp)
                ) {
                    Text(text = title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(12.dp))
                    // Keeps a small non-zero progress from reading as nothing. With progress 0.004
                    // the percent truncates to 0, but progress > 0, so it shows 1%. With exactly 0
                    // it shows 0%.
                    Text(
                        text = "已学习:${if (progress > 0 && progressPercent == 0) 1 else progressPercent}%",
                        fontSize = 12.sp,
                        color = Color.Gray
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // progress is passed through unchanged, so the bar expects the 0.0 to 1.0
                    // range, unlike the percent text above.
                    LinearProgressIndicator(
                        progress = progress,
                        modifier = 14.dp.let{
                            // The end padding is applied before clip, so the rounded 14dp bar
                            // stops 16dp short of the row's right edge.
                            Modifier.height(it).padding(end = 16.dp).clip(RoundedCornerShape(8.dp)) },
                        color = Color(0xFF1F7FFF),
                        backgroundColor = Color(0x1A1F7FFF),
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
                Spacer(modifier = Modifier.width(8.dp))
            }
            // Start 32dp and bottom 14dp padding around a 90 by 117dp cover make this box 131dp
            // tall from the Box bottom. Whenever the info row is shorter than that, the cover
            // rises above it.
            Box(
                modifier = Modifier
                    .padding(start = 32.dp, bottom = 14.dp)
                    .size(
                        width = 90.dp, height = 117.dp
                    )
                    .clip(RoundedCornerShape(8.dp))
            ) {
                // A coverRes of 0 selects the default drawable. Any other value goes straight to
                // painterResource, so it must be a real drawable id.
                Image(
                    painter = painterResource(if (coverRes == 0) R.drawable.book_default_img else coverRes),
                    contentDescription = title,
                    contentScale = ContentScale.Crop
                )
            }
        }

        // This thin line separates the info row from the action row and is inset 16dp to match
        // their side margins.
        Dividers.DividerLine(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 0.5.dp,
            color = Color(0xFFE9E9EA)
        )
        // The first horizontal padding is the outer 16dp margin shared with the info row. The
        // background is then painted, and the second padding insets the content inside the white
        // area. Only the bottom corners are rounded, which closes the card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 12.dp, bottomStart = 12.dp))
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the status text all the remaining width, so the button stays at the
            // right edge and long text wraps instead of pushing it out.
            Text(
                text = statusText,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
                color = statusColor,
                fontSize = 14.sp
            )
            // hideAction removes only the button; the status text still shows.
            if (!hideAction) {
                // The background is orange whenever the label is renew or open, and blue for
                // continue reading, so color and label always agree.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(if (isExpired || !isAuthorized) Color(0xFFFF7B00) else Color(0xFF1F7FFF))
                        .clickable {
                            // isAuthorized is tested first, so an authorized book calls
                            // onItemClick even if expired. Every other case, expired or not, calls
                            // onActionClick.
                            when {
                                isAuthorized -> onItemClick()
                                isExpired -> onActionClick()
                                else -> onActionClick()
                            }
                        }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Tests the same flags in the same order as the click handler, so the label
                    // names the callback that fires.
                    Text(
                        text = if (isAuthorized) "继续阅读" else if(isExpired) "立即续费" else "立即开通",
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

/**
 * 书籍卡片组件
 *
 * 显示单本书籍的封面，已加入书架时在右上角显示标记
 *
 * @param book 书籍数据，包含id、标题、封面资源等
 * @param onBookClick 书籍点击回调
 * @param addedBookIds 已加入书架的书籍ID集合
 */
@Composable
fun BookItemCard(
    book: ReadTraningBookCategory.Book,
    onBookClick: (ReadTraningBookCategory.Book) -> Unit,
    addedBookIds: Set<String>
) {
    // The outer Box lets the added badge be layered over the cover. Its 16dp and 8dp padding is
    // the spacing between cards.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()

    ) {
        // The whole row is the tap target, and it passes the card's own book back to onBookClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onBookClick(book)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.fillMaxWidth())
            {
                // FillWidth scales the cover to the card width while keeping its aspect ratio, so
                // card height follows the image. A coverImage of 0 falls back to the default
                // drawable.
                Image(
                    painter = painterResource(if (book.coverImage == 0) R.drawable.book_default_img else book.coverImage),
                    contentDescription = book.title,
                    modifier = Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp)),
                    contentScale = ContentScale.FillWidth
                )
            }
        }

        // The badge appears only when book.id is in addedBookIds. It is declared after the row, so
        // it is drawn on top, at the top end inside the outer padding.
        if (addedBookIds.contains(book.id)) {
            Image(
                painter = painterResource(R.drawable.ic_module_added),
                contentDescription = "已加入书架",
                modifier = Modifier.align(Alignment.TopEnd).size(24.dp)
            )
        }
    }
}

/**
 * 添加书籍按钮组件
 *
 * 显示一个虚线边框的"添加书籍"按钮
 *
 * @param canAddBook 是否可以添加书籍（有权限），true显示"添加书籍"，false显示"立即开通"
 * @param onAddBookClick 点击按钮回调
 */
@Composable
fun BookShelfAddButton(
    canAddBook: Boolean = true,
    onAddBookClick: () -> Unit,
) {
    // Padding comes before dashedBorder, so the border is inset 16dp from each side. clickable
    // comes after it, so the tap area is the bordered region, not the margins.
    Box(
        modifier = Modifier
            .height(65.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .dashedBorder(
                color = AppColors.neutral,
                shape = RoundedCornerShape(12.dp),
                width = 1.dp,
                dashLength = 6.dp,
                gapLength = 6.dp
            )
            .clickable { onAddBookClick() }
            .padding(vertical = 0.dp),
        contentAlignment = Alignment.Center
    ) {
          Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_add_white_24dp),
                    contentDescription = null,
                    tint = Color(0xFF3F91FF)
                )
                // Only the label depends on canAddBook. A tap always calls onAddBookClick, so the
                // caller decides what happens without permission.
                Text(
                    text = if (canAddBook) "添加书籍" else "立即开通",
                    color = Color(0xFF3F91FF),
                    fontSize = 18.sp
                )
            }
        }
}

/**
 * 用户书架列表组件
 *
 * 显示用户已加入书架的书籍列表，支持编辑模式和选择操作
 *
 * @param paddingValues 外部边距值
 * @param shelfBooks 书架书籍列表，null或空表示书架为空
 * @param onCourseClick 课程点击回调
 * @param isEditMode 是否处于编辑模式
 * @param selectedIds 已选中的书籍ID集合
 * @param showActions 是否显示操作按钮
 * @param allowSelect 是否允许选择书籍
 * @param authMap 用户授权状态映射，key为书籍ID
 * @param onBookClick 书籍点击回调
 * @param onRemoveClick 删除书籍按钮点击回调
 * @param onAddBookClick 添加书籍按钮点击回调
 * @param onRecommendBookClick 推荐书籍点击回调
 * @param recommendBooks 推荐书籍列表
 * @param gradeLevel 年级等级，用于显示年级等级信息栏
 */
@Composable
fun BooksUserShelfList(
    paddingValues: PaddingValues,
    shelfBooks: List<ReadTraningBookCategory.Book>?,
    onCourseClick: (String, String?, String?) -> Unit,
    isEditMode: Boolean = false,
    selectedIds: Set<String>,
    showActions: Boolean = true,
    allowSelect: Boolean,
    authMap: Map<String, String>,
    onBookClick: (ReadTraningBookCategory.Book) -> Unit = {},
    onRemoveClick: () -> Unit = {},
    onAddBookClick: () -> Unit,
    onRecommendBookClick: (ReadTraningBookCategory.Book) -> Unit = {},
    recommendBooks: List<ReadTraningBookCategory.Book> = emptyList(),
    gradeLevel: String? = null,
) {
    // authorMap is local to this composable and separate from the authMap parameter. As a state
    // map, writes to it recompose any reader, such as the subtitle lookup below.
    val authorMap = remember { mutableStateMapOf<String, String>() }
    // The effect restarts, cancelling the previous run, only when recommendBooks changes by
    // equality. A new but equal list does not reload authors.
    LaunchedEffect(recommendBooks) {
        loadShelfAuthors(recommendBooks,authorMap)
    }
    // The Scaffold's paddingValues are applied first, then 51dp more at the bottom, so content
    // ends above whatever occupies that space.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(bottom = 51.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // A null or empty shelf both take the else branch. Only a shelf with at least one book
        // gets the lazy list.
        if (!shelfBooks.isNullOrEmpty()) {
            LazyColumn(
                contentPadding = PaddingValues(top = 6.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // All shelf rows are added by shelfItems inside this LazyColumn scope. Every state
                // value and callback is forwarded to it in this fixed order.
                shelfItems(gradeLevel, shelfBooks, recommendBooks, authorMap, onRecommendBookClick, authMap, allowSelect, selectedIds, isEditMode, onBookClick, onRemoveClick, onCourseClick, showActions, onAddBookClick)
            }
        } else {
            // The grade bar is shown only for a non-blank gradeLevel. The empty state below is
            // shown either way.
            if (!gradeLevel.isNullOrBlank()) {
                // The comparison ignores case, so "k1-k3" also takes the K1-K3 path.
                val isK1K3 = gradeLevel.equals("K1-K3", ignoreCase = true)
                val matchLevel = if (isK1K3) "" else gradeLevel
                // A book is kept only if its level is non-null and contains matchLevel as a
                // substring, not only when equal. distinctBy keeps the first book for each id. The
                // subtitle uses book.author and falls back to authorMap, so loaded authors show up
                // on recomposition.
                val recommendItems = recommendBooks
                    .filter { it.level?.contains(matchLevel) == true }
                    .distinctBy { it.id }
                    .map { book ->
                        GradeRecommendItem(
                            id = book.id,
                            title = book.title,
                            subtitle = book.author ?: authorMap[book.id],
                            coverRes = book.coverBookImage,
                            levelTag = book.levelTag,
                            actionLabel = "去阅读",
                            category = book.category,
                            lastChapterId = book.lastChapterId,
                        )
                    }
                // For K1-K3 the bar shows the no-match text, offers the change action, and its
                // click does nothing. Other grades get the tailored-list text and a click built
                // from recommendItems by recommendClick.
                GradingLevelBar(
                    gradeLevel = gradeLevel,
                    levelText = if (isK1K3) "暂未匹配到推荐课程，你可以自由学习感兴趣的内容。"  else "为你定制的专属书单已更新",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    onClick = if (isK1K3) { {} } else recommendItems.recommendClick(onRecommendBookClick),
                    showChangeAction = isK1K3
                )
            }
            // The parent Column is top-arranged, so any grade bar stays above this empty state,
            // which takes the remaining space.
            BookshelfEmptyState(
                modifier = Modifier.fillMaxSize(),
                onAddBookClick = onAddBookClick
            )
        }
    }
}

/**
 * 书架空状态组件
 *
 * 当用户书架为空时显示的引导页面，提供收藏书籍按钮
 *
 * @param modifier 组件修饰符
 * @param onAddBookClick 点击收藏书籍按钮回调
 */
@Composable
fun BookshelfEmptyState(
    modifier: Modifier = Modifier,
    onAddBookClick: () -> Unit
) {
    // fillMaxSize is appended to the caller's modifier, so the state fills its area even if the
    // caller passes a plain Modifier.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The 96dp bottom padding shifts the centered block upward rather than leaving it at the
        // exact center.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 28.dp).padding(bottom = 96.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.icon_second_page_list_empty),
                contentDescription = "空书架",
                modifier = Modifier.size(
                    width = 229.dp,
                    height = 130.dp
                )
            )

            Spacer(modifier = Modifier.height(52.dp))

            Text(
                text = stringResource(R.string.please_to_collect_book),
                color = Color(0xFF999999),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(44.dp))

            // The full-width button calls onAddBookClick directly, the same callback the shelf
            // list passes in for its add action.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(color = AppColors.neutral)
                    .clickable(onClick = onAddBookClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.to_collect_book),
                    color = Color.White,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * 书架页面主组件
 *
 * 管理阅读模块书架界面的整体状态和交互，支持多页签、编辑模式和内容展示
 * 包含顶部栏和主体内容两个部分
 *
 * @param viewModel 阅读模块ViewModel，管理书籍数据和授权状态
 * @param onCourseClick 课程点击回调
 * @param onDeleteClick 删除按钮点击回调
 * @param onTabSelected 页签切换回调
 * @param onSettingClick 设置按钮点击回调
 * @param onEditClick 编辑按钮点击回调
 */
@Composable
fun BookshelfScreen(
    viewModel: ReadModuleViewModel,
    onCourseClick: (String, String?, String?) -> Unit,
    onDeleteClick: () -> Unit,
    onTabSelected: (Int) -> Unit = {},
    onSettingClick: () -> Unit = {},
    onEditClick: () -> Unit = {},
) {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current
    // Each collectAsState subscribes this composable, so any new emission from these flows
    // recomposes the screen and its slots.
    val selectedTopTabIndex by viewModel.indexFlow.collectAsState()
    val tabs by viewModel.categoryTabsFlow.collectAsState()
    val selectedInnerIndex by viewModel.selectedIndexFlow.collectAsState()
    // These view-model holders are kept as holders and passed down unwrapped. Only the .value
    // reads below subscribe this composable to them.
    val shelfBooks = viewModel.bookList
    val selectedShelfBookIds = viewModel.selectedBooks
    val userAuthMap = viewModel.authorized
    val vipIconRes = viewModel.vipIconRes
    val bookPurchased = viewModel.bookPurchased
    val mapExpired = viewModel.expired
    val recommendBooks by viewModel.categoryBookMap.collectAsState()
    val profile = viewModel.userState
    // Compares counts, not ids. Three books with three selected gives true. A non-null empty list
    // with nothing selected also gives true, because 0 equals 0.
    val isAllSelected = shelfBooks.value != null && selectedShelfBookIds.value.size == shelfBooks.value?.size

    // 加载书籍列表
    LaunchedEffect(shelfBooks.value) {
        // Runs on first composition and again whenever shelfBooks.value changes, cancelling any
        // run still in progress.
        loadBookList(viewModel,shelfBooks)
    }

    // The top bar and content are built by the two slot functions, each getting its own subset of
    // the state and callbacks collected above.
    Scaffold(
        topBar = {
            bookshelfTopBarSlot(viewModel, onSettingClick, onEditClick, isAllSelected, selectedTopTabIndex, vipIconRes, onDeleteClick, context, selectedShelfBookIds)
        },
        containerColor = AppColors.background,
        content = {
            bookshelfContentSlot(viewModel, onCourseClick, bookPurchased, onSettingClick, onTabSelected, selectedTopTabIndex, shelfBooks, selectedShelfBookIds, userAuthMap, mapExpired, recommendBooks, profile, context, tabs, selectedInnerIndex)
        }
    )
}

/**
 * 书架顶部栏组件
 *
 * 包含页签、编辑、购买VIP和设置等入口，编辑模式下提供全选、删除和完成操作
 *
 * @param selectedTabIndex 当前选中的主页签索引
 * @param onTabSelected 主页签切换回调
 * @param onPurchaseClick 购买VIP按钮点击回调
 * @param onSettingClick 设置按钮点击回调
 * @param onEditClick 编辑按钮点击回调
 * @param onCompleteClick 完成编辑按钮点击回调
 * @param onSelectAllClick 全选按钮点击回调
 * @param onDeleteClick 删除按钮点击回调
 * @param isPreview 是否为预览模式，默认取自LocalInspectionMode
 * @param vipIconRes VIP图标资源ID
 * @param isEditMode 是否处于编辑模式
 * @param isAllSelected 是否已全选所有书籍
 */
@Composable
fun BookshelfTopBar(
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit, // 传index
    onPurchaseClick: () -> Unit,
    onSettingClick: () -> Unit,
    onEditClick: () -> Unit,
    onCompleteClick: () -> Unit,
    onSelectAllClick: (Boolean) -> Unit, // 传是否选中
    onDeleteClick: () -> Unit,
    isPreview: Boolean = LocalInspectionMode.current, // 预览时自动判断
    vipIconRes: Int = R.drawable.ic_vip_grey,
    isEditMode: Boolean = false,
    isAllSelected: Boolean = false,
) {
    // The Surface fixes the bar at 48dp on white with a 1dp shadow. The row inside is built by
    // bookshelfTopBarRow from all the parameters in this order. isPreview is resolved at the call
    // site when left to its default.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        color = Color.White,
        shadowElevation = 1.dp
    ) {
        bookshelfTopBarRow(isEditMode, selectedTabIndex, onCompleteClick, isAllSelected, onSelectAllClick, onDeleteClick, onTabSelected, onEditClick, onPurchaseClick, onSettingClick, isPreview, vipIconRes)
    }
}

/**
 * 分类区域UI组件的默认切换回调（空实现）
 */
private val defaultCategoryToggle: () -> Unit = {}

/**
 * 分类区域组件
 *
 * 显示书籍分类标题和该分类下的书籍列表，支持折叠/展开
 * 默认显示前2本书籍，点击"展开看更多"显示全部
 *
 * @param category 分类数据，包含分类名称和书籍列表
 * @param isExpanded 是否展开显示全部书籍
 * @param onBookClick 书籍点击回调
 * @param onToggleClick 折叠/展开按钮点击回调
 * @param showHeader 是否显示分类标题栏，默认true
 */
@Composable
fun CategorySection(
    category: ReadTraningBookCategory,
    isExpanded: Boolean = false,
    onToggleClick: () -> Unit = defaultCategoryToggle,
    onBookClick: (ReadTraningBookCategory.Book) -> Unit,
    showHeader: Boolean = true,
    addedBookIds: Set<String>
) {
    // The white background spans the header and every card, so cards sit on white regardless of
    // the parent color.
    Column(
        modifier = Modifier
            .background(Color.White)
    ) {
        // 分类标题栏
        if (showHeader) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp)
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_read_title_icon),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                Spacer(modifier = Modifier.width(7.dp))
                Text(
                    text = category.name,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = Color(0xFF333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500)
                    )
                )

                // 折叠/展开按钮
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Only this text is clickable; the arrow icon next to it does not respond to
                    // taps. The label follows isExpanded, which the caller must flip in
                    // onToggleClick.
                    Text(
                        text = if (isExpanded) "收起" else "展开看更多",
                        modifier = Modifier
                            .clickable(onClick = onToggleClick)
                            .padding(end = 6.dp)
                            ,
                        color = Color(0xFFA39E9E),
                        fontSize = 12.sp
                    )
                    // Rotating by 180 degrees turns the down arrow into an up arrow while
                    // expanded.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_down_round),
                        contentDescription = null,
                        modifier = Modifier.rotate(if (isExpanded) 180f else 0f),
                        tint = Color(0xFFA39E9E)
                    )
                }
            }
        }

        // 实际显示的书籍列表
        val booksToShow = if (!isExpanded && showHeader) {
            // Collapsing applies only when the header is shown. A five-book category shows two
            // cards when collapsed and all five when expanded or headerless. take(2) on a shorter
            // list returns it whole.
            category.books.take(2)
        } else {
            category.books
        }

        // The cards are composed directly in the Column rather than lazily, so every book in
        // booksToShow is built at once.
        booksToShow.forEach { book ->
            BookItemCard(
                book = book,
                onBookClick = onBookClick,
                addedBookIds = addedBookIds
            )
        }
    }
}

/**
 * 自定义内部Tab组件
 *
 * 显示等分宽度的子页签栏，支持动态生成多个页签
 *
 * @param selectedIndex 当前选中的页签索引
 * @param tabTitles 页签标题列表
 * @param onTabSelected 页签切换回调
 */
@Composable
fun CustomInnerTab(
    selectedIndex: Int,
    tabTitles: List<String>,
    onTabSelected: (Int) -> Unit
) {
    // An empty title list renders nothing at all, not even the white background row.
    if (tabTitles.isEmpty()) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // Each tab gets weight(1f), so all tabs share the width equally after the 12dp side
        // padding. If selectedIndex is outside the list, no tab is highlighted.
        tabTitles.forEachIndexed { index, title ->
            val selected = selectedIndex == index
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (selected) Color(0xFF1F7FFF) else Color(0xFFE7F2FF))
                    .clickable { onTabSelected(index) }
                    .height(38.dp),
                contentAlignment = Alignment.Center
            ) {
                // maxLines 1 with Clip cuts long titles at the tab edge instead of wrapping or
                // adding an ellipsis.
                Text(
                    text = title,
                    color = if (selected) Color.White else Color(0xFF1F7FFF),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Clip,
                    style = MaterialTheme.typography.bodyLarge,
                    maxLines = 1
                )
            }
        }
    }
}
