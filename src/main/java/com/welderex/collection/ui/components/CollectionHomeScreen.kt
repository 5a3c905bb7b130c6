/*
 * Shows the collection home screen from state in CollectionHomeViewModel: tab titles, the
 * categories per type from collectionMap, the edit-mode flow and the syncing flag. Tab, edit-mode
 * and selection state are local. Selection is stored on the FavoriteCategory objects themselves,
 * and selectionVersion is bumped after each change so the grid recomposes. Every action is
 * reported through the caller's callbacks with the current favType or tab index. The screen itself
 * changes only edit mode and selection. Leaving edit mode goes through
 * CollectionHomeScreenCloseEdit, which is also used before a tab switch and after a delete.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.ui.collection.vm.CollectionHomeViewModel
import welderex.hub.CollectionActionCallback

/**
 * The collection home: a tab per collection type (viewModel.tabTypes()), and for the selected type
 * a grid of its categories from viewModel.collectionMap (outside edit mode each with its play word,
 * which opens the category's auto-play), then the cards to add a category, create
 * a word book (word tab) or scan one in. Edit mode starts from the header toggle or a long press;
 * there a tap picks categories for deletion and a long press renames one.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CollectionHomeScreen(
    viewModel: CollectionHomeViewModel,
    onCategoryClick: (FavoriteCategory) -> Unit,
    onTabSelected: (Int) -> Unit,
    showBackButton: Boolean,
    onBack: () -> Unit,
    onAddCategory: (Int) -> Unit,
    onRenameCategory: (Int, Int) -> Unit,
    onDeleteCategories: (Int, List<Int>) -> Unit,
    onNewCollection: (Int) -> Unit,
    onScanOrCreate: (Int) -> Unit,
    onCategoryUpdate: (FavoriteCategory, (Int) -> Unit) -> Unit,
    callbackImpl: CollectionActionCallback? = null,
) {
    // The tab titles are computed once per viewModel instance and reused across recompositions.
    val titles = remember(viewModel) { viewModel.tabTypes() }
    // Held with remember, so the selection falls back to the first tab when this screen leaves
    // composition.
    var selectedIndex by remember { mutableIntStateOf(0) }
    val isEditMode = remember { mutableStateOf(false) }
    // Collected alongside the local isEditMode flag and handed to the sync below.
    val editModeFromViewModel = viewModel.editMode.collectAsState()
    val collectionMap by viewModel.collectionMap.collectAsState()
    val syncing by viewModel.syncingFlow.collectAsState()
    // Bumped after a selection change, since selection lives on the category objects.
    var selectionVersion by remember { mutableIntStateOf(0) }

    // The effect runs on first composition and again whenever the local edit flag changes. A
    // change while it is still running cancels it and starts it over.
    LaunchedEffect(isEditMode.value) {
        CollectionHomeScreenEditSync(viewModel, isEditMode, editModeFromViewModel)
    }

    // If selectedIndex is past the end of titles, for example with an empty title list, an empty
    // string is passed to typeToFid.
    val favType = CollectionHomeViewModel.typeToFid(titles.getOrElse(selectedIndex) { "" })
    // A type with no entry in the map yields an empty list, so the grid shows only the add cards.
    val categories = collectionMap[favType].orEmpty()
    // The selectionVersion >= 0 check is always true. It only makes this read selectionVersion, so
    // bumping it recomputes allSelected. An empty category list counts as not all selected.
    val allSelected = selectionVersion >= 0 && categories.isNotEmpty() && categories.all { it.isSelect }
    val closeEdit = CollectionHomeScreenCloseEdit(viewModel, isEditMode)
    // Toggles selection for the whole tab. With 2 of 3 selected, allSelected is false, so all 3
    // become selected. With all 3 selected, all are cleared.
    val selectAll: () -> Unit = {
        val select = !allSelected
        categories.forEach { it.isSelect = select }
        selectionVersion++
    }
    // Sends the fids of the selected categories, which may be an empty list, and then leaves edit
    // mode.
    val delete: () -> Unit = {
        onDeleteCategories(favType, categories.filter { it.isSelect }.map { it.fid })
        closeEdit()
    }

    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // The header toggle leaves edit mode when it is on and turns it on otherwise.
        Header(
            onBack,
            isEditMode.value,
            allSelected,
            showBackButton,
            { if (isEditMode.value) closeEdit() else isEditMode.value = true },
            selectAll,
            delete
        )
        // Tapping the tab that is already selected does nothing. Any other tab leaves edit mode
        // before the index changes and the caller is told.
        HorizontalScrollableTabRow(titles, selectedIndex) { index ->
            if (index != selectedIndex) {
                closeEdit()
                selectedIndex = index
                onTabSelected(index)
            }
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp)
        ) {
            // Keys must be unique. Two categories with the same fid would make the lazy grid
            // throw.
            items(categories, key = { it.fid }) { category ->
                val selected = selectionVersion >= 0 && category.isSelect
                Column(
                    modifier = Modifier
                        .padding(6.dp)
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(if (selected) Color(0xFFDCEBFF) else Color(0xFFF7F7F7))
                        .combinedClickable(
                            onClick = {
                                if (isEditMode.value) {
                                    // The flag lives on the category object and is not Compose
                                    // state, so the bump below is what triggers recomposition.
                                    category.isSelect = !category.isSelect
                                    selectionVersion++
                                } else {
                                    onCategoryClick(category)
                                }
                            },
                            onLongClick = {
                                if (!isEditMode.value) {
                                    // The first long press only enters edit mode. Once in edit
                                    // mode, a long press asks the caller to rename the category.
                                    isEditMode.value = true
                                } else {
                                    onRenameCategory(favType, category.fid)
                                }
                            }
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = category.name ?: "",
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = 6.dp)
                    )
                    Text(text = category.num.toString(), fontSize = 12.sp, color = Color(0xFF999999))
                    // The play text has its own clickable, so a tap on it triggers the play action
                    // and not the card's onClick. It is shown only outside edit mode.
                    if (!isEditMode.value) Text("播放", fontSize = 13.sp, color = Color(0xFF1E6FD9), modifier = Modifier.clickable(onClick = CategoryNormalPlayAction(StartAutoplayAction(category, callbackImpl))).padding(horizontal = 10.dp, vertical = 4.dp))
                }
            }
            item {
                // The add-category card always follows the categories, whatever the tab.
                AddButton(text = "添加收藏夹", onClick = { onAddCategory(favType) }, isEditMode = isEditMode.value)
            }
            // The two extra cards appear only for favType 1. onNewCollection receives the tab
            // index, while the scan card passes favType.
            if (favType == 1) {
                item {
                    AddButton(text = "添加单词本", onClick = { onNewCollection(selectedIndex) }, isEditMode = isEditMode.value)
                }
                item {
                    AddButton("扫码导入", { onScanOrCreate(favType) }, isEditMode.value)
                }
            }
            // Spans all three columns as a full-width row. Outside edit mode it shows the sync
            // text while syncing and an empty string otherwise.
            item(span = { GridItemSpan(maxLineSpan) }) {
                if (!isEditMode.value) SyncInfo(if (syncing) "同步中…" else "")
            }
        }
    }
}
