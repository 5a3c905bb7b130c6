// The app's NotifyHelper: posts the app's plain reminder notifications.
package welderex.hub

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * The private constructor leaves the companion's lazy instance as the only way to get a helper.
 */
class NotifyHelper private constructor() {

    /** Posts notification [id] with [title] and [text]; a tap runs [intent]. */
    fun show(id: Int, title: String, text: String, intent: PendingIntent?) {
        val context = ApplicationHolder.getApplication2()
        // Channels exist only from API 26; recreating an existing id is allowed and only renames
        // the channel, here to the latest title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT)
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        // Auto-cancel removes the reminder once tapped; a null intent leaves a tap with nothing to
        // run.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.app_icon)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(intent)
            .build()
        try {
            // Posting with an id already shown replaces that notification.
            NotificationManagerCompat.from(context).notify(id, notification)
        } catch (e: SecurityException) {
            // Notifications are not permitted; the reminder is dropped.
        }
    }

    companion object {
        private const val CHANNEL_ID = "review_remind"

        /**
         * Built on first access; Kotlin's lazy is synchronized by default, so threads share one
         * instance.
         */
        @JvmStatic
        val instance: NotifyHelper by lazy { NotifyHelper() }
    }
}
