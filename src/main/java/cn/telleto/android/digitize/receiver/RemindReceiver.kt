/*
 * Handles a recurring reminder broadcast. If the review-notify preference is on, it checks the
 * active study books off the main thread. When any book has reviews due today, it posts one
 * notification with a random tip. It then reschedules the same intent for about a day later. That
 * rescheduling runs directly in onReceive, so it does not wait for the coroutine's check.
 */
package cn.telleto.android.digitize.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.log.api.WelderexLogApi

import welderex.hub.ApplicationHolder
import welderex.hub.BooleanPreference
import welderex.hub.NotifyHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemindReceiver : BroadcastReceiver() {

    companion object {
        private val TAG by lazy { "RemindReceiver" }
    }

    /**
     * An IO-dispatcher scope owned by this receiver instance, so the launched check is not tied to
     * onReceive returning.
     */
    private val scope = CoroutineScope(Dispatchers.IO)


    override fun onReceive(context: Context, intent: Intent) {
        // The preference defaults to true, so reminders stay on until the setting is stored as
        // false.
        val isSupportReviewNotify by BooleanPreference("support_review_notify", true)
        WelderexLogApi.error(TAG, "RemindReceiver:$isSupportReviewNotify")

        if (isSupportReviewNotify) {
            val app = ApplicationHolder.getApplication2()
            var needReview = false
            val actDtypes = DBStudyBookApi.getActiveDtypes()
            scope.launch {
                var bookStatusEntity: StudyBookEntity? = null
                // Stops at the first book with a positive todayReviewCount; a null book is
                // skipped.
                for (dtype in actDtypes!!) {
                    bookStatusEntity = DBStudyBookApi.getStudyBookWithReview(app, dtype!!)
                    if (bookStatusEntity != null && bookStatusEntity.todayReviewCount > 0) {
                        needReview = true
                        break
                    }
                }

                if (needReview) {
                    val tips = app.resources.getStringArray(R.array.array_review_remind_tip)
                    val tip = if (tips.isNotEmpty()) {
                        // Shuffling the indices and taking the first one picks a random tip. The
                        // fallback string is used only when the array is empty.
                        val index = tips.indices.shuffled().first()
                        tips[index]
                    } else {
                        app.getString(R.string.notify_need_review)
                    }

                    // The notification is posted on the main thread. It always uses id 1001, so a
                    // later reminder replaces an earlier one.
                    withContext(Dispatchers.Main) {
                        val appName = app.getString(R.string.app_name)
                        val application = ApplicationHolder.getApplication2()
                        val pi: PendingIntent = PendingIntent.getActivity(
                            application, 0,
                            Intent(application, MainActivity::class.java),
                            PendingIntent.FLAG_IMMUTABLE
                        )
                        NotifyHelper.instance.show(1001, appName, tip, pi)
                        WelderexLogApi.error(TAG, "NotificationApi:$tip")
                    }
                }
            }
        }


        //发送下一次通知
        val date: Long = System.currentTimeMillis() + 24 * 60 * 60 * 1000
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The request code comes from the "id" extra, or 0 if it is absent. FLAG_CANCEL_CURRENT
        // replaces any pending intent with that code, and wrapping the received intent carries its
        // extras to the next firing.
        val intent1 = PendingIntent.getBroadcast(
            context,
            intent.getIntExtra("id", 0),
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        // setWindow lets the system deliver the alarm at any point between date and date plus the
        // "intervalMillis" extra, which defaults to 0.
        am.setWindow(AlarmManager.RTC_WAKEUP, date, intent.getLongExtra("intervalMillis",
            0
        ).toInt().toLong(), intent1)
    }

}
