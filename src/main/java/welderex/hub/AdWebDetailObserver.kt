/*
 * Reacts to a request result for the ad web detail screen. When state is 1 it stores any returned
 * data as JSON in the activity's view model and usually loads the detail page. For any other state
 * it calls showState with its second flag set.
 */
package welderex.hub

import androidx.lifecycle.Observer
import cn.telleto.android.digitize.module.auth.ui.AdWebDetailActivity
import cn.telleto.android.digitize.pojo.BaseRequestBean
import org.json.JSONObject

class AdWebDetailObserver(
    private val activity: AdWebDetailActivity,
    private val pageTag: String
) : Observer<BaseRequestBean> {

    override fun onChanged(value: BaseRequestBean) {
        if (value.state == 1) {
            // sdata is stored only when its string form is non-empty. Otherwise the view model
            // keeps whatever data it already held.
            if (!value.sdata?.toString().isNullOrEmpty()) {
                val detailInfo = JSONObject(value.sdata.toString())
                activity.viewModel.data = detailInfo
            }
            // For the hongbaopages tag, the page loads only if the view model holds a non-empty
            // JSON object. Otherwise showState is called with its third flag set.
            if ("hongbaopages" == pageTag) {
                var isShareApp = false
                if (activity.viewModel.data != null && activity.viewModel.data?.length() != 0) {
                    isShareApp = true
                }
                if (isShareApp) {
                    AdWebDetailActivity.loadDetailPage(activity)
                    return
                }
                activity.showState(false, false, true, false)
                return
            }
            AdWebDetailActivity.loadDetailPage(activity)
            return
        }
        activity.showState(false, true, false, false)
    }
}
