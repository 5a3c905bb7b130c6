// The media notification's channel settings: no sound.
package welderex.hub

import android.app.NotificationChannel

object ChannelSettings {
    @JvmStatic
    fun configure(channel: NotificationChannel) = channel.setSound(null, null)
}
