package welderex.hub

import android.app.NotificationManager
import android.content.Context

/** Gives the system NotificationManager of [updater]'s context, or null where there is none. */
internal class NotificationManagerProvider(private val updater: NotificationUpdater) : () -> NotificationManager? {
    override fun invoke(): NotificationManager? =
        updater.context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
}
