/*
 * Refreshes the feedback alert icon on the Mine tab. It reads the new-feedback count on the IO
 * dispatcher, then switches to the main thread to show the icon when the count is above zero and
 * hide it otherwise.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.databinding.FragmentTabMineBinding
import cn.telleto.android.digitize.module.home.fragment.HomeTabMineFragment
import com.welderex.policy.api.WelderexUserPolicyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackBadgeRefresher(private val fragment: HomeTabMineFragment) {

    suspend fun refresh() {
        val hasNewFeedback =
            withContext(Dispatchers.IO) { WelderexUserPolicyApi.getNewFeedbackCount() } > 0
        withContext(Dispatchers.Main) {
            (fragment.binding as FragmentTabMineBinding).icFeedbackAlert.visibility =
                if (hasNewFeedback) View.VISIBLE else View.GONE
        }
    }

}
