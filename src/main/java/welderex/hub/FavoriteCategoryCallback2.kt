/*
 * A no-argument callback that passes the category to the listener's onRename only when
 * validateCategoryNotEmpty accepts it.
 */
package welderex.hub

import com.welderex.collection.pojo.FavoriteCategory

class FavoriteCategoryCallback2(val category: FavoriteCategory, val listener: FavoriteCategoryListener?) : Function0<Unit> {
    override operator fun invoke() {
        if (validateCategoryNotEmpty(category)) {
            listener?.onRename(category)
        }
    }

}
