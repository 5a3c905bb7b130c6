/*
 * A click handler for a promotion view. It logs the click with the promotion's nid, increments the
 * stored click count and tracks an analytics event keyed by the nid. It then passes the click to
 * PromotionHub with the activity, the result view and the optional callback.
 */
package welderex.hub

import android.view.View
import android.widget.TextView
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.db.pojo.AppPromotionInfo
import com.welderex.log.api.WelderexLogApi

class PromotionClickAction(
    val promotionInfo: AppPromotionInfo,
    val activity: AppDispatcherActivity,
    val resultView: TextView,
    val clickCallback: ((View?, AppPromotionInfo) -> Unit)?,
) : (View) -> Unit {
    override fun invoke(it: View) {
        WelderexLogApi.nLog("${PromotionHub.TAG}->updatePromotionClickTimes() nid=${promotionInfo.nid}")
        OperationAdDao.incrementClickCount(promotionInfo.nid)
        // A null nid is tracked as an empty string.
        AnalyticsKeys.instance().track(promotionInfo.nid ?: "", "app_04_")
        PromotionHub.handlePromotionClick(activity, resultView, promotionInfo, clickCallback)
    }
}
