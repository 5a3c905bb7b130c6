// The media notification's channel badge setting: no launcher badge.
package welderex.hub

import android.app.NotificationChannel

object ChannelBadgeSettings {
    @JvmStatic
    fun configure(channel: NotificationChannel) = channel.setShowBadge(false)
}
