// The app's home promotion popup: what PromotionHub posts to the UI thread to show it.
package welderex.hub

import android.view.View
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.db.pojo.AppPromotionInfo

/** Shows the home promotion [info] as a popup over [activity]. */
class HomePromotionRunnable(
    private val info: AppPromotionInfo,
    private val activity: AppDispatcherActivity,
    private val handle: ((View?, AppPromotionInfo) -> Unit)?
) : Runnable {
    override fun run() = PromotionViews.showPopup(activity, info, handle)
}
