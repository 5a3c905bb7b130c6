/*
 * Casts the single argument to FavoriteCategory and passes it to block; any other type throws
 * ClassCastException.
 */
package welderex.hub

import com.welderex.collection.pojo.FavoriteCategory
import kotlin.jvm.internal.Lambda

class FavoriteCategoryCallback(private val block: (FavoriteCategory) -> Unit) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(category: Any?) {
        (category as FavoriteCategory).also(block)
    }
}
