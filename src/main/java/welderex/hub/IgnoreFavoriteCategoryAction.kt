/*
 * A singleton FavoriteCategory callback whose invoke ignores its argument and does nothing.
 */
package welderex.hub

import com.welderex.collection.pojo.FavoriteCategory
import kotlin.jvm.internal.Lambda

public object IgnoreFavoriteCategoryAction :
    Lambda<Unit>(1),
    (FavoriteCategory) -> Unit {
    public override operator fun invoke(category: FavoriteCategory) {
    }
}
