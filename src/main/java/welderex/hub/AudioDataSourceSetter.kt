/*
 * Sets a MediaPlayer's data source to a byte range of a file descriptor when invoked; focusGain is
 * only logged.
 */
package welderex.hub

import android.media.MediaPlayer
import com.welderex.log.api.WelderexLogApi
import java.io.FileDescriptor

class AudioDataSourceSetter(
    private val focusGain: Int,
    private val offset: Long,
    private val length: Long,
    private val fileDescriptor: FileDescriptor
) :
    Function1<MediaPlayer, Unit> {

    override fun invoke(mplayer: MediaPlayer) {
        WelderexLogApi.nLog("DaoAppAudioPlayer->playAudio()->setDataSource() fd=$fileDescriptor focusGain=$focusGain")
        // Playback reads length bytes starting at offset.
        mplayer.setDataSource(fileDescriptor, offset, length)
    }

}
