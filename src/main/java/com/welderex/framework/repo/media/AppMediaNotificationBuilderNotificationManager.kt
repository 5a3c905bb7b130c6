/*
 * Looks up the notification service from the builder's context on every call. The as? cast yields
 * null instead of throwing when the service is missing or has another type.
 */
package com.welderex.framework.repo.media

import android.app.NotificationManager
import android.content.Context

class AppMediaNotificationBuilderNotificationManager(
    private val builder: AppMediaNotificationBuilder
) : () -> NotificationManager? {
    override fun invoke(): NotificationManager? {
        return builder.context.getSystemService(Context.NOTIFICATION_SERVICE)
                as? NotificationManager
    }

}
