/*
 * Callbacks reporting audio playback changes: start, pause, stop, end and error.
 */
package welderex.hub

interface AudioPlaybackListener  {
    fun onAudioEnd()
    fun onAudioPause()
    fun onAudioStart()
    fun onAudioStop()
    fun onAudioError()
}
