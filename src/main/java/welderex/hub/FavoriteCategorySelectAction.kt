/*
 * Passes the captured favorite category's fid to the selection callback when invoked.
 */
package welderex.hub

import com.welderex.collection.pojo.FavoriteCategory

class FavoriteCategorySelectAction(val onFidSelected: (Int?) -> Unit, val item: FavoriteCategory) : () -> Unit {
    override fun invoke() {
        onFidSelected(item.fid)
    }
}
