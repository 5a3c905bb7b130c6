// The app's banner promotions of a second-level page: what PromotionHub posts to the UI thread to show them.
package welderex.hub

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.db.pojo.AppPromotionInfo

/**
 * Shows the banners of [promotions] one under another in [container]; [extraView] is shown with
 * them. An empty list leaves both as the reset before left them (empty and hidden).
 */
class PromotionBannerRunnable(
    private val promotions: List<AppPromotionInfo>,
    private val activity: AppDispatcherActivity,
    private val container: ViewGroup,
    private val extraView: View?,
    private val handle: ((View?, AppPromotionInfo) -> Unit)?,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (activity.isFinishing || promotions.isEmpty()) return
        container.removeAllViews()
        val column = LinearLayout(activity)
        column.orientation = LinearLayout.VERTICAL
        promotions.forEach {
            column.addView(
                PromotionViews.bannerView(activity, it, handle),
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
        container.addView(column, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        container.visibility = View.VISIBLE
        extraView?.visibility = View.VISIBLE
    }
}
