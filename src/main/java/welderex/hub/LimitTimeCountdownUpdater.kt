/*
 * Refreshes the limited-time purchase screen for one remaining-seconds value. It formats the value
 * once, puts it into the coupon text as HTML, and fills the hour, minute and second fields while
 * the countdown-end panel is visible. Below PromotionHub's lead threshold, it also asks the
 * activity to show its reminder.
 */
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import androidx.core.view.isVisible
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.ui.activity.AppLimitTimePurchaseActivity

class LimitTimeCountdownUpdater(
    private val remainingSeconds: Long,
    private val activity: AppLimitTimePurchaseActivity
) {

    fun update() {
        val formattedTime = WelderexAppEnvApi.secondToTime(remainingSeconds.toInt())
        with(activity.binding) {
            couponLeftTime.text = WelderexAppStringApi.text2Html(
                activity.getString(R.string.hub_limit_time_purchase_coupon_left_time, formattedTime)
            )
            if (contentDialogBodyCountdownEnd.isVisible) {
                val timeParts = formattedTime.split(":")
                // Two parts are read as minutes and seconds with hours forced to 00, so "05:30"
                // gives 00, 05 and 30; any other part count leaves the fields unchanged.
                if (timeParts.size == 2) {
                    hours.text = "00"
                    minutes.text = timeParts[0]
                    seconds.text = timeParts[1]
                } else if (timeParts.size == 3) {
                    hours.text = timeParts[0]
                    minutes.text = timeParts[1]
                    seconds.text = timeParts[2]
                }
            }
        }
        // This is checked on every update, so the reminder request repeats while the time stays
        // below the threshold.
        if (remainingSeconds < PromotionHub.reminderLeadSeconds) {
            activity.showCountdownReminder()
        }
    }
}
