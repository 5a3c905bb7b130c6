/*
 * Opens the category through the listener only when validateCategoryNotEmpty passes; a null
 * listener makes the click do nothing.
 */
package welderex.hub

import com.welderex.collection.pojo.FavoriteCategory

class ClickFavoriteCategoryAction(
    private val category: FavoriteCategory,
    private val listener: FavoriteCategoryListener?,
) : () -> Unit {
    override fun invoke() {
        if (validateCategoryNotEmpty(category)) {
            listener?.onOpen(category)
        }
    }
}
