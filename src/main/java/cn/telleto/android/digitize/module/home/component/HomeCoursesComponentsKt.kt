/*
 * Builds the home course screen in Compose: a top bar that switches between the HOME tab and the
 * other tabs, a row of section tabs, a sectioned course list, and a personal list with an edit and
 * multi-select mode. HomeCourseAppScreen reads all data and flags from HomeCoursesViewModel and
 * passes plain values and callbacks down to the stateless composables below, which report taps
 * back up. The screen computes a map from section key to LazyColumn item index. That map must
 * match the item order HomeCoursesSectionList emits, so that tab clicks scroll to the right header
 * and scrolling moves the highlighted tab. Selection is a set of dtype strings held by the view
 * model and toggled through callbacks.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.telleto.android.digitize.module.home.vm.HomeCoursesViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.AccentColor
import welderex.hub.CourseSection
import welderex.hub.TitleTextColor
import welderex.hub.clipRounded
import kotlinx.coroutines.launch

@Composable
fun HomeCourseAppScreen(
    model: HomeCoursesViewModel = viewModel(),
    onCourseClick: (HomeModuleInfo.HomeModuleIntroInfo, Boolean) -> Unit,
    onMyDeleteClick: () -> Unit,
    onTabSelected: (HomeCoursesViewModel.TopTab) -> Unit = {},
    onBackClick: () -> Unit = {},
    onEditClick: () -> Unit = {}
) {
    // isEditing and selectedDtypes are both read and written from this screen, so the view model,
    // the top bar and the personal list share one edit state.
    val context = LocalContext.current
    val courseCount = model.courseCount
    val sections = model.sections
    val myItems = model.myItems
    val authMap = model.authorizationMap
    val isEditing = model.isEditing
    val selectedDtypes = model.selectedDtypes
    val tab by model.topTabFlow.collectAsState()
    val gradingLevel = model.gradingLevel

    // There are two list states. listState drives the sectioned list and is watched to find the
    // active section. homeScrollState belongs only to the personal list, so each tab keeps its own
    // scroll position.
    val listState = rememberLazyListState()
    val homeScrollState = rememberLazyListState()

    val scope = rememberCoroutineScope()
    // activeSectionKey is the tab highlighted by scrolling and starts as "free". scrollTargetKey
    // is the section a tab click is scrolling to. scrollRequest counts clicks so that overlapping
    // scroll animations can tell which one is newest.
    val activeSectionKey = remember { mutableStateOf("free") }
    val tabScrolling = remember { mutableStateOf(false) }
    val scrollTargetKey = remember { mutableStateOf<String?>(null) }
    val scrollRequest = remember { mutableStateOf(0) }

    // The snapshotFlow collector below lives as long as its keys do, so it reads the flag through
    // rememberUpdatedState to see the current value without restarting.
    val isTabScrolling by rememberUpdatedState(tabScrolling.value)

    // The dtype set is rebuilt only when myItems changes. Items with a null dtype are left out and
    // cannot be selected.
    val myDtypes = remember(myItems) { myItems.mapNotNull { it.dtype }.toSet() }
    // Selection is compared by size: with myDtypes {a, b} and selected {a, b} the box shows
    // checked. An empty personal list never counts as all selected.
    val allSelected = myDtypes.isNotEmpty() && selectedDtypes.value.size == myDtypes.size

    // With a grading level set, HomeCoursesSectionList hides courses of dtype 5351 and drops the
    // sections left empty, so only the courses it shows are counted.
    val level = gradingLevel.value
    // For example, a section whose courses have dtypes 5351, 7 and 8 counts 3 without a grading
    // level and 2 with one.
    fun shownCount(section: CourseSection) =
        if (level.isNullOrBlank()) section.courses.size else section.courses.count { it.dtype != "5351" }
    // The remember key is built from the grading level and each section's key and shown course
    // count only. The index map is rebuilt when any changes, but not when courses change in place
    // with the same count.
    val headerKey = sections.joinToString { "${it.key}:${shownCount(it)}" } + "|$level"
    // Positions mirror HomeCoursesSectionList: a spacer item before every section but the first,
    // then one header item, then one item per shown course. With sections A (3 courses) and B (2
    // courses), A's header is at 0, its courses at 1 to 3, the spacer at 4 and B's header at 5.
    val headerIndexMap = remember(headerKey) {
        val map = LinkedHashMap<String, Int>()
        var position = 0
        // Without a grading level every section is kept, even one with no courses, matching the
        // unfiltered list. With a level, sections with no shown course are skipped, exactly as the
        // list drops them.
        sections.filter { level.isNullOrBlank() || shownCount(it) > 0 }.forEachIndexed { index, section ->
            // a divider item separates consecutive sections
            if (index > 0) {
                position++
            }
            map[section.key] = position
            position++
            position += shownCount(section)
        }
        map
    }

    // Resets the highlight to the first section when the current key is not a mapped header, such
    // as the initial "free" when no section uses that key, or after the sections change. Nothing
    // happens while sections are empty.
    LaunchedEffect(headerIndexMap, sections) {
        if (sections.isNotEmpty() && activeSectionKey.value !in headerIndexMap) {
            activeSectionKey.value = sections.first().key
        }
    }

    // Returning to the HOME tab while editing ends edit mode and clears the selection, so the
    // personal list does not reopen with stale checked items.
    LaunchedEffect(tab, isEditing.value) {
        if (tab == HomeCoursesViewModel.TopTab.HOME && isEditing.value) {
            isEditing.value = false
            model.selectedDtypes.value = emptySet()
        }
    }

    // Restarts whenever the sections or the index map change, so the lookup always uses current
    // positions.
    LaunchedEffect(sections, headerIndexMap, listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
            // scrolling started by a tab click must not move the highlighted tab
            if (!isTabScrolling) {
                // Picks the last header at or above the first visible item; entries are in
                // ascending position order because the LinkedHashMap keeps insertion order. In the
                // example above, index 4 (the spacer) still highlights A and index 5 highlights B.
                // A null result leaves the highlight unchanged.
                val current = headerIndexMap.entries.lastOrNull { it.value <= index }?.key
                if (current != null) {
                    activeSectionKey.value = current
                }
            }
        }
    }

    Scaffold(
        topBar = {
            HomeCoursesTopBar(
                tab = tab,
                onTabSelected = { model.switchTab(context, it) },
                courseCount = courseCount.value,
                onBackClick = onBackClick,
                onEditClick = onEditClick,
                isEditing = isEditing.value,
                allSelected = allSelected,
                onEnterEdit = { isEditing.value = true },
                onExitEdit = {
                    isEditing.value = false
                    selectedDtypes.value = emptySet()
                },
                onSelectAllChange = { checked ->
                    selectedDtypes.value =
                        if (checked) model.myItems.mapNotNull { it.dtype }.toSet() else emptySet()
                },
                onDeleteClick = onMyDeleteClick
            )
        },
        containerColor = Color.White
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The section tabs and the sectioned list appear only on HOME; every other tab shows
            // the personal list.
            if (tab == HomeCoursesViewModel.TopTab.HOME) {
                HomeCoursesSegmentTabs(
                    list = sections,
                    selectedKey = scrollTargetKey.value ?: activeSectionKey.value,
                    onSectionClick = { section ->
                        val index = headerIndexMap[section.key]
                        if (index != null) {
                            activeSectionKey.value = section.key
                            scrollTargetKey.value = section.key
                            // Each click takes a new request number before launching. If a second
                            // click starts another animation, the first coroutine's finally sees a
                            // newer number and leaves the flag and target for the second one to
                            // clear.
                            val request = scrollRequest.value + 1
                            scrollRequest.value = request
                            scope.launch {
                                tabScrolling.value = true
                                try {
                                    // The finally block runs whether the animation completes or
                                    // its coroutine is cancelled, so the latest request clears the
                                    // flag however it ends.
                                    listState.animateScrollToItem(index)
                                } finally {
                                    // only the latest request releases the flag
                                    if (scrollRequest.value == request) {
                                        scrollTargetKey.value = null
                                        tabScrolling.value = false
                                    }
                                }
                            }
                        }
                    }
                )
                HomeCoursesSectionList(
                    modifier = Modifier.weight(1f),
                    list = sections,
                    indexMap = headerIndexMap,
                    state = listState,
                    level = gradingLevel.value,
                    onClick = { course, flag ->
                        onCourseClick(course, flag || course.dtype?.let { authMap[it] } == true)
                    },
                    onSectionClick = { section -> activeSectionKey.value = section.key }
                )
            } else {
                // sectionItems flattens every course of every section, unfiltered; the grading
                // level banner opens the first of them.
                HomeCoursesMyList(
                    modifier = Modifier.weight(1f),
                    items = myItems,
                    sectionItems = sections.flatMap { it.courses },
                    level = gradingLevel.value,
                    indexMap = headerIndexMap,
                    listState = homeScrollState,
                    onEmptyClick = { onTabSelected(HomeCoursesViewModel.TopTab.HOME) },
                    onItemClick = { onCourseClick(it, false) },
                    isEditing = isEditing.value,
                    selected = selectedDtypes.value,
                    onSelect = { dtype ->
                        val current = selectedDtypes.value
                        selectedDtypes.value = if (dtype in current) current - dtype else current + dtype
                    },
                    onCourseClick = onCourseClick,
                    onDeleteClick = { model.removeCourse(it) }
                )
            }
        }
    }
}

@Composable
fun HomeCourseCard(
    course: HomeModuleInfo.HomeModuleIntroInfo,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (HomeModuleInfo.HomeModuleIntroInfo, Boolean) -> Unit,
    isSelectable: Boolean = false,
    isChecked: Boolean = false,
    onLongClick: (() -> Unit)? = null
) {
    // A cover id of 0 is treated as no cover and replaced by the default image.
    val coverRes = course.coverRes.takeIf { it != 0 } ?: R.drawable.cover_module_default
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // In selectable mode a tap toggles selection through onLongClick instead of
                // opening the course, and does nothing if no callback was given. Otherwise the
                // course opens with the flag false.
                if (isSelectable) {
                    onLongClick?.invoke()
                } else {
                    onClick(course, false)
                }
            },
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (isSelectable) {
                // The checkbox ignores the value it receives and calls the same toggle, so its
                // checked state always comes from the isChecked passed in by the caller.
                Checkbox(checked = isChecked, onCheckedChange = { onLongClick?.invoke() })
            }
            Image(
                painter = painterResource(coverRes),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
fun HomeCoursesEmptyState(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 28.dp)
                .padding(bottom = 96.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_second_page_list_empty),
                contentDescription = "课程空状态",
                modifier = Modifier.size(width = 229.dp, height = 130.dp)
            )

            Spacer(Modifier.height(52.dp))

            Text(
                text = stringResource(R.string.please_to_collect_course),
                color = Color(0xFF999999),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(44.dp))

            // The whole 54 dp-high rounded box is the tap target and calls onButtonClick.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .clipRounded(6)
                    .background(AccentColor)
                    .clickable(onClick = onButtonClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.to_collect_course),
                    color = Color.White,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
fun HomeCoursesMyList(
    modifier: Modifier = Modifier,
    items: List<HomeModuleInfo.HomeModuleIntroInfo>,
    sectionItems: List<HomeModuleInfo.HomeModuleIntroInfo> = emptyList(),
    level: String?,
    indexMap: Map<String, Int>,
    listState: LazyListState,
    onEmptyClick: () -> Unit,
    onItemClick: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit = {},
    isEditing: Boolean,
    selected: Set<String>,
    onSelect: (String) -> Unit,
    onCourseClick: (HomeModuleInfo.HomeModuleIntroInfo, Boolean) -> Unit,
    onDeleteClick: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit
) {
    // With no personal items the screen shows the empty state, and with a grading level set it
    // also shows a banner above it.
    if (items.isEmpty()) {
        if (level.isNullOrBlank()) {
            HomeCoursesEmptyState(modifier = modifier.fillMaxSize(), onButtonClick = onEmptyClick)
        } else {
            // The level is compared ignoring case, so "k1-k3" takes the same branch. That branch
            // uses its own message, a banner click that does nothing, and bannerNone set to true.
            val isK13 = level.equals("K1-K3", ignoreCase = true)
            val message = if (isK13) "暂未匹配到推荐书单，你可以自由阅读感兴趣的内容" else "为你定制的专属课程已更新"
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                GradingLevelBar(
                    title = level,
                    subtitle = message,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    onClick = if (isK13) {
                        {}
                    } else {
                        { sectionItems.firstOrNull()?.let(onItemClick) }
                    },
                    bannerNone = isK13
                )
                // weight(1f) lets the empty state fill the height left below the banner inside the
                // column.
                HomeCoursesEmptyState(modifier = Modifier.weight(1f), onButtonClick = onEmptyClick)
            }
        }
    } else {
        LazyColumn(
            modifier = modifier.background(Color.White),
            state = listState,
            contentPadding = PaddingValues(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            items(items) { course ->
                val dtype = course.dtype
                // A course with a null dtype is never checked, and tapping it in edit mode does
                // nothing, since onSelect needs a dtype.
                val checked = dtype != null && selected.contains(dtype)
                HomeCourseCard(
                    course = course,
                    selected = checked,
                    onClick = onCourseClick,
                    isSelectable = isEditing,
                    isChecked = checked,
                    onLongClick = {
                        if (dtype != null) {
                            onSelect(dtype)
                        }
                    }
                )
            }
        }
    }
}

@Composable
fun HomeCoursesSectionHeader(labelType: String, title: String) {
    // Label types other than the three listed get no icon.
    val iconRes: Int? = when (labelType) {
        "vip" -> R.drawable.icon_lesson_label_vip
        "free" -> R.drawable.icon_lesson_label_free
        "limited" -> R.drawable.icon_lesson_label_limit
        else -> null
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                contentScale = ContentScale.Fit
            )
        } else {
            // An empty box the size of the icon keeps these titles aligned with the titles that do
            // have an icon.
            Box(modifier = Modifier.size(20.dp))
        }
        Spacer(Modifier.width(7.dp))
        Text(
            text = title,
            color = TitleTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun HomeCoursesSectionList(
    modifier: Modifier = Modifier,
    list: List<CourseSection>,
    indexMap: Map<String, Int>,
    state: LazyListState,
    level: String?,
    onClick: (HomeModuleInfo.HomeModuleIntroInfo, Boolean) -> Unit,
    onSectionClick: (CourseSection) -> Unit
) {
    // with a grading level set, courses of dtype 5351 are hidden and emptied sections dropped
    val filteredList = if (level.isNullOrBlank()) {
        list
    } else {
        // Each section is rebuilt as a new CourseSection with a filtered course list, so the
        // caller's sections keep all their courses.
        list.map { section ->
            CourseSection(
                section.key,
                section.title,
                section.courses.filter { it.dtype != "5351" }
            )
        }.filter { it.courses.isNotEmpty() }
    }

    LazyColumn(
        modifier = modifier.background(Color.White),
        state = state,
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        // The item order here must stay in step with headerIndexMap in HomeCourseAppScreen: a
        // spacer before every section but the first, then the header, then the courses. Adding or
        // removing items here without changing that map shifts every tab's scroll target.
        filteredList.forEachIndexed { index, section ->
            if (index > 0) {
                item { Spacer(Modifier.fillMaxWidth().height(8.dp)) }
            }
            item {
                // Tapping a header reports the section without scrolling.
                Box(modifier = Modifier.clickable { onSectionClick(section) }) {
                    HomeCoursesSectionHeader(section.key, section.title)
                }
            }
            // Cards here are never selectable and report taps with the flag false.
            items(section.courses) { course ->
                HomeCourseCard(course = course, selected = false, onClick = onClick)
            }
        }
    }
}

@Composable
fun HomeCoursesSegmentTabs(
    list: List<CourseSection>,
    selectedKey: String?,
    onSectionClick: (CourseSection) -> Unit
) {
    // With no sections, no tab row is laid out at all.
    if (list.isEmpty()) return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // Each section gets an equal-width tab through weight(1f). The selected tab is the one
        // whose key equals selectedKey, and a null key selects none.
        list.forEach { section ->
            val isSelected = section.key == selectedKey
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp)
                    .clipRounded(7)
                    .background(if (isSelected) AccentColor else Color(0xFFE7F2FF))
                    .clickable { onSectionClick(section) }
                    .height(38.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = section.title,
                    color = if (isSelected) Color.White else AccentColor,
                    fontSize = if (isSelected) 15.sp else 14.sp,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
fun HomeCoursesTopBar(
    tab: HomeCoursesViewModel.TopTab,
    onTabSelected: (HomeCoursesViewModel.TopTab) -> Unit,
    courseCount: Int,
    onBackClick: () -> Unit,
    onEditClick: () -> Unit,
    isEditing: Boolean,
    allSelected: Boolean,
    onEnterEdit: () -> Unit,
    onExitEdit: () -> Unit,
    onSelectAllChange: (Boolean) -> Unit,
    onDeleteClick: () -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        color = Color.White,
        shadowElevation = 1.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Edit mode replaces the tabs with close, select-all, the course count and delete.
            // Closing goes through onExitEdit, which also clears the selection.
            if (isEditing) {
                IconButton(onClick = onExitEdit) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
                // The select-all box reports its new checked value, which the screen turns into
                // either all dtypes or an empty set.
                Checkbox(checked = allSelected, onCheckedChange = onSelectAllChange)
                Spacer(Modifier.weight(1f))
                Text(text = courseCount.toString(), fontSize = 14.sp)
                IconButton(onClick = onDeleteClick) {
                    Icon(Icons.Filled.Delete, contentDescription = null)
                }
            } else {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
                // Shows one text per TopTab constant in declaration order, labelled with the enum
                // name, with the current tab in bold.
                HomeCoursesViewModel.TopTab.values().forEach { item ->
                    Text(
                        text = item.name,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .clickable { onTabSelected(item) },
                        fontSize = 16.sp,
                        fontWeight = if (item == tab) FontWeight.Bold else FontWeight.Normal
                    )
                }
                Spacer(Modifier.weight(1f))
                // The edit button appears only off the HOME tab, and it enters edit mode before
                // calling onEditClick.
                if (tab != HomeCoursesViewModel.TopTab.HOME) {
                    IconButton(onClick = {
                        onEnterEdit()
                        onEditClick()
                    }) {
                        Icon(Icons.Filled.Edit, contentDescription = null)
                    }
                }
            }
        }
    }
}
