package welderex.hub

import com.welderex.framework.base.AppDispatcherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The home screen's check on resume for a home notice to show: the stored promotions of the home
 * types (the pay server's notice list) that are valid now are shown over the screen.
 */
object HomeNoticeChecker {

    suspend fun check(activity: AppDispatcherActivity) {
        // The lookup may download a banner, so it runs on IO; the views are posted to the UI thread.
        withContext(Dispatchers.IO) {
            PromotionLogic.showAppHomePromotions(activity, null)
        }
    }
}
