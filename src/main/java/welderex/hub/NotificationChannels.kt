// The app's notification channel ids: the members its callers use.
package welderex.hub

object NotificationChannels {
    /** Channel of the media playback notification. */
    const val MEDIA_CHANNEL_ID = "welderex_media_channel"
}
