// The media notification's channel factory: a low-importance channel, so playback updates make no sound.
package welderex.hub

import android.app.NotificationChannel
import android.app.NotificationManager

object ChannelFactory {
    @JvmStatic
    fun create(id: String, name: CharSequence): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW)
}
