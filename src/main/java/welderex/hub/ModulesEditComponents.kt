/*
 * Compose UI for editing learning modules: a two-tab screen where one tab shows the view model's
 * recommended modules grouped by category with add cells, and the other shows the user's modules
 * in a drag-reorderable grid. LearningModuleScreen reads both lists from the view model and
 * composes only the tab picked by a remembered index. AllModulesTab groups modules by categoryname
 * and draws each group with ModulesTabContent. MyModulesTab keeps a local copy of the list that
 * drag moves rewrite before handing it to HomeModuleGridContent. LearningModuleItem picks one of
 * four card styles from a module's numeric category, and reorderModules rebuilds a flat list after
 * swapping two category groups.
 */
package welderex.hub

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.telleto.android.digitize.R
import cn.telleto.android.digitize.pojo.HomeModuleInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import sh.calvin.reorderable.ReorderableLazyCollectionDefaults
import sh.calvin.reorderable.ReorderableLazyGridState
import sh.calvin.reorderable.rememberReorderableLazyGridState
import sh.calvin.reorderable.rememberScroller

/**
 * Gradient card with a fixed height of 97 dp and a centered one-line title; the gradient is chosen
 * from dtype and the content slot is overlaid at the top-right corner.
 */
@Composable
fun DailyModuleItem(
    title: String?,
    dtype: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    // Each pair is a gradient's start and end color, and each trailing comment names the dtype the
    // pair is picked for below.
    val colors = listOf(
        0xFF589EFE to 0xFF7BC5FC, // 253
        0xFF7ECD4E to 0xFFA4E281, // 103
        0xFFFFB415 to 0xFFFDC761, // 112
        0xFFF8718D to 0xFFFD9EC0, // 104
        0xFF9986FA to 0xFFA8ACFB, // 113
        0xFF5CD2E8 to 0xFF57CAE0, // 111
        0xFFFF9527 to 0xFFFFBC76, // 115
    )
    // For example, dtype "112" picks index 2. Any unlisted value falls back to index 0, the same
    // pair as "253", and so does the string "null" that LearningModuleItem produces when dtype is
    // null.
    val gradient = when (dtype) {
        "103" -> colors.get(1)
        "104" -> colors.get(3)
        "111" -> colors.get(5)
        "112" -> colors.get(2)
        "113" -> colors.get(4)
        "115" -> colors.get(6)
        "253" -> colors.get(0)
        else -> colors.get(0)
    }
    // Offset.Infinite as the end point makes the gradient run from the top-left corner to the
    // bottom-right corner of whatever size the box is drawn at.
    val brush = Brush.linearGradient(
        listOf(Color(gradient.first), Color(gradient.second)),
        start = Offset(0f, 0f),
        end = Offset.Infinite
    )

    // The card itself is transparent so the brush on the inner box gives the visible color, while
    // the card shape still rounds the corners.
    Card(
        modifier = modifier
            .height(97.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.Transparent
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(brush)
        ) {
            // A null title shows as empty text, and long titles are cut to a single line.
            Text(
                text = title ?: "",
                modifier = Modifier
                    .align(Alignment.Center),
                maxLines = 1,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // The slot is drawn after the title, so whatever the caller puts here layers above it
            // at the top-right.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd))
            {
                content()
            }
        }
    }
}

/**
 * Image-only card with no title text; the picture is stretched to fill the bounds and the content
 * slot sits at the top-right.
 */
@Composable
fun WeeklyModuleItem(
    icon: Int?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {


    // Clipping here rounds the image corners, because the image itself has no shape.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(8.dp))
    ) {
        if (icon != null)
            // The caller's modifier goes on the outer box, so it applies even with no icon. At
            // 172 dp wide the image is 97 dp high, the same height as DailyModuleItem.
            Image(
                painter = painterResource(icon),
                contentDescription = "模块图片",
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(1.7731959f),
                contentScale = ContentScale.FillBounds
            )
        // Drawn after the image, so the slot stays visible on top of it.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd))
        {
            content()
        }
    }
}


/**
 * Square white card with a fitted icon underneath and a row holding the title on the left and the
 * content slot on the right.
 */
@Composable
fun SpecialModuleItem(
    title: String?,
    icon: Int?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}

) {
    // aspectRatio(1f) makes the height match whatever width the caller's modifier gives.
    Card(
        modifier = modifier
            .aspectRatio(1f),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // With ContentScale.Fit the icon keeps its proportions, so the white card can show
            // around it.
            if (icon != null) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "模块图标",
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
            // The row is the last child, so it lies over the top edge of the icon; SpaceBetween
            // pushes the slot to the far end from the title.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            )
            {
                Text(
                    text = title ?: "",
                    modifier = Modifier
                        .padding(8.dp),
                    maxLines = 1,
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                content()
            }

        }
    }
}

/**
 * Fallback style for modules whose category is not 1, 2 or 3: a tinted card with a 1 dp border and
 * no fixed size, so its size comes from the caller's modifier.
 */
@Composable
fun DefaultModuleItem(
    info: HomeModuleInfo.HomeModuleIntroInfo,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color(0x1A1F7FFF),
        border = BorderStroke(1.dp, ColorPalette.color01),
        elevation = 0.dp
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The 4 dp bottom padding makes the text's box taller at the bottom, so the centered
            // title sits slightly above the true center.
            Text(
                text = info.title ?: "",
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .align(Alignment.Center),
                maxLines = 1,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // This box fills the width but wraps its height, so the slot sits in a band along the
            // top of the card rather than at mid-height.
            Box(
                modifier = Modifier
                    .fillMaxWidth(), // 占满父容器宽度
                contentAlignment = Alignment.CenterEnd // 在填充大小的盒子内右对齐
            ) {
                content()
            }
        }
    }

}

/**
 * Picks the card style from info.category and forwards the same modifier and content slot to
 * whichever style it chooses.
 */
@Composable
fun LearningModuleItem(
    info: HomeModuleInfo.HomeModuleIntroInfo,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 0.dp,
    content: @Composable () -> Unit = {}
) {

    // The category string is parsed as an integer; null or non-numeric text becomes 0, so "2"
    // picks the weekly style while "abc" or null picks the default one.
    when (info.category?.let {
        it.toIntOrNull()
    } ?: 0) {
        // dtype goes through toString(), so a null dtype arrives as the string "null" and
        // DailyModuleItem uses its fallback colors.
        1 -> DailyModuleItem(
            title = info.title,
            modifier = modifier,
            dtype = info.dtype.toString(),
            content = content
        )

        // A null dtype is passed to ModuleIcons.iconOf as an empty string; the icon parameter is
        // nullable, so the item can also be drawn with no picture.
        2 -> WeeklyModuleItem(
            modifier = modifier,
            icon = ModuleIcons.iconOf(info.dtype ?: ""),
            content = content
        )

        // Same icon lookup as the weekly style, but this style also shows the title.
        3 -> SpecialModuleItem(
            modifier = modifier,
            title = info.title,
            icon = ModuleIcons.iconOf(info.dtype ?: ""),
            content = content
        )

        else -> DefaultModuleItem(
            modifier = modifier,
            info = info,
            content = content
        )
    }

}

/**
 * Vertically scrolling list with one section per category of allModules; tapping any cell calls
 * onAddModule with that module.
 */
@Composable
fun AllModulesTab(
    allModules: List<HomeModuleInfo.HomeModuleIntroInfo>,
    myModules: List<HomeModuleInfo.HomeModuleIntroInfo>,
    onAddModule: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    showToast: (String) -> Unit
) {
    val configuration = LocalConfiguration.current
    // Two columns normally and three when isTablet() returns true; the count is passed to every
    // section so all sections share one layout.
    val columns = if (isTablet()) 3 else 2
    // groupBy keeps categories in the order they first appear in allModules, and modules with a
    // null categoryname form their own group with an empty heading.
    val groupedAllModules = allModules.groupBy { it.categoryname }

    val scrollState = rememberScrollState()
    // Holds the category names of the user's modules and is passed to each section as
    // selectedTypes; it starts empty until the effect below fills it.
    var myModuleTypes by remember { mutableStateOf(listOf<String>()) }
    // The effect restarts whenever a myModules list that is not equal to the previous one arrives,
    // recomputing the names.
    LaunchedEffect(key1 = myModules) {
        withContext(Dispatchers.IO) {
            myModuleTypes = myModules.mapNotNull { it.categoryname }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each category becomes one transparent card with no elevation, so only the section's own
        // white area shows.
        groupedAllModules.forEach { (type, modulesInType) ->
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = Color.Transparent,
                elevation = 0.dp
            ) {
                ModulesTabContent(
                    title = type,
                    modules = modulesInType,
                    columns = columns,
                    selectedTypes = myModuleTypes,
                    onModuleClick = onAddModule
                )
            }
        }
    }
}

/**
 * Drag-to-reorder grid of the user's modules; moves are applied to a local copy of the list, and
 * the actual cells are built by HomeModuleGridContent.
 */
@Composable
fun MyModulesTab(
    myModules: List<HomeModuleInfo.HomeModuleIntroInfo>,
    onRemoveModule: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    modifier: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit = {},
    resetIndex: () -> Unit = {},
) {
    // Three columns when the smallest screen width is at least 700 dp, otherwise two.
    val columns = if (LocalConfiguration.current.smallestScreenWidthDp >= 700) 3 else 2
    val view = LocalView.current
    // 自定义触感反馈
    val callbacks = remember { HapticFeedbackListener(view) }
    // Local working copy that drag moves rewrite; it starts empty, so the first frame has no
    // modules until the effect below copies them in.
    val dragMyModules = remember {
        mutableStateOf(
            listOf<HomeModuleInfo.HomeModuleIntroInfo>()
        )
    }
    // Each new myModules list replaces the local copy, so any drag order not yet passed back is
    // overwritten.
    LaunchedEffect(key1 = myModules) {
        withContext(Dispatchers.IO) {
            dragMyModules.value = myModules
        }
    }
    // Grouping reads the drag copy, so the category order given to the grid follows the current
    // drag order.
    val groupedMyModules = dragMyModules.value.groupBy { it.categoryname }
    val categories = groupedMyModules.keys.toList()

    val gridState = rememberLazyGridState( 0, 0)

    // Moves a single element: it is removed at from.index and inserted at to.index. For [A, B, C,
    // D] with from 0 and to 2, removing A gives [B, C, D] and inserting at 2 gives [B, C, A, D]. A
    // new list is assigned so the state sees a change and recomposes.
    val onMove: suspend CoroutineScope.(LazyGridItemInfo, LazyGridItemInfo) -> Unit =
        remember(dragMyModules, callbacks) {
            { from, to ->
                val modules = dragMyModules.value.toMutableList()
                // Indices outside the flat list leave it unchanged rather than throwing.
                if (from.index in modules.indices && to.index in modules.indices) {
                    modules.add(to.index, modules.removeAt(from.index))
                    dragMyModules.value = modules
                }
            }
        }

    // 拖拽排序状态：滚动器
    val contentPadding = PaddingValues(0.dp)
    // Library default for how close to an edge a dragged item must come before the grid
    // auto-scrolls.
    val scrollThreshold = ReorderableLazyCollectionDefaults.ScrollThreshold
    // Each auto-scroll step covers the grid's full current viewport height, read from the layout
    // info at the moment of the call.
    val pixelAmountProvider: () -> Float = remember(gridState) {
        { gridState.layoutInfo.viewportSize.height.toFloat() }
    }
    val scroller = rememberScroller(gridState, pixelAmountProvider, 100L)

    // 拖拽排序状态
    val dragState: ReorderableLazyGridState =
        rememberReorderableLazyGridState(gridState, contentPadding, scrollThreshold, scroller, onMove)

    // Fixed column count with 8 dp gaps both ways, driven by the same gridState the drag state
    // wraps so drags and scrolling share one state.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        state = gridState

    ) {
       // myModules is passed as given, while the drag copy is passed as modulesState; the modifier
       // callback, which takes a module list, becomes onModulesChange, and resetIndex becomes
       // onDismiss.
       HomeModuleGridContent(
            modules = myModules,
            introNames = categories,
            onItemClick = onRemoveModule,
            onDismiss = resetIndex,
            modulesState = dragMyModules,
           onModulesChange = modifier,
           gridState = dragState,
           itemActions = callbacks,
           spanCount = columns
        )
    }
}

/**
 * Draws one category: a heading, then a white area laid out as rows of columns equal-width cells.
 */
@Composable
fun ModulesTabContent(
    title: String?,
    modules: List<HomeModuleInfo.HomeModuleIntroInfo>,
    columns: Int,
    selectedTypes: List<String>,
    onModuleClick: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 2.dp)
    )
    {
        Text(
            text = title ?: "",
            modifier = Modifier.padding(vertical = 8.dp),
            style = TextStyle(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        )

        // 按列数分行渲染模块
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(vertical = 4.dp, horizontal = 4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // chunked splits the list into rows of at most columns items, so 5 modules with 3
            // columns give rows of 3 and 2; columns must be positive or chunked throws
            // IllegalArgumentException.
            modules.chunked(columns).forEach {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                )
                {
                    // weight(1f) gives every cell in a row the same width.
                    it.forEach { module ->
                        Card(
                            modifier = Modifier
                                .padding(2.dp)
                                .weight(1f)
                                .clickable {
                                    // The whole card is the click target; the Add icon itself has
                                    // no handler.
                                    onModuleClick(module)
                                },
                            shape = RoundedCornerShape(8.dp),
                            backgroundColor = if (module.isVipGrant == 1) {
                                // Cards with isVipGrant equal to 1 get this background, and any
                                // other value, null included, gets the other fixed color.
                                Color(438271999)
                            } else {
                                Color(0xFFF8F8F8)
                            },
                            elevation = 0.dp
                        )
                        {
                            Row(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = 8.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = module.title ?: "",
                                    modifier = Modifier
                                        .padding(vertical = 6.dp)
                                        .weight(1f),
                                    style = TextStyle(
                                        color = Color.Black,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                )
                                // The icon is decorative, and its fixed 16 dp size leaves the
                                // weighted title the rest of the row.
                                Icon(
                                    imageVector = Icons.Default.Add,
                                    contentDescription = "添加",
                                    tint = Color.Black,
                                    modifier = Modifier.size(16.dp)
                                )

                            }
                        }
                    }

                    // 填充缺失列
                    repeat(columns - it.size) {
                        // Spacers fill the missing cells so the last row's cards keep the same
                        // width as full rows; 5 modules in 3 columns end with 2 cards and 1
                        // spacer.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }

        }
    }
}


/**
 * Screen shell: a top bar holding the back button and a two-tab row, with the selected tab's
 * content below it.
 */
@Composable
fun LearningModuleScreen(
    viewModel: ModuleEditingViewModel,
    onBackClick: () -> Unit,
    onAddModule: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    onRemoveModule: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    onShowToast: (String) -> Unit,
    modifier: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit = {}
) {

    // Kept with remember rather than rememberSaveable, so the selected tab lasts across
    // recompositions but not a configuration change.
    val selectedTabIndex = remember { mutableStateOf(0) }
    // hotModules feeds the second tab and recommendModules the first; both are read through value
    // during composition, so changes recompose the tabs.
    val myModules = viewModel.hotModules
    val allModules = viewModel.recommendModules

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The indicator still follows the selected tab's position, but its zero
                        // height hides it, so only the content colors mark the selection.
                        TabRow(
                            selectedTabIndex = selectedTabIndex.value,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            backgroundColor = Color(4280319221),
                            indicator = { tabPositions ->
                                TabRowDefaults.Indicator(
                                    Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex.value]),
                                    height = 0.dp, // 底部线条粗细 - 设置为0.dp隐藏底部线条
                                    color = Color.Black  // 可选：设置底部线条颜色
                                )
                            }
                        ) {
                            // Tab index 0 shows AllModulesTab and index 1 shows MyModulesTab in
                            // the when below.
                            Tab(
                                selected = selectedTabIndex.value == 0,
                                onClick = { selectedTabIndex.value = 0 },
                                icon = { Text("全部模块", fontSize = 14.sp) },
                                selectedContentColor = Color.Black,
                                unselectedContentColor = Color(0xFF8E8E93)
                            )
                            Tab(
                                selected = selectedTabIndex.value == 1,
                                onClick = { selectedTabIndex.value = 1 },
                                icon = { Text("我的模块", fontSize = 14.sp) },
                                selectedContentColor = Color.Black,
                                unselectedContentColor = Color(0xFF8E8E93)
                            )
                        }
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // Only draws the icon; pressing the button calls onBackClick.
                        Icon(
                            painter = painterResource(id = R.drawable.back_arrow),
                            contentDescription = "返回",
                            tint = Color.Black,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                },
                elevation = 0.dp,
                backgroundColor = Color.Transparent,
                modifier = Modifier.heightIn(max = 56.dp)
            )
        },
        backgroundColor = ColorPalette.color01
    ) { paddingValues ->

        Box(
            modifier = Modifier
                .padding(paddingValues)
                .background(ColorPalette.color01) // 设置背景色
        ) {
            // Only the selected branch is composed, so leaving the second tab discards its drag
            // copy and grid scroll position.
            when (selectedTabIndex.value) {
                0 -> {
                    AllModulesTab(
                        allModules = allModules.value,
                        myModules = myModules.value,
                        onAddModule = onAddModule, showToast = onShowToast
                    )
                }

                1 -> {
                    // Remembered while the same tab state object is in use; calling it switches
                    // back to the first tab.
                    val resetIndex = remember(selectedTabIndex) { { selectedTabIndex.value = 0 } }
                    MyModulesTab(
                        myModules.value,
                        onRemoveModule = onRemoveModule,
                        modifier = modifier,
                        resetIndex = resetIndex
                    )
                }


            }
        }
    }
}

/**
 * Swaps the positions of two categories and returns a new flat list of modules ordered by the
 * resulting category order.
 */
fun reorderModules(
    allModules: List<HomeModuleInfo.HomeModuleIntroInfo>,
    categories: List<String>,
    from: Int,
    to: Int
): ArrayList<HomeModuleInfo.HomeModuleIntroInfo> {
    // Works on a copy, so the caller's categories list is not changed.
    val groups = ArrayList(categories)
    // also runs after groups[to] is read, so the old to value lands at from while from's value is
    // stored at to. For [X, Y, Z] with from 0 and to 2 the result is [Z, Y, X]; an index out of
    // range throws IndexOutOfBoundsException.
    groups[from] = groups[to].also { groups[to] = groups[from] }

    // Each category keeps its modules in their original order. Modules whose categoryname is not
    // in categories are left out, and a category listed twice repeats its modules.
    return groups.flatMapTo(ArrayList()) { category ->
        allModules.filter { it.categoryname == category }
    }
}
