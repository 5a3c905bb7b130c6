package welderex.hub

import android.media.AudioManager

/** Plays a recorded audio file through the app's audio player. */
object AudioFileHelper {
    /** Plays [path] from the start, with the transient audio focus the app's other plays take (2). */
    @JvmStatic
    fun playFile(player: AudioPlayer, path: String?) = player.play(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, path)
}
