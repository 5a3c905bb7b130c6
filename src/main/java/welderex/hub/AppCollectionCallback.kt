// The collection module's callback into the app: the members AppCollectionCallbackImpl implements.
package welderex.hub

import android.content.Context
import com.welderex.collection.constant.CollectFontEnum
import com.welderex.collection.pojo.FavoriteCategory

interface AppCollectionCallback {
    fun isGtypeUwid(uwid: String): Boolean
    fun matchesDtype(uwid: String?, dtype: String): Boolean
    fun openWordPages(context: Context, uwidAll: String?, uwidCurrent: String?)
    fun openWordSearch(context: Context, uwidAll: String?)
    fun getBrief(): Int
    fun startAutoplay(category: FavoriteCategory)
    fun startDictation(category: FavoriteCategory)
    fun openReviewOrSelection(category: FavoriteCategory)
    fun clearDtype(dtype: String)
    fun getFontMap(): Map<CollectFontEnum, String>
}
