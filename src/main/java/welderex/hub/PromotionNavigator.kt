/*
 * Opens the promotion list screen from a dispatcher activity, first clearing PromotionHub's extra
 * handler so the list starts without one.
 */
package welderex.hub

import android.content.Intent
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.operation.widget.AppPromotionListActivity

object PromotionNavigator {

    object Launcher {
        fun openPromotionList(activity: AppDispatcherActivity) {
            PromotionHub.promotionExtraHandler = null
            activity.startActivity(Intent(activity, AppPromotionListActivity::class.java))
        }
    }

    private val TAG by lazy { Launcher::class.java.simpleName }
}
