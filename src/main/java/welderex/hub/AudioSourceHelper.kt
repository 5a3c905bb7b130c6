// The app's local-audio starter: plays a stored sound file through the view model's player.
package welderex.hub

import com.welderex.asr.dao.player.AudioPlayer

object AudioSourceHelper {
    @JvmStatic
    fun setSource(player: AudioPlayer, path: String?) {
        if (path.isNullOrEmpty()) return
        player.playAudio2(path)
    }
}
