// The app's SpeechVolumeListener: Callbacks of the MP3 voice recorder: start and end of speech, the input level while recording, and the finished file.
package welderex.hub

interface SpeechVolumeListener {
    fun onBeginningOfSpeech()

    fun onEndOfSpeech()

    /** Input level of the last recorded buffer. */
    fun onSpeechVolumeChanged(volume: Double)

    /** The recording is finished and saved at [recordPath]. */
    fun onRecordComplete2(recordPath: String)
}
