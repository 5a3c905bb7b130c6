/*
 * Handles a pick from the review reminder's start/end picker: onOptionsSelect checks the order and
 * saves the range. When reminders are on, it reschedules the reminder alarms; it then shows the
 * range and closes the picker. It cancels and sets the same two alarms (same action string,
 * request codes 1 and 2) as ReviewNotifySwitchListener, so a new range replaces the old alarms.
 * With reminders off, it only saves and shows the range.
 */
package welderex.hub

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.TextView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.set.ui.StudyRemindActivity
import cn.telleto.android.digitize.receiver.RemindReceiver
import cn.telleto.android.digitize.repo.notify.NotificationApiConstants
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi

/**
 * The review-time picker's select handler (ObjectDelegateHandler's kind 2): saves the chosen
 * "start-end" range, reschedules the two review reminders and shows the range on the page.
 */
class ReviewTimeSelectHandler(val activity: StudyRemindActivity) : OptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int) {
        // Both indexes point into the same time array, because each second-wheel list is the whole
        // array, so a start after the end is refused while an equal start and end passes. The
        // return comes before dismiss, so the picker stays open for another pick.
        if (options1 > options2) {
            activity.showToast(R.string.start_time_over_end_time)
            return
        }
        val timeOptions = activity.timeOptions
        val notifyTime = timeOptions.value[options1] + "-" + timeOptions.value[options2]
        UserSettings.save("0", "wys_lwddgjyycd_8027", "review_notify_time", notifyTime)
        val context: Context = BaseApplication.getInstance()
        // Saving happens before the try, and the text and dismiss after it, so a failure in
        // scheduling is only logged; the range is still stored and shown.
        try {
            val supportReviewNotify by PrefDelegate("support_review_notify", true)
            if (supportReviewNotify) {
                val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(context, RemindReceiver::class.java)
                intent.action = "cn.telleto.android.digitize.wys_lwddgjyycd_8027.receiver.RemindReceiver.reivew"
                val startPendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE)
                manager.cancel(startPendingIntent)
                val endPendingIntent = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_IMMUTABLE)
                manager.cancel(endPendingIntent)
                val reviewNotifyTime by PrefDelegate(
                    "review_notify_time",
                    context.getString(R.string.default_review_notify_time)
                )
                var startTime = TimeParser.toTodayMillis(reviewNotifyTime.split("-")[0])
                var endTime = TimeParser.toTodayMillis(reviewNotifyTime.split("-")[1])
                val currentTimeMillis = System.currentTimeMillis()
                // Times already passed today are moved to the next day (86400000 ms is 24 hours).
                if (currentTimeMillis >= startTime) {
                    // With "09:00-18:00" picked at 12:00, start moves to tomorrow 09:00 while end
                    // stays today 18:00; at 19:00 both move, and at 08:00 neither does.
                    if (currentTimeMillis >= endTime) {
                        startTime += 86400000L
                        endTime += 86400000L
                    } else {
                        startTime += 86400000L
                    }
                }
                AlarmUtils.setAlarm(BaseApplication.getInstance(), startTime, startPendingIntent)
                AlarmUtils.setAlarm(BaseApplication.getInstance(), endTime, endPendingIntent)
            }
        } catch (e: Exception) {
            WelderexLogApi.error(NotificationApiConstants.TAG.value as String, e.message)
        }
        (activity.findCachedView(R.id.tv_notify_time) as TextView).text = notifyTime
        activity.timePicker?.dismiss()
    }
}
