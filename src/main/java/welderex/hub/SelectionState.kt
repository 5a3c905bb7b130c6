/*
 * Callbacks for click, select, edit and delete actions on a favorite category.
 */
package welderex.hub

import com.welderex.collection.pojo.FavoriteCategory

interface SelectionState {
    fun onCategoryClick(fc: FavoriteCategory)
    fun onCategorySelect(fc: FavoriteCategory)
    fun onCategoryEdit(fc: FavoriteCategory)
    fun onCategoryDelete(fc: FavoriteCategory)
}
