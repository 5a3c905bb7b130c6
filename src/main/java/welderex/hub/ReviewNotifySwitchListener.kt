/*
 * Reacts to the review reminder switch: onCheckedChanged records the state and shows or hides the
 * time row. It then cancels both reminder alarms first, so turning the switch off leaves none and
 * turning it on never stacks a second pair. Only when the switch is on does it read the stored
 * range and turn each end into today's time through todayMillis. The action string and request
 * codes 1 and 2 match those of ReviewTimeSelectHandler, so either class replaces alarms the other
 * set.
 */
package welderex.hub

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.set.ui.StudyRemindActivity
import cn.telleto.android.digitize.receiver.RemindReceiver
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi
import java.util.Calendar

/**
 * Review reminder switch: stores "support_review_notify", shows the time row only while it is on,
 * and sets (on) or cancels (off) the two reminder alarms (request codes 1 and 2, at the start and
 * end of the stored "review_notify_time" range "HH:mm-HH:mm").
 */
class ReviewNotifySwitchListener(private val activity: StudyRemindActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.isSupportReviewNotify = isChecked
        activity.findViewById<LinearLayout>(R.id.ll_notify_time).visibility = if (isChecked) View.VISIBLE else View.GONE
        val context: Context = BaseApplication.getInstance()
        try {
            val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, RemindReceiver::class.java)
            intent.action = "cn.telleto.android.digitize.wys_lwddgjyycd_8027.receiver.RemindReceiver.reivew"
            // A PendingIntent matches an earlier one by request code and intent (action and
            // component), so these two reach the alarms set on an earlier pass and cancel them.
            val startPendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE)
            manager.cancel(startPendingIntent)
            val endPendingIntent = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_IMMUTABLE)
            manager.cancel(endPendingIntent)
            // Off stops here with both alarms cancelled.
            if (!isChecked) return
            val reviewNotifyTime: String by DbPreference(
                "review_notify_time",
                context.getString(R.string.default_review_notify_time)
            )
            // A range without a "-" throws on index 1, and a part that is not a number throws
            // inside todayMillis; both end in the catch below, after the alarms were already
            // cancelled.
            var startTime = todayMillis(reviewNotifyTime.split("-")[0])
            var endTime = todayMillis(reviewNotifyTime.split("-")[1])
            val currentTimeMillis = System.currentTimeMillis()
            // Times already passed today move to the next day.
            if (currentTimeMillis >= startTime) {
                // End is checked only once start has passed: with "08:00-20:00" at 12:00, start
                // moves to tomorrow 08:00 and end stays today 20:00; at 21:00 both move to
                // tomorrow.
                startTime += 86400000L
                if (currentTimeMillis >= endTime) endTime += 86400000L
            }
            AlarmUtils.setAlarm(context, startTime, startPendingIntent)
            AlarmUtils.setAlarm(context, endTime, endPendingIntent)
        } catch (e: Exception) {
            WelderexLogApi.error("ReviewNotifySwitchListener", e.message)
        }
    }

    /** Today's time of an "HH:mm" string, in milliseconds. */
    private fun todayMillis(hhmm: String): Long {
        // The minute is 0 when there is no colon, so "7" gives today 07:00:00.000; seconds and
        // milliseconds are zeroed.
        val parts = hhmm.trim().split(":")
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, parts[0].toInt())
            set(Calendar.MINUTE, parts.getOrNull(1)?.toInt() ?: 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }
}
