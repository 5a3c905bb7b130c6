package welderex.hub;

import android.app.NotificationChannel;

public final class NotificationChannelHelper {
    public static void clearLockscreenVisibility(NotificationChannel notificationChannel) {
        // -1 is Notification.VISIBILITY_SECRET, so this channel shows nothing on a secure lock
        // screen.
        notificationChannel.setLockscreenVisibility(-1);
    }
}
