// The media notification's channel group factory: the group the media channel belongs to (API 26+).
package welderex.hub

import android.app.NotificationChannelGroup

object NotificationGroupFactory {
    const val MEDIA_GROUP_ID = "welderex_media_group"

    @JvmStatic
    fun create(name: CharSequence): NotificationChannelGroup = NotificationChannelGroup(MEDIA_GROUP_ID, name)
}
