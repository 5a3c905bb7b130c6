// The app's quick-search notification (a lasting notification that opens the floating search): the members its callers use.
package welderex.hub

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import cn.telleto.android.digitize.module.base.FloatingSearchActivity

/** Shows or removes the ongoing notification whose tap opens [FloatingSearchActivity]. */
object QuickSearchNotifier {
    private const val CHANNEL_ID = "quick_search"
    private const val NOTIFICATION_ID = 1074

    @JvmStatic
    fun setEnabled(context: Context, enabled: Boolean) {
        val manager = NotificationManagerCompat.from(context)
        if (!enabled) {
            manager.cancel(NOTIFICATION_ID)
            return
        }
        val label = context.applicationInfo.loadLabel(context.packageManager).toString()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, label, NotificationManager.IMPORTANCE_LOW)
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        val intent = Intent(context, FloatingSearchActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("extra_key_page_mode", 49)
        val pending = PendingIntent.getActivity(
            context, NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_search)
            .setContentTitle(label)
            .setOngoing(true)
            .setContentIntent(pending)
            .build()
        try {
            manager.notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            // Notifications are not permitted; the quick search stays reachable in the app.
        }
    }
}
