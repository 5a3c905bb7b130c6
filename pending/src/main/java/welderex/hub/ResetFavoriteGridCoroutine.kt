package welderex.hub

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welderex.collection.pojo.FavoriteCategory

/**
 * Replaces the shown favorite categories with [favorites] and scrolls the grid back to the top.
 */
public suspend fun resetFavoriteGrid(
    favoriteCategories: SnapshotStateList<FavoriteCategory>,
    favorites: List<FavoriteCategory>,
    uiState: FavoriteCategoryUiState,
) {
    // Step 1: Clear the existing list
    favoriteCategories.clear()

    // Step 2: Add all new favorite categories
    favoriteCategories.addAll(favorites)

    // Step 3: Scroll grid to top
    uiState.gridState.scrollToItem(index = 0, scrollOffset = 0)
}
