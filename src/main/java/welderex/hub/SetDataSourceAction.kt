/*
 * A MediaPlayer action that logs the path and focus gain, then sets the path as the data source;
 * focusGain is only logged.
 */
package welderex.hub

import android.media.MediaPlayer
import com.welderex.log.api.WelderexLogApi

class SetDataSourceAction(private val path:String, private val focusGain:Int) : (MediaPlayer) -> Unit {
    override fun invoke(mediaPlayer: MediaPlayer) {
        WelderexLogApi.nLog("DaoAppAudioPlayer->playAudio()->setDataSource() filepath=$path focusGain=$focusGain")
        mediaPlayer.setDataSource(path)
    }
}
