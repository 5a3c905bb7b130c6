// The app's notification helper: posts the lasting notifications of the clipboard and quick search.
package welderex.hub

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

object NotificationHelper {
    private const val CHANNEL_ID = "quick_search"

    /** The system notification manager, or null where the context gives none. */
    @JvmStatic
    val notificationManager: NotificationManager?
        get() = ApplicationHolder.getApplication2().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    /** Posts the ongoing notification [id] with [title] and [text]; a tap runs [intent]. */
    @JvmStatic
    fun showNotification(id: Int, title: String, text: String, intent: PendingIntent?) {
        val manager = notificationManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(ApplicationHolder.getApplication2(), CHANNEL_ID)
            .setSmallIcon(R.mipmap.app_icon)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(true)
            .setContentIntent(intent)
            .build()
        try {
            manager.notify(id, notification)
        } catch (e: SecurityException) {
            // Notifications are not permitted; the switch stays reachable in the settings.
        }
    }
}
