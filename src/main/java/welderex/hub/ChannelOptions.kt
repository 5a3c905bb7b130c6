// The media notification's channel options: no vibration and no light.
package welderex.hub

import android.app.NotificationChannel

object ChannelOptions {
    @JvmStatic
    fun configure(channel: NotificationChannel) {
        channel.enableVibration(false)
        channel.enableLights(false)
    }
}
