// The app's SpeechListener: Callbacks of speech recognition and evaluation. Each has an empty default, so a listener overrides only what it needs.
package welderex.hub

interface SpeechListener {
    fun onBeginningOfSpeech() {}

    fun onEndOfSpeech() {}

    /** [error] is the recognizer's error code. */
    fun onError(error: Int) {}

    /** Input level while listening. */
    fun onSpeechVolumeChanged(volume: Double) {}

    /** Text recognised so far, with its score when the engine gives one. */
    fun onSpeechPartialResults(result: String?, score: Int?) {}

    /** Final text (or evaluation result), with its score when the engine gives one. */
    fun onSpeechRecognizerResult(result: String?, score: Int?) {}
}
