/*
 * Declares callbacks for a media source change and for a prepared MediaPlayer.
 */
package welderex.hub

import android.media.MediaPlayer

interface MediaPlayerListener {
    fun onSourceChanged(newSource: MediaSource)
    fun onPrepared(newlyPreparedMp: MediaPlayer)
}
