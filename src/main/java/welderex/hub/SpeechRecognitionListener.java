/*
 * Callbacks for speech recognition: speech start and end, error codes, volume changes, and partial
 * and final text, each with a nullable code.
 */
package welderex.hub;

public interface SpeechRecognitionListener {
    void onBeginningOfSpeech();

    void onEndOfSpeech();

    void onError(int errorCode);

    void onSpeechPartialResults(String text, Integer code);

    void onSpeechRecognizerResult(String text, Integer code);

    void onSpeechVolumeChanged(double volume);
}
