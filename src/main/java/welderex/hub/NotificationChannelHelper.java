package welderex.hub;

import android.app.NotificationChannel;

public final class NotificationChannelHelper {
    /** The media channel's set-up step: nothing needs preparing before the channel is built (API 26+). */
    public static void prepare() {
    }

    public static void clearLockscreenVisibility(NotificationChannel notificationChannel) {
        // -1 is Notification.VISIBILITY_SECRET, so this channel shows nothing on a secure lock
        // screen.
        notificationChannel.setLockscreenVisibility(-1);
    }
}
