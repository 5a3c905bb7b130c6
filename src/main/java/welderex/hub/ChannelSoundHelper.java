/*
 * Sets a notification channel's sound to the given URI, passing no audio attributes.
 */
package welderex.hub;

import android.app.NotificationChannel;
import android.net.Uri;

public final class ChannelSoundHelper {
    public static void setChannelSound(NotificationChannel notificationChannel, Uri uri) {
        notificationChannel.setSound(uri, null);
    }
}
