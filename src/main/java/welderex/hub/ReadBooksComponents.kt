/*
 * Compose UI for a two-tab reading screen: a shelf holding the user's books and a store listing
 * books grouped by category. BookshelfScreen reads its state from ReadingViewModel and shows
 * either BooksUserShelfList or a column with CustomInnerTab above BookshelfContent.
 * BookshelfTopBar switches between tab navigation and a management bar according to the view
 * model's isManaging flag. Selection, managing, edit and expansion state live in the view model
 * and are written back through callbacks, so the screen's remembered state holds only the outer
 * and inner tab indexes. Book taps end in onCourseClick with the category, id and last chapter id,
 * with empty strings in place of null. BookItem separately draws a progress card whose action
 * button follows the book's expiry and authorization.
 */
package welderex.hub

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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.base.compose.dashedBorder
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import cn.telleto.android.digitize.widgets.Dividers
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Draws one book as a white card whose cover overlaps its upper part, with a progress bar and a
 * footer whose hint, button colour, label and callback follow expired and authorized. Expired wins
 * over unauthorized in every branch, so a book that is both shows the expiry hint, the orange
 * button and the renewal label, and calls onBuy. Only an authorized, unexpired book calls onRead.
 */
@Composable
fun BookItem(
    coverRes: Int,
    title: String,
    progress: Float,
    authorized: Boolean = true,
    expired: Boolean,
    lastRead: String? = null,
    hideAction: Boolean = false,
    onBuy: () -> Unit = {},
    onRead: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .padding(top = 12.dp)
    ) {
        // The Box stacks the text card and the cover. Its height comes from the taller child, so
        // the cover (117dp plus 14dp of bottom padding) can rise above the card, which is aligned
        // to the bottom.
        Box {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                    .background(Color.White),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reserves room for the cover. The row starts 16dp in, so the text begins at 16 +
                // 122 = 138dp, while the cover ends at 32 + 90 = 122dp, leaving a 16dp gap.
                Spacer(modifier = Modifier.width(122.dp))
                Column(modifier = Modifier.padding(vertical = 12.dp)) {
                    Text(title, fontWeight = FontWeight.Bold, fontSize = 16.sp)
                    Spacer(modifier = Modifier.height(12.dp))
                    // Progress is read as a fraction and toInt truncates, so 0.375 shows 37%.
                    Text("已学习:${(progress * 100).toInt()}%", color = Color.Gray, fontSize = 12.sp)
                    Spacer(modifier = Modifier.height(8.dp))
                    // The same fraction drives the bar, so the percentage label and the bar always
                    // come from one value.
                    LinearProgressIndicator(
                        progress = progress,
                        modifier = Modifier
                            .height(14.dp)
                            .padding(end = 16.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        color = Color(0xFF1F7FFF),
                        backgroundColor = Color(0x1A1F7FFF)
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
                Spacer(modifier = Modifier.width(8.dp))
            }
            // The cover box is 90 by 117dp with rounded corners. It is declared after the card, so
            // it is drawn on top of it.
            Box(
                modifier = Modifier
                    .padding(start = 32.dp, bottom = 14.dp)
                    .size(90.dp, 117.dp)
                    .clip(RoundedCornerShape(8.dp))
            ) {
                // A coverRes of 0 falls back to the default book image.
                Image(
                    painter = painterResource(id = if (coverRes == 0) R.drawable.book_default_img else coverRes),
                    contentDescription = title,
                    modifier = Modifier,
                    contentScale = ContentScale.Crop
                )
            }
        }
        // The thin divider joins the card's top half, which rounds only its top corners, to the
        // footer row below, which rounds only its bottom corners.
        Dividers.HorizontalLine(Modifier.padding(horizontal = 16.dp), 0.5.dp, Color(0xFFE9E9EA))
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
            // The hint is chosen in order: expiry, then missing authorization, then the last-read
            // position. An authorized, unexpired book with a null lastRead shows no hint.
            if (expired) {
                Text(stringResource(R.string.read_expired_hint), color = Color.Gray, fontSize = 12.sp)
            } else if (!authorized) {
                Text(stringResource(R.string.book_shelf_auth), color = Color.Gray, fontSize = 12.sp)
            } else {
                if (lastRead != null) {
                    // weight(1f) lets the last-read text take the free width and pushes the button
                    // to the end of the row.
                    Text(
                        "上次读到：$lastRead",
                        modifier = Modifier.weight(1f),
                        color = Color(0xFF1F7FFF),
                        fontSize = 14.sp
                    )
                }
            }
            // With hideAction set, the footer keeps only the hint and has no button.
            if (!hideAction) {
                // The callback uses the same authorized-and-unexpired test as the colour and the
                // label below, so the button's look always matches what it calls.
                val onClick = if (!expired && authorized) onRead else onBuy
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            when {
                                authorized && !expired -> Color(0xFF1F7FFF)
                                else -> Color(0xFFFF7B00)
                            }
                        )
                        .clickable { onClick() }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = when {
                            authorized && !expired -> "继续阅读"
                            // Expiry is tested before authorization, so an expired book gets the
                            // renewal label even when it is also unauthorized.
                            expired -> "立即续费"
                            else -> "立即开通"
                        },
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

/**
 * Shows one book's cover at full width; a tap anywhere on the row passes the book to onBookClick.
 * When the book's id is in addedBookIds, a 24dp badge is drawn over the cover's top-end corner, on
 * top because it is the Box's later child.
 */
@Composable
fun BookItemCard(
    book: ReadTraningBookCategory.Book,
    onBookClick: (ReadTraningBookCategory.Book) -> Unit,
    addedBookIds: Set<String>
) {
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onBookClick(book) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // FillWidth scales the cover to the card's width and lets its height follow the
                // image's aspect ratio. A coverImage of 0 uses the default image.
                Image(
                    painter = painterResource(id = if (book.coverImage == 0) R.drawable.book_default_img else book.coverImage),
                    contentDescription = book.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp)),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
        // This is only a membership test, so callers decide what the set means. The shelf list
        // passes its selected ids, and the store passes the ids already on the shelf.
        if (addedBookIds.contains(book.id)) {
            Image(
                painter = painterResource(id = R.drawable.ic_module_added),
                contentDescription = "已加入书架",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(24.dp)
            )
        }
    }
}

/**
 * A fixed 65dp button with a dashed outline, where the whole box is clickable. Only the label
 * switches on authorized; the icon and the callback stay the same.
 */
@Composable
fun BookShelfAddButton(authorized: Boolean = true, onAddBookClick: () -> Unit) {
    // clickable comes after the dashed border and the 16dp horizontal padding, so the touch area
    // is exactly the bordered box.
    Box(
        modifier = Modifier
            .height(65.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .dashedBorder(DashedBorderColor, RoundedCornerShape(12.dp), 1.dp, 6.dp, 6.dp, StrokeCap.Round)
            .clickable { onAddBookClick() }
            .padding(vertical = 0.dp),
        contentAlignment = Alignment.Center
    ) {
        // Button content (Icon + Text)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.ic_add_white_24dp),
                contentDescription = null,
                tint = Color(0xFF3F91FF)
            )
            Text(
                text = if (authorized) "添加书籍" else "立即开通",
                color = Color(0xFF3F91FF),
                fontSize = 18.sp
            )
        }
    }
}

/**
 * Lists the user's shelf, with the add button always last. Outside managing mode, a tap opens the
 * book. In managing mode, a tap toggles the book's id in the selection, but only when
 * selectionEnabled is true. The selection is not stored here: the new set goes to onSelectToggle
 * and comes back through selectedIds.
 */
@Composable
fun BooksUserShelfList(
    paddingValues: PaddingValues,
    books: List<ReadTraningBookCategory.Book>?,
    onCourseClick: (String, String, String) -> Unit,
    managing: Boolean = false,
    selectedIds: Set<String>,
    selectionEnabled: Boolean = true,
    authorized: Boolean,
    authMap: Map<String, Boolean>,
    onSelectToggle: (Set<String>) -> Unit = {},
    onBuyClick: () -> Unit = {},
    onAddBookClick: () -> Unit
) {
    // Keeps 51dp clear at the bottom, on top of the scaffold's padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(bottom = 51.dp)
    ) {
        LazyColumn(
            contentPadding = PaddingValues(top = 6.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Null and empty lists both take the else branch, which shows only the add button.
            if (!books.isNullOrEmpty()) {
                // The badge set passed to each card is the current selection, so the badge marks
                // the selected books rather than shelf membership.
                items(books.orEmpty()) { book ->
                    BookItemCard(book = book, onBookClick = { b ->
                        if (managing) {
                            if (selectionEnabled) {
                                // The toggle builds a new set: with {a, b} selected, tapping b
                                // sends {a} and tapping c sends {a, b, c}.
                                onSelectToggle(if (b.id in selectedIds) selectedIds - b.id else selectedIds + b.id)
                            }
                        } else {
                            // A null category or last chapter id becomes an empty string before
                            // the callback.
                            onCourseClick(b.category ?: "", b.id, b.lastChapterId ?: "")
                        }
                    }, addedBookIds = selectedIds)
                }
                item {
                    // Called without authorized, so the default of true picks the add label.
                    BookShelfAddButton(onAddBookClick = onAddBookClick)
                }
            } else {
                item {
                    BookShelfAddButton(onAddBookClick = onAddBookClick)
                }
            }
        }
    }
}

/**
 * Store listing. It picks one of two category flows by the view model's countFlowRef (0 gives
 * sayCategoriesFlow, any other value gives readCategoriesFlow) and renders each category as a
 * CategorySection. Both the choice and the collection happen during composition, so a change to
 * countFlowRef recomposes with the other flow's state. Badges mark books already on the shelf.
 */
@Composable
fun BookshelfContent(viewModel: ReadingViewModel, onBookClick: (ReadTraningBookCategory.Book) -> Unit) {
    val categories by (if (viewModel.countFlowRef.collectAsState().value == 0) {
        viewModel.sayCategoriesFlow
    } else {
        viewModel.readCategoriesFlow
    }).collectAsState()
    // Expansion is keyed by category name, so two categories with the same name share one expanded
    // state.
    val expandedCategories = viewModel.expandedCategories
    val bookShelf = viewModel.bookShelf
    LazyColumn(
        modifier = Modifier.background(Color(0xFFF7F7F7)),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // A lone category is rendered without the expand header, listing all of its books,
        // instead of using the shared expansion map.
        if (categories.size == 1) {
            // addedBookIds is rebuilt from the shelf for every category item on each composition,
            // and a null shelf gives an empty set.
            items(categories) { category ->
                CategorySection(
                    category = category,
                    showMore = false,
                    onBookClick = onBookClick,
                    addedBookIds = bookShelf.value?.map { it.id }?.toSet() ?: emptySet()
                )
            }
        } else {
            // A missing key counts as collapsed. The toggle stores the opposite of "is true", so
            // the first tap on a category with no entry stores true.
            items(categories) { category ->
                CategorySection(
                    category = category,
                    expanded = expandedCategories[category.name] == true,
                    onToggle = { expandedCategories[category.name] = expandedCategories[category.name] != true },
                    onBookClick = onBookClick,
                    addedBookIds = bookShelf.value?.map { it.id }?.toSet() ?: emptySet()
                )
            }
        }
    }
}

/**
 * Hosts the shelf and store tabs. The outer tab index and the inner store tab index are remembered
 * locally, while selection, managing, edit and authorization state come from the view model. Tab 0
 * shows the shelf list, tab 1 shows the inner tabs above the category listing, and any other index
 * shows nothing below the bar.
 */
@Composable
fun BookshelfScreen(viewModel: ReadingViewModel, onCourseClick: (String, String, String) -> Unit, onDeleteClick: () -> Unit, onBuyClick: () -> Unit = {}, onSettingClick: () -> Unit = {},) {
    val context = LocalContext.current
    val isInspection = LocalInspectionMode.current
    val tabIndex = remember { mutableStateOf(0) }
    val selectedIndex = remember { mutableStateOf(0) }
    val selectedIds = viewModel.selectedBookIds
    val editMode = viewModel.editMode
    val authMap = viewModel.authorizedBooks
    val authorized = viewModel.isAuthorized
    val bookShelf = viewModel.bookShelf
    val shelf = bookShelf.value
    // Everything counts as selected when the selection has as many ids as the shelf has books. A
    // 3-book shelf with 3 selected ids counts; a null shelf never does.
    val allSelected = shelf != null && selectedIds.value.size == shelf.size
    // Runs again whenever the shelf value changes. A non-null, empty shelf switches to the store
    // tab, while a null shelf leaves the tab alone.
    LaunchedEffect(bookShelf.value) {
        val books = bookShelf.value
        if (books != null && books.isEmpty()) {
            tabIndex.value = 1
        }
    }
    // The top bar callbacks write straight to the view model. Edit and complete set isManaging.
    // Select-all receives the current allSelected: when it is true it clears the selection,
    // otherwise it selects every shelf id. Delete reaches onDeleteClick only when the selection is
    // non-empty.
    Scaffold(
        topBar = {
            BookshelfTopBar(
                tabIndex = tabIndex.value,
                onTabSelected = { tabIndex.value = it },
                onPurchaseClick = onBuyClick,
                onSettingClick = onSettingClick,
                onEditClick = { viewModel.isManaging.value = true },
                onCompleteClick = { viewModel.isManaging.value = false },
                onSelectAllClick = { allChecked ->
                    viewModel.selectedBookIds.value =
                        if (allChecked) emptySet() else viewModel.bookShelf.value.orEmpty().map { it.id }.toSet()
                },
                onDeleteClick = {
                    if (selectedIds.value.isNotEmpty()) {
                        onDeleteClick()
                    }
                },
                editMode = editMode.value,
                managing = viewModel.isManaging.value,
                allSelected = allSelected
            )
        },
        containerColor = BookshelfBackground
    ) { paddingValues ->
        when (tabIndex.value) {
            0 -> {
                // editMode gates whether taps toggle the selection in managing mode. The add
                // button switches to the store tab instead of calling out of the screen.
                BooksUserShelfList(
                    paddingValues = paddingValues,
                    books = bookShelf.value,
                    onCourseClick = onCourseClick,
                    managing = viewModel.isManaging.value,
                    selectedIds = selectedIds.value,
                    selectionEnabled = editMode.value,
                    authorized = authorized.value,
                    authMap = authMap,
                    onSelectToggle = { ids -> viewModel.selectedBookIds.value = ids },
                    onBuyClick = { onBuyClick() },
                    onAddBookClick = { tabIndex.value = 1 }
                )
            }

            1 -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(bottom = 51.dp)
                ) {
                    // The inner index is kept twice: locally for highlighting, and in
                    // countFlowRef, which picks the category flow that BookshelfContent shows.
                    CustomInnerTab(selectedIndex.value) { index ->
                        selectedIndex.value = index
                        viewModel.countFlowRef.value = index
                    }
                    // Store taps open the book through the same callback as shelf taps, with a
                    // null category or chapter id replaced by an empty string.
                    BookshelfContent(viewModel = viewModel, onBookClick = { book ->
                        onCourseClick(book.category ?: "", book.id, book.lastChapterId ?: "")
                    })
                }
            }

            else -> Unit
        }
    }
}

/**
 * A 48dp bar with two layouts. When managing, it shows a done action on the left, a centred title,
 * and select-all and delete on the right. Otherwise it shows a centred two-tab row, cart and
 * settings icons on the right and, on tab 0 only, an edit icon on the left. It holds no state:
 * every action goes to a callback.
 */
@Composable
fun BookshelfTopBar(
    tabIndex: Int,
    onTabSelected: (Int) -> Unit,
    onPurchaseClick: () -> Unit,
    onSettingClick: () -> Unit,
    onEditClick: () -> Unit,
    onCompleteClick: () -> Unit,
    onSelectAllClick: (Boolean) -> Unit,
    onDeleteClick: () -> Unit,
    isPreview: Boolean = LocalInspectionMode.current,
    editMode: Boolean = false,
    managing: Boolean = false,
    allSelected: Boolean = false) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        color = TopBarBackground,
        shadowElevation = 1.dp
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            if (managing) {
                Row(modifier = Modifier.align(Alignment.CenterStart).padding(start = 16.dp)) {
                    Text(
                        text = "完成",
                        color = Color(0xFF1F7FFF),
                        fontSize = 16.sp,
                        modifier = Modifier.clickable { onCompleteClick() }
                    )
                }
                Text(
                    text = "书架管理",
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyle(color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                )
                Row(modifier = Modifier.align(Alignment.CenterEnd).padding(end = 16.dp)) {
                    // The label and the value passed to onSelectAllClick both come from
                    // allSelected, so the caller learns which of the two actions was shown.
                    Text(
                        text = if (allSelected) "全不选" else "全选",
                        color = Color.Black,
                        fontSize = 16.sp,
                        modifier = Modifier
                            .clickable { onSelectAllClick(allSelected) }
                            .padding(horizontal = 12.dp)
                    )
                    Text(
                        text = "删除",
                        color = Color(0xFFFF4444),
                        fontSize = 16.sp,
                        modifier = Modifier
                            .clickable { onDeleteClick() }
                    )
                }
            } else {
                // tabIndex must be 0 or 1 here, because the indicator indexes tabPositions, which
                // has one entry per Tab.
                CustomScrollableTabRow(
                    selectedTabIndex = tabIndex,
                    modifier = Modifier.height(36.dp).align(Alignment.Center),
                    minTabWidth = 0.dp,
                    containerColor = Color.Transparent,
                    edgePadding = 0.dp,
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[tabIndex]))
                    },
                    divider = {},
                    tabs = {
                        Tab(selected = tabIndex == 0, onClick = { onTabSelected(0) }, text = { Text("书架") })
                        Tab(selected = tabIndex == 1, onClick = { onTabSelected(1) }, text = { Text("书城") })
                    }
                )
                // The edit icon is offered only on tab 0.
                if (tabIndex == 0) {
                    Row(modifier = Modifier.align(Alignment.CenterStart).padding(end = 8.dp)) {
                        IconButton(
                            onClick = onEditClick,
                            modifier = Modifier
                                .width(36.dp)
                                .height(40.dp)
                                .padding(horizontal = 6.dp, vertical = 8.dp)
                        ) {
                            Icon(painter = painterResource(id = R.drawable.ic_read_title_icon), contentDescription = null)
                        }
                    }
                }
                Row(modifier = Modifier.align(Alignment.CenterEnd).padding(end = 8.dp)) {
                    IconButton(
                        onClick = onPurchaseClick,
                        modifier = Modifier
                            .width(36.dp)
                            .height(40.dp)
                            .padding(horizontal = 6.dp, vertical = 8.dp)
                    ) {
                        Icon(Icons.Default.ShoppingCart, contentDescription = null)
                    }
                    IconButton(
                        onClick = onSettingClick,
                        modifier = Modifier
                            .width(36.dp)
                            .height(40.dp)
                            .padding(horizontal = 6.dp, vertical = 8.dp)
                    ) {
                        Icon(Icons.Default.Settings, contentDescription = null)
                    }
                }
            }
        }
    }
}

/**
 * Renders a category as a white block. With showMore, it draws a header with the name and an
 * expand toggle, then the books. Without showMore, it draws no header and lists every book.
 */
@Composable
fun CategorySection(
    category: ReadTraningBookCategory,
    expanded: Boolean = false,
    onToggle: () -> Unit = {},
    onBookClick: (ReadTraningBookCategory.Book) -> Unit,
    showMore: Boolean = true,
    addedBookIds: Set<String>
) {
    Column(modifier = Modifier.background(Color.White)) {
        if (showMore) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp).padding(top = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Image(painter = painterResource(R.drawable.ic_read_title_icon), null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(7.dp))
                Text(
                    category.name,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight(500))
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Only the text calls onToggle when tapped; the arrow beside it is not
                    // clickable and turns 180 degrees when expanded.
                    Text(
                        text = if (expanded) "收起" else "展开看更多",
                        color = Color(0xFFA39E9E),
                        fontSize = 12.sp,
                        modifier = Modifier.clickable {
                            onToggle()
                        }
                            .padding(end = 6.dp)
                    )

                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_down_round),
                        contentDescription = null,
                        modifier = Modifier.rotate(if (expanded) 180f else 0f),
                        tint = Color(0xFFA39E9E)
                    )
                }
            }
        }

        // A collapsed section with a header shows its first two books, so a category of 5 shows 2
        // until expanded. With showMore false, expanded is ignored and all books show.
        val shown = if (!expanded && showMore) category.books.take(2) else category.books
        shown.forEach { book ->
            BookItemCard(book = book, onBookClick = { onBookClick(it) }, addedBookIds)
        }
    }
}

/**
 * Two equal-width pill tabs for the store. tabIndex picks the highlighted tab and a tap reports
 * its position, 0 or 1; any other tabIndex highlights neither.
 */
@Composable
fun CustomInnerTab(
    tabIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    val tabs = listOf("名著精讲", "名著悦读")
    // Custom Tab Row for horizontal equal split
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // weight(1f) on each Text splits the row evenly. The background comes before clickable and
        // the inner padding, so the whole pill is the touch area.
        tabs.forEachIndexed { index, title ->
            val selected = tabIndex == index
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp)
                    .background(
                        color = if (selected) Color(0xFF1F7FFF) else Color(0xFFE7F2FF),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clickable { onTabSelected(index) }
                    .padding(horizontal = 24.dp, vertical = 8.dp),
                color = if (selected) Color.White else Color(0xFF1F7FFF),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/** The add-book button's dashed outline, in the blue of its icon and label. */
private val DashedBorderColor = Color(0xFF3F91FF)

/** The bookshelf management bar's background. */
private val TopBarBackground = Color.White
