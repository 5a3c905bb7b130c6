/*
 * Loads the dialog's collection list from the database off the main thread, hands it to the
 * adapter, then caps the RecyclerView height.
 */
package welderex.hub

import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.telleto.android.digitize.widgets.dialog.DialogAddCollection
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CollectionDataLoader(private val collection: DialogAddCollection) {
    suspend fun load() {
        // Async plus await suspends here until the IO query returns, so the adapter is updated on
        // the caller's dispatcher.
        val data = coroutineScope {
            async(Dispatchers.IO) {
                DBCollectionApi.getCollectionList(collection.collectionType, WelderexAppEnvApi.gtypeId.toString())
            }.await()
        }
        WelderexLogApi.info(collection.logTag, "data.size = " + data.size)
        collection.adapter?.setNewData(data.toMutableList<Any?>())
        // Guards the requireContext call below when the dialog has no context.
        if (collection.context != null) {
            val layoutParams =
                collection.rootView.findViewById<RecyclerView>(R.id.dialog_recycle_view).layoutParams
            // Limit the list to 480dp, otherwise let it wrap its content
            val dpToPx = ScreenUtils.dpToPx(collection.requireContext(), 480f)
            if (layoutParams.height > dpToPx) {
                layoutParams.height = dpToPx
            } else {
                // -2 is WRAP_CONTENT; on a 3x screen 480dp is 1440px, so a 2000px height becomes
                // 1440 while 600px wraps.
                layoutParams.height = -2
            }
            collection.rootView.findViewById<RecyclerView>(R.id.dialog_recycle_view).layoutParams = layoutParams
        }
    }
}
