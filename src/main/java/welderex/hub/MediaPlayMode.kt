// The app's media play mode: whether the media client plays in the foreground or in the background.
package welderex.hub

enum class MediaPlayMode {
    MEDIA_PLAY_MODE_FOREGROUND,
    MEDIA_PLAY_MODE_BACKGROUND
}
