/*
 * Builds the Compose screens for choosing which home modules a user has and in what order.
 * LearningModuleScreen holds the selected tab in local state and shows one of two tabs. The
 * all-modules tab groups the full list by categoryname and checks each module's dtype against the
 * user's list to decide whether a click adds or removes it. The my-modules tab shows a grid and
 * keeps a local copy of the list that drag callbacks reorder. LearningModuleItem turns a module's
 * numeric category into one of four card styles.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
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
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.telleto.android.digitize.module.home.vm.ModulesEditViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.utils.rememberReorderHapticFeedback
import cn.telleto.android.digitize.utils.reorderable.rememberReorderableLazyGridState
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.ModuleCovers
import welderex.hub.PageBackground
import welderex.hub.isTablet

/**
 * Card for modules whose category is not 1, 2 or 3. The title is pinned top-left and the caller's
 * content sits at the right, centred vertically; because the title is drawn after the content in
 * the same Box, it paints over the content where they overlap.
 */
@Composable
fun DefaultModuleItem(
    info: HomeModuleInfo.HomeModuleIntroInfo,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    // The caller's modifier goes on the Card itself, so size, weight and click handlers passed in
    // by LearningModuleItem apply to the whole card.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color(0x1A1F7FFF),
        border = BorderStroke(1.dp, PageBackground),
        elevation = 0.dp
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // 内容区域
            Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                content()
            }

            // 标题
            Text(
                text = info.title.orEmpty(),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(12.dp, 8.dp),
                style = TextStyle(
                    fontWeight = FontWeight.W400,
                    fontSize = 16.sp,
                    color = Color.Black
                )
            )
        }
    }
}

// 学习模块管理页面组件
@Composable
fun LearningModuleScreen(
    viewModel: ModulesEditViewModel,
    onBackClick: () -> Unit,
    onAddModule: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    onRemoveModule: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    onShowToast: (String) -> Unit,
    onSelect: (String) -> Unit = {},
) {
    // 选中的分类索引（0：全部模块，1：我的模块）
    var selectedCategory by remember { mutableStateOf(0) }
    // Holds the state objects rather than their values, so onMove below can write a reordered list
    // back through myModules.value and each tab reads the current value when it recomposes.
    val myModules = viewModel.myModules
    val allModules = viewModel.allModules
    val topBarColor = Color(0xFF207CF5)

    // Scaffold 布局
    Scaffold(
        topBar = {
            TopAppBar(
                backgroundColor = topBarColor,
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                    }
                },
                title = {
                    TabRow(
                        selectedTabIndex = selectedCategory,
                        backgroundColor = topBarColor,
                        contentColor = Color.White
                    ) {
                        listOf("全部模块", "我的模块").forEachIndexed { index, label ->
                            Tab(
                                selected = selectedCategory == index,
                                onClick = { selectedCategory = index },
                                text = { Text(label) }
                            )
                        }
                    }
                }
            )
        },
        backgroundColor = PageBackground
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // Only one tab is in composition at a time, so switching away disposes MyModulesTab's
            // remembered copy, and it is rebuilt from myModules.value when the tab returns.
            if (selectedCategory == 0) {
                // The full list decides what is drawn; the user's list decides, for each item,
                // whether a click calls onAddModule or onRemoveModule.
                AllModulesTab(allModules.value, myModules.value, onAddModule, onRemoveModule)
            } else {
                // onMove replaces myModules.value as a whole with the list it is given.
                MyModulesTab(
                    myModules.value,
                    onMove = { reordered -> myModules.value = reordered },
                    onSelect = onSelect
                )
            }
        }
    }
}

/**
 * 类型（category）：1-日常学习模块，2-每周精选模块，3-专项提升模块，其他-综合学习模块
 */
// 日常学习模块
@Composable
fun DailyModuleItem(
    title: String?,
    dtype: String?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    // Seven start/end colour pairs for the gradient, picked by dtype below.
    val gradients = listOf(
        0xFF589EFE to 0xFF7BC5FC,
        0xFF7ECD4E to 0xFFA4E281,
        0xFFFFB415 to 0xFFFDC761,
        0xFFF8718D to 0xFFFD9EC0,
        0xFF9986FA to 0xFFA8ACFB,
        0xFF5CD2E8 to 0xFF57CAE0,
        0xFFFF9527 to 0xFFFFBC76
    )
    // Any unlisted dtype falls back to the first pair, the same as "253". For example "111" gives
    // gradients[5], while "daily_1" gives gradients[0]. LearningModuleItem passes
    // dtype.toString(), so a null dtype arrives as "null" and takes the else branch.
    val (startColor, endColor) = when (dtype) {
        "103" -> gradients[1]
        "104" -> gradients[3]
        "111" -> gradients[5]
        "112" -> gradients[2]
        "113" -> gradients[4]
        "115" -> gradients[6]
        "253" -> gradients[0]
        else -> gradients[0]
    }
    // With Offset.Infinite as the end point, the gradient spans the drawn area from its top-left
    // corner to its bottom-right corner.
    val brush = Brush.linearGradient(
        listOf(
            Color(startColor),
            Color(endColor)
        ),
        start = Offset(0f, 0f),
        end = Offset.Infinite
    )
    // Height is fixed at 97dp, and width comes from the caller's modifier (a row weight or a grid
    // cell).
    Card(
        modifier = modifier
            .height(97.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.Transparent
    ) {
        // Because the Card background is transparent, this gradient is the only fill, and the
        // Card's rounded shape clips it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(brush)
        ) {
            // The title sits bottom-left; the content Box is drawn after it, top-right, so it lies
            // on top.
            Text(
                text = title.orEmpty(),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(12.dp),
                style = TextStyle(
                    fontWeight = FontWeight.W400,
                    fontSize = 16.sp,
                    color = Color.White
                )
            )
            // 内容区域
            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                content()
            }
        }
    }
}

// 精选模块组件
@Composable
fun WeeklyModuleItem(
    coverRes: Int?,
    markerRes: Int? = null,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    // The caller's modifier goes on this Box, so weight and click handlers from the caller apply
    // even without a cover.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(8.dp))
    ) {
        // painterResource is only called when coverRes is non-null. Without a cover, the Box holds
        // only the marker and the content. The image fills the box, then a fixed width-to-height
        // ratio is applied and the image is stretched to fit it.
        coverRes?.let { painterResource(it) }
            ?.let {
                // 模块图片 使用AspectRatio对图片进行缩放
                Image(
                    painter = it,
                    contentDescription = "模块图片",
                    modifier = Modifier
                        .fillMaxSize().aspectRatio(1.7731959f),
                    contentScale = ContentScale.FillBounds
                )
            }

        // 标记图片
        markerRes?.let { painterResource(it) }?.let {
            // The marker image is drawn over the cover at top-left, at its own size.
            Image(
                painter = it, contentDescription = null, modifier = Modifier.align(Alignment.TopStart)
            )
        }

        // 内容区域
        Box(modifier = Modifier.align(Alignment.TopEnd)) {
            // The content is drawn last, so it sits above both the cover and the marker.
            content()
        }
    }
}


// 专项模块组件
@Composable
fun SpecialModuleItem(
    title: String?,
    coverRes: Int?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    // aspectRatio(1f) makes the card square, with its width taken from the caller.
    Card(
        modifier = modifier
            .aspectRatio(1f),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Without a cover, the white card background shows. A cover is cropped to fill the
            // square.
            coverRes?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // The title is drawn over the cover in the default text colour.
            Text(
                text = title.orEmpty(),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(8.dp),
                style = TextStyle(fontSize = 14.sp)
            )
            // 内容区域
            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                content()
            }
        }
    }
}

/**
 * Parses category as an Int; null or non-numeric values become 0 and get the default card. For
 * example, "2" gives WeeklyModuleItem, with a cover looked up by dtype and a marker from
 * info.marker. The caller's modifier and content are passed through to whichever card is chosen.
 */
@Composable
fun LearningModuleItem(
    info: HomeModuleInfo.HomeModuleIntroInfo,
    modifier: Modifier = Modifier,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit = {}
) {
    // info.category: 1-日常，2-精选，3-专项，其他-综合
    val categoryType = info.category?.toIntOrNull() ?: 0
    when (categoryType) {
        1 -> {
            // 日常学习模块
            DailyModuleItem(info.title, info.dtype.toString(),
                modifier = modifier, content = content
            )
        }
        // A null dtype is passed to ModuleCovers as an empty string.
        2 -> {
            // 每周精选模块
            WeeklyModuleItem(ModuleCovers.getCoverRes(info.dtype ?: ""), info.marker,
                modifier = modifier, content = content
            )
        }
        3 -> {
            // 专项提升模块
            SpecialModuleItem(
                title = info.title,
                coverRes = ModuleCovers.getCoverRes(info.dtype ?: ""),
                modifier = modifier, content = content
            )
        }
        else -> {
            // 其他模块
            DefaultModuleItem(info = info ,modifier = modifier, content = content)
        }
    }
}

/**
 * Shows the user's modules in a fixed-column grid. The order shown comes from a local copy that
 * drag callbacks rearrange.
 */
@Composable
fun MyModulesTab(
    list: List<HomeModuleInfo.HomeModuleIntroInfo>,
    onMove: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit,
    onSelect: (String) -> Unit = {},
    onBack: () -> Unit = {}
) {
    val configuration = LocalConfiguration.current
    // A smallest screen width of 700dp or more means 3 columns; a 600dp device gets 2.
    val isTablet = configuration.smallestScreenWidthDp >= 700
    val gridColumns = if (isTablet) 3 else 2
    val view = LocalView.current
    val haptic = rememberReorderHapticFeedback()

    // The copy starts empty, so the first frame shows no items until the LaunchedEffect below
    // runs.
    val categorizedList = remember {
        mutableStateOf(emptyList<HomeModuleInfo.HomeModuleIntroInfo>())
    }

    // 初始化分类列表
    LaunchedEffect(list) {
        // Runs again whenever the caller passes a different list, which replaces any order set by
        // drags since then.
        categorizedList.value = list
    }

    val categories = categorizedList.value.groupBy { it.categoryname }.keys.toList()

    val gridState = rememberLazyGridState()
    // Called with the dragged item's position and its target position, each carrying an index into
    // the local copy.
    val reorderableLazyGridState = rememberReorderableLazyGridState(gridState) { from, to ->
        categorizedList.value = categorizedList.value.toMutableList().apply {
            // removeAt returns the moved item, and add places it at the target. For example, with
            // [A,B,C,D] and from 0 to 2, removing A gives [B,C,D], and inserting at 2 gives
            // [B,C,A,D].
            add(to.index, removeAt(from.index))
        }
        // Plays a haptic context click after each move.
        haptic.performContextClick()
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(gridColumns),
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items are read by index from the current state value, so assigning a new list on a move
        // recomposes the grid in the new order.
        items(categorizedList.value.size) { index ->
            val info = categorizedList.value[index]
            // A click reports the module's dtype, or an empty string if it is null.
            LearningModuleItem(
                info = info,
                modifier = Modifier.clickable { onSelect(info.dtype.orEmpty()) }
            )
        }
    }
}

// 调整分类顺序与对应列表
fun reorderCategories(
    allModules: List<HomeModuleInfo.HomeModuleIntroInfo>,
    currentCategories: List<String?>,
    fromIndex: Int,
    toIndex: Int
): ArrayList<HomeModuleInfo.HomeModuleIntroInfo> {
    // Swaps the two category positions rather than shifting the ones between them: [X,Y,Z] with
    // from 0 and to 2 becomes [Z,Y,X]. An index outside the list throws IndexOutOfBoundsException.
    val newCategories = currentCategories.toMutableList().apply {
        val temp = get(fromIndex)
        set(fromIndex, get(toIndex))
        set(toIndex, temp)
    }
    // 仅修改分类顺序对应的列表，组内顺序不变
    return ArrayList<HomeModuleInfo.HomeModuleIntroInfo>().apply {
        // Rebuilds the flat list one category at a time and keeps each group's own order. Modules
        // whose categoryname is not in the list are left out, and a category name listed twice
        // adds its modules twice.
        newCategories.forEach { category ->
            addAll(allModules.filter { module -> module.categoryname == category })
        }
    }
}

// AllModulesTab
@Composable
fun AllModulesTab(
    list: List<HomeModuleInfo.HomeModuleIntroInfo>,
    list2: List<HomeModuleInfo.HomeModuleIntroInfo>,
    onItemClick: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    onLongClick: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit
) {
    val configuration = LocalConfiguration.current
    // The column count comes from the shared isTablet() helper: 3 columns on tablets, 2 otherwise.
    val rememberColumns = if (isTablet()) 3 else 2

    // 按分类地groupBy重新整理
    val grouped = list.groupBy { it.categoryname }

    val scrollState = rememberScrollState()
    // A local copy of the user's list, used for the added check. It starts empty, so on the first
    // frame every module counts as not added.
    val selectedList = remember {
        mutableStateOf(emptyList<HomeModuleInfo.HomeModuleIntroInfo>())
    }
    // Replaces the copy whenever the caller passes a new list2.
    LaunchedEffect(list2) {
        selectedList.value = list2
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // groupBy keeps categories in the order they first appear and modules in their original
        // order, so each category gets one card in list order.
        grouped.forEach { (category, subModules) ->
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = Color.Transparent,
                elevation = 0.dp
            ) {
                Column(
                    modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = category.orEmpty(),
                        style = TextStyle(fontWeight = FontWeight.W500, fontSize = 16.sp)
                    )
                    // Splits a category into rows of the column count. With 5 modules and 2
                    // columns the rows hold 2, 2 and 1.
                    subModules.chunked(rememberColumns).forEach { rowModules ->
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Membership is matched by dtype, so modules that share a dtype count
                            // as added together. A click on an added module calls onLongClick;
                            // otherwise it calls onItemClick.
                            rowModules.forEach { info ->
                                val added = selectedList.value.any { it.dtype == info.dtype }
                                LearningModuleItem(
                                    info = info,
                                    modifier = Modifier
                                        .weight(1f)
                                        .clickable { if (added) onLongClick(info) else onItemClick(info) }
                                )
                            }
                            // Fills a short last row with weighted spacers so its items keep the
                            // same width as full rows; the 5-module example gets one spacer.
                            repeat(rememberColumns - rowModules.size) {
                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds 37 sample modules in four groups: 5 daily, 21 special, 6 weekly and 5 general.
 */
fun createSampleModules(): List<HomeModuleInfo.HomeModuleIntroInfo> {
    // The groups are flattened in order (daily, special, weekly, general), so AllModulesTab shows
    // its categories in that order.
    return listOf(
        // 日常学习
        List(5) { i ->
            HomeModuleInfo.HomeModuleIntroInfo().apply {
                // These dtypes match none of DailyModuleItem's keys, so every daily sample gets
                // the first gradient.
                dtype = "daily_${i + 1}"
                title = "每日学习${i + 1}"
                category = "1" // 日常学习
                categoryname = "日常学习"
            }
        },
        // 专项提升
        List(21) { i ->
            HomeModuleInfo.HomeModuleIntroInfo().apply {
                dtype = "special_${i + 1}"
                title = "专题课程${i + 1}"
                category = "3" // 专项提升
                categoryname = "专项提升"
                coverRes = R.drawable.cover_module_default
            }
        },
        // 每周精选
        List(6) { i ->
            HomeModuleInfo.HomeModuleIntroInfo().apply {
                // Indices 0 to 4 get the listed dtype strings; index 5 falls through to the else
                // value.
                dtype =
                    when (i) {
                        1 -> "5336"
                        2 -> "5337"
                        3 -> "5338"
                        4 -> "5339"
                        0 -> "5031"
                        else -> "5116"
                    }
                title = "本周推荐${i + 1}"
                category = "2" // 每周精选
                categoryname = "每周精选"
                coverRes = R.drawable.cover_module_default
            }
        },
        // 综合学习
        List(5) { i ->
            HomeModuleInfo.HomeModuleIntroInfo().apply {
                // This is the only group that does not set category, so its card style depends on
                // the default value HomeModuleInfo gives that field.
                dtype = "default_${i + 1}"
                title = "常规课程${i + 1}"
                categoryname = "综合学习"
            }
        }
    ).flatten()
}
