package welderex.hub

import com.welderex.collection.pojo.FavoriteCategory

/** A category the list actions may act on: one that has a name. */
fun validateCategoryNotEmpty(category: FavoriteCategory?): Boolean = !category?.name.isNullOrEmpty()
