/*
 * Renders the bookshelf as a vertical list of categories taken from the view model, and also
 * defines a top-bar preview. Categories come from a collected flow, expansion flags from the view
 * model's map keyed by category name, and the user's added books from a state value. When there is
 * exactly one category, a dedicated item builder draws it; otherwise each category becomes an
 * expandable grid section that marks the user's added books by id.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory

@Composable
fun BookshelfContent(viewModel: ReadModuleViewModel, onBookClick: (ReadTraningBookCategory.Book) -> Unit) {
    // Collecting the flow here makes the list recompose whenever the category list emits.
    val categories by viewModel.currentCategories.collectAsState()
    val expandedMap = viewModel.sectionExpanded
    val addedBooks by viewModel.bookList

    LazyColumn(
        modifier = Modifier.background(Color(0xFFF7F7F7)),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // 只有 1 个分类时使用单独的列表项
        if (categories.size == 1) {
            items(
                count = categories.size,
                key = null,
                contentType = { null },
                itemContent = singleCategoryItem(categories, onBookClick, addedBooks),
            )
        } else {
            items(
                count = categories.size,
                key = null,
                contentType = { null }
            ) { index ->
                val cat = categories[index]
                // A category name missing from the map, or mapped to anything but true, is drawn
                // collapsed.
                val isExpanded = expandedMap[cat.name] == true
                val onToggle = categoryToggle(viewModel, cat)

                // A null book list gives an empty id set, so no book is marked as added; books
                // with ids 3 and 7 give {3, 7}.
                val addedIds = addedBooks?.map { it.id }?.toSet() ?: emptySet()
                // Sections in the multi-category branch always use the vertical grid layout.
                CategorySection(
                    category = cat,
                    isExpanded = isExpanded,
                    onToggle = onToggle,
                    onBookClick = onBookClick,
                    useVerticalGrid = true,
                    userAddedIds = addedIds,
                )
            }
        }
    }
}

@Composable
private fun PreviewBookshelfTopBar_Normal() {
    // Shows the bar outside selection: zero selected, every action a no-op and batch unbind
    // hidden.
    BookshelfTopBar(
        selectCount = 0,
        onExitSelectMode = {},
        onDeleteSelected = {},
        onMoveSelected = {},
        onFavoriteSelected = {},
        onUnfavoriteSelected = {},
        onSelectAll = {},
        onSearchClick = {},
        showBatchUnbindButton = false
    )
}
