/*
 * Implements four unrelated callback interfaces in one object that forwards each callback to the
 * target given at construction. Only attachCompleter looks at type; every other callback casts
 * target to one fixed class, so target must match the interface the instance is registered under.
 * onOptionsSelect is the largest path: it checks the chosen time range, saves it, re-creates the
 * start and end reminder alarms when reminders are enabled, and then updates the activity's label
 * and closes its picker.
 */
package welderex.hub

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.set.ui.StudyRemindActivity
import cn.telleto.android.digitize.receiver.RemindReceiver
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.aliyun.player.IPlayer
import com.welderex.log.api.WelderexLogApi
import com.welderex.media.player.WelderexVideoPlayer
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.sharedpreferences.Messages

class ObjectDelegateHandler : CallbackToFutureAdapter.Resolver<Any?>, OptionsSelectListener,
    IPlayer.OnSeekCompleteListener, BasicMessageChannel.MessageHandler<Any?> {
    /**
     * Chooses the attachCompleter branch: 0 treats target as a Camera2CameraControl, and any other
     * value treats it as a YuvToJpegProcessor.
     */
    val type: Int
    /**
     * Cast to a different class in each callback; a mismatched target throws ClassCastException at
     * the cast.
     */
    val target: Any

    constructor(target: Any, type: Int) : super() {
        this.type = type
        this.target = target
    }

    override fun attachCompleter(arg1: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (this.type) {
            0 -> return Camera2CameraControl.h(target as Camera2CameraControl, arg1)
        }
        return YuvToJpegProcessor.a(target as YuvToJpegProcessor, arg1)
    }

    /**
     * options1 and options2 are indexes into timeOptions.value for the start and end; equal
     * indexes are accepted.
     */
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int) {
        val activity = target as StudyRemindActivity
        // A start after the end only shows a toast: nothing is saved, no alarms change, and the
        // picker stays open.
        if (options1 > options2) {
            activity.showToast(R.string.start_time_over_end_time)
        } else {
            val timeOptions = activity.timeOptions
            // The two entries are joined with "-", and that same separator is used to split the
            // stored value back into start and end further down.
            val notifyTime = timeOptions.value[options1] + "-" + timeOptions.value[options2]
            UserSettings.save("0", "wys_lwddgjyycd_8027", "review_notify_time", notifyTime)
            val context: Context = BaseApplication.getInstance()
            try {
                // Alarms are touched only when support_review_notify is true, and it defaults to
                // true when unset.
                val supportReviewNotify by PrefDelegate("support_review_notify", true)
                if (supportReviewNotify) {
                    val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val intent = Intent(context, RemindReceiver::class.java)
                    intent.action = "cn.telleto.android.digitize.wys_lwddgjyycd_8027.receiver.RemindReceiver.reivew"
                    // Request codes 1 and 2 with the same intent keep the start and end broadcasts
                    // apart; cancelling both first stops old alarms from firing next to the new
                    // ones.
                    val startPendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE)
                    manager.cancel(startPendingIntent)
                    val endPendingIntent = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_IMMUTABLE)
                    manager.cancel(endPendingIntent)
                    // Read back from preferences, with the default_review_notify_time string used
                    // as the fallback.
                    val reviewNotifyTime by PrefDelegate(
                        "review_notify_time",
                        context.getString(R.string.default_review_notify_time)
                    )
                    // Part 0 of the split is the start and part 1 is the end, each turned into
                    // today's clock time in millis.
                    var startTime = TimeUtils.toTodayMillis(reviewNotifyTime.split("-")[0])
                    var endTime = TimeUtils.toTodayMillis(reviewNotifyTime.split("-")[1])
                    val currentTimeMillis = System.currentTimeMillis()
                    // Times already passed today are moved to the next day
                    if (currentTimeMillis >= startTime) {
                        // 86400000 ms is one day. At 22:00 with a 08:00-21:00 range, both times
                        // move to tomorrow. At 12:00, only the start moves, and the end stays at
                        // 21:00 today.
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
                // Failures are only logged, so the label update and picker dismissal below still
                // run.
                WelderexLogApi.error(ReviewRemindHelper.TAG, e.message)
            }
            (activity.findCachedView(R.id.tv_notify_time) as TextView).text = notifyTime
            // timePicker may be null, in which case nothing is dismissed.
            activity.timePicker?.dismiss()
        }
    }

    /**
     * Forwards the message and reply with the target cast to Messages.SharedPreferencesApi.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        io.flutter.plugins.sharedpreferences.a.i(target as Messages.SharedPreferencesApi, message, reply)
    }

    /**
     * Forwards the seek completion with the target cast to WelderexVideoPlayer.
     */
    override fun onSeekComplete() {
        return WelderexVideoPlayer.e(target as WelderexVideoPlayer)
    }
}
