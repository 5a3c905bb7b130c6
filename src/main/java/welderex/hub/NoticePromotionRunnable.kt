// The app's image promotion of the notice slot: what PromotionHub posts to the UI thread to show it.
package welderex.hub

import android.view.View
import android.view.ViewGroup
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.db.pojo.AppPromotionInfo

/** Shows the notice (image) promotion [info] in [container]. */
class NoticePromotionRunnable(
    private val info: AppPromotionInfo,
    private val container: ViewGroup,
    private val activity: AppDispatcherActivity,
    private val handle: ((View?, AppPromotionInfo) -> Unit)?
) : Runnable {
    override fun run() = PromotionViews.showIn(container, activity, info, handle)
}
