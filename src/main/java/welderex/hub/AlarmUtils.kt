// The app's alarm helper: schedules a PendingIntent at a wall-clock time through AlarmManager.
package welderex.hub

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context

object AlarmUtils {
    @JvmStatic
    fun setAlarm(context: Context, triggerAtMillis: Long, operation: PendingIntent?) {
        if (operation == null) return
        val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        manager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation)
    }
}
