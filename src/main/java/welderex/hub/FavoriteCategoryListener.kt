package welderex.hub

import com.welderex.collection.pojo.FavoriteCategory

/** Actions on a collection category cell: open, rename, move, delete. */
interface FavoriteCategoryListener {
    fun onOpen(category: FavoriteCategory)

    fun onRename(category: FavoriteCategory)

    fun onMove(category: FavoriteCategory)

    fun onDelete(category: FavoriteCategory)
}
