// The app's audio player callback: the five playback events its players report.
package welderex.hub

interface AudioListener {
    fun onAudioStart()
    fun onAudioPause()
    fun onAudioStop()
    fun onAudioEnd()
    fun onAudioError()
}
