// The app's second home promotion popup: what PromotionHub posts to the UI thread to show it.
package welderex.hub

import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.db.pojo.AppPromotionInfo

/** Shows promotion [info] as a popup over [activity]; [kind] is the slot it comes from. */
class PromotionInfoRunnable(
    private val kind: Int,
    private val info: AppPromotionInfo,
    private val activity: AppDispatcherActivity
) : Runnable {
    override fun run() = PromotionViews.showPopup(activity, info, null)
}
