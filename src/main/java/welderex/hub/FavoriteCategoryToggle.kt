/*
 * Turns a (fid, checked) callback into a Boolean handler bound to one category's fid.
 */
package welderex.hub

import com.welderex.collection.pojo.FavoriteCategory

class FavoriteCategoryToggle(
    val onToggle: (Int, Boolean) -> Unit,
    val category: FavoriteCategory,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onToggle(category.fid, checked)
    }

}
