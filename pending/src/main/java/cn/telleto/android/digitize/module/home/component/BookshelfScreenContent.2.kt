/*
 * Renders the bookshelf screen body for whichever top-level tab is selected, and draws nothing for
 * any value other than 0 or 1. Tab 0 hands the user's added books, edit-mode selection, auth flags
 * and callbacks to BooksUserShelfList, and routes selection toggles and deletion to the view
 * model. Tab 1 builds a lazy list from the view model's current categories. That list starts with
 * an optional guide banner when no latest level is known, then a sticky inner tab row when tabs
 * exist, then one CategorySection per category. Each section gets its expansion flag and the ids
 * of books already on the shelf. The State values are read during composition, so changes to any
 * of them recompose this content.
 */
package cn.telleto.android.digitize.module.home.component

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.R
import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import welderex.hub.ClickCallback
import welderex.hub.TabItem

/**
 * The opt-in is needed because stickyHeader, used for the inner tab row, is an experimental
 * foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BookshelfScreenContent(
    innerPadding: PaddingValues,
    topLevelSelectedTab: State<Int>,
    viewModel: ReadModuleViewModel,
    userAddedBooks: State<List<ReadTraningBookCategory.Book>>,
    onCourseClick: ClickCallback,
    selectedIds: MutableState<Set<String>>,
    userAuth: MutableState<Boolean>,
    userExpired: MutableState<Boolean>,
    authMap: SnapshotStateMap<String, Boolean>,
    onPurchaseClick: () -> Unit,

    allBooks: State<List<ReadTraningBookCategory.Book>>,
    onGradeBarClick: ((String) -> Unit)?,

    latestLevel: MutableState<String?>,

    innerTabs: State<List<TabItem>>,
    innerSelectedTab: State<Int>,
    context: Context,
) {
    // Reading topLevelSelectedTab.value here subscribes this composable to tab changes, so
    // switching tabs swaps the whole body.
    when (topLevelSelectedTab.value) {
        0 -> {
            // Keyed on onPurchaseClick, remember hands BooksUserShelfList the same lambda instance
            // across recompositions until the callback itself changes.
            val purchaseClick: () -> Unit = remember(onPurchaseClick) {
                { onPurchaseClick() }
            }
            // editMode is read from the view model while selectedIds comes from the caller; the
            // selection and delete lambdas both forward to the view model.
            BooksUserShelfList(
                innerPadding = innerPadding,
                userAddedBooks = userAddedBooks.value,
                onCourseClick = onCourseClick,
                editMode = viewModel.editMode.value,
                selectedIds = selectedIds.value,
                userAuth = userAuth.value,
                userExpired = userExpired.value,
                authMap = authMap,
                selection = { checked: Boolean, id: String -> viewModel.toggleSelection(checked, id) },
                onPurchaseClick = purchaseClick,
                delete = { viewModel.deleteSelected() },
                allBooks = allBooks.value,
                latestLevel = latestLevel.value,
                onGradeBarClick = onGradeBarClick,
            )
        }
        1 -> {
            // collectAsState turns the view model's category flow into state, so each newly
            // emitted category list recomposes the list below.
            val categories by viewModel.currentCategories.collectAsState()
            val expandedMap = viewModel.sectionExpanded
            val addedBooks by viewModel.bookList
            // Padding is applied before background, so the white fill covers only the area inside
            // innerPadding and the extra bottom gap.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(bottom = 51.dp)
                    .background(Color.White),
                contentPadding = PaddingValues(bottom = 24.dp)
            ) {
                // The guide banner appears only when latestLevel is null, empty or whitespace, so
                // once a level is recorded the list opens with the tab row.
                if (latestLevel.value.isNullOrBlank()) {
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 4.dp)
                        ) {
                            Text(
                                text = "全部试听/最新闯关",
                                fontSize = 16.sp,
                                color = Color.Black
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Image(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(86.dp)
                                    .clickable {
                                        // The caller's context is passed along with the tap to
                                        // goToFirstLevel.
                                        viewModel.goToFirstLevel(context)
                                    },
                                painter = painterResource(id = R.drawable.home_training_guide),
                                contentDescription = null,
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }

                // When there are no inner tabs, no header item is emitted at all. Tab taps go to
                // viewModel.selectInnerTab, and the highlight follows innerSelectedTab.
                if (innerTabs.value.isNotEmpty()) {
                    // stickyHeader keeps the tab row pinned at the top while the category sections
                    // scroll beneath it.
                    stickyHeader {
                        TabRow(
                            selectedTabIndex = innerSelectedTab.value,
                            containerColor = Color.Transparent,
                            contentColor = Color(0xFFFF6600)
                        ) {
                            innerTabs.value.forEachIndexed { index, tab ->
                                Tab(
                                    selected = innerSelectedTab.value == index,
                                    onClick = { viewModel.selectInnerTab(index) },
                                    text = { Text(tab.title) },
                                    selectedContentColor = Color(0xFFFF6600),
                                    unselectedContentColor = Color.Gray
                                )
                            }
                        }
                    }
                }

                // A missing key in expandedMap counts as collapsed, because only an explicit true
                // expands a section.
                items(categories) { category ->
                    val isExpanded = expandedMap[category.name] == true
                    // Adapts the three-argument course click to the single book passed by the section
                    val courseClick = remember(onCourseClick) {
                        { book: ReadTraningBookCategory.Book -> onCourseClick(book, null, null) }
                    }
                    // A null bookList gives an empty set; for example, added books with ids a and
                    // b give {a, b}, and the section uses this set to mark those books.
                    val alreadyIds = addedBooks?.map { it.id }?.toSet() ?: emptySet()
                    // showInnerTabs is true only when there are two or more categories.
                    CategorySection(
                        category = category,
                        expanded = isExpanded,
                        onAddClick = {
                            viewModel.categoryClick(category)
                        },
                        onCourseClick = courseClick,
                        showInnerTabs = categories.size > 1,
                        alreadyAddedIds = alreadyIds
                    )
                }
            }
        }
    }
}
