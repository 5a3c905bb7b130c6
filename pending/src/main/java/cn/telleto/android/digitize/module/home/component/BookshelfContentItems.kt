/*
 * Helpers for bookshelf categories: one flips a section's expanded flag on the view model, and one
 * renders a category section along with the ids of books the user has already added.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory.Book

internal fun ReadModuleViewModel.toggleSection(category: ReadTraningBookCategory) {
    // A missing entry counts as collapsed, so the first toggle sets it to true.
    sectionExpanded[category.name] = sectionExpanded[category.name] != true
}

@Composable
internal fun BookshelfCategoryItem(
    category: ReadTraningBookCategory,
    onBookClick: (Book) -> Unit,
    addedBooks: State<List<Book>?>
) {
    val currentBooks by addedBooks
    // A null book list gives an empty id set.
    val userAddedIds = currentBooks?.map { it.id }?.toSet() ?: emptySet()
    CategorySection(
        category = category,
        onBookClick = onBookClick,
        isInShelf = false,
        userAddedBookIds = userAddedIds
    )
}
