/*
 * Refreshes two indicators on the home study fragment. It first loads collection lists of types 1
 * and 5 into the caller's destination list on the IO dispatcher, and checks a stored red-point
 * flag for each category. It then shows the collection red point only while the fragment is added
 * and visible. Finally it shows the menu alert when the fragment's homeQuickSearchSettingAlert is
 * false or feedback has new messages.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.databinding.FragmentHomeMainStudyBinding
import cn.telleto.android.digitize.module.home.ui.HomeMainStudyFragment
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.framework.api.WelderexAppFeedbackApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class HomeMenuAlertUpdater(
    private val fragment: HomeMainStudyFragment,
    private val destination: MutableList<FavoriteCategory>,
) {
    suspend fun update(scope: CoroutineScope) {
        val redPointDeferred = scope.async<Boolean?>(Dispatchers.IO) {
            val filtered = DBCollectionApi
                .getCollectionList(1, "8207") as MutableList<FavoriteCategory>
            val extra = DBCollectionApi
                .getCollectionList(5, "8207") as MutableList<FavoriteCategory>
            // Items are appended, not replaced, so calling update twice with the same list adds
            // the categories again.
            destination.addAll(filtered)
            destination.addAll(extra)
            // True as soon as one collected item still carries a red point, otherwise null
            for (category in destination) {
                // Each category has its own preference key built from its fid, defaulting to
                // false.
                val redPoint: Boolean by Preferences("red_point_collection_item_fid_" + category.fid, false)
                if (redPoint) {
                    return@async true
                }
            }
            null
        }
        val hasRedPoint: Boolean? = redPointDeferred.await()

        if (fragment.isAdded && fragment.isVisible) {
            val binding = fragment.getBinding() as FragmentHomeMainStudyBinding
            binding.includeReferenceBookBd.collectRedPointImage.visibility =
                if (hasRedPoint == true) View.VISIBLE else View.GONE
        }

        val iv = (fragment.getBinding() as FragmentHomeMainStudyBinding).ivHomeMenuAlert
        val shouldShow = withContext(Dispatchers.IO) {
            val isEnabled = fragment.homeQuickSearchSettingAlert
            (!isEnabled) || WelderexAppFeedbackApi.getNewMessageCount() > 0
        }
        iv.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }
}
