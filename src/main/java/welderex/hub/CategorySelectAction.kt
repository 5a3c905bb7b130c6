/*
 * Calls the listener's onDelete with the category only when validateCategoryNotEmpty returns true.
 * A null listener makes this a no-op.
 */
package welderex.hub

import com.welderex.collection.pojo.FavoriteCategory

internal class CategorySelectAction(
    private val category: FavoriteCategory,
    private val callback: FavoriteCategoryListener?,
) : () -> Unit {
    override fun invoke() {
        val c = category
        if (validateCategoryNotEmpty(c)) {
            callback?.onDelete(category)
        }
    }
}
