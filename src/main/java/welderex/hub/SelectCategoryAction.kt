/*
 * Passes the category to the listener's onMove only when validateCategoryNotEmpty accepts it; with
 * no listener nothing happens.
 */
package welderex.hub

import com.welderex.collection.pojo.FavoriteCategory

class SelectCategoryAction(
    private val category: FavoriteCategory,
    private val listener: FavoriteCategoryListener?
) : () -> Unit {
    override fun invoke() {
        if (validateCategoryNotEmpty(category)) {
            listener?.onMove(category)
        }
    }
}
