// The app's RefreshPromotionTask: the worker-thread task that asks the pay server again for the promotion list once the purchase dialog closes.
package welderex.hub

import com.welderex.log.api.WelderexLogApi

/** [foreground] says whether a page resume asked for it (as AppBaseFragment.refreshPromotion's flag); a closing dialog passes false. */
class RefreshPromotionTask(private val foreground: Boolean) : () -> Unit {
    override fun invoke() {
        WelderexLogApi.debug(PromotionHub.TAG, "RefreshPromotionTask foreground=$foreground")
        PromotionHub.requestPromotions2()
    }
}
