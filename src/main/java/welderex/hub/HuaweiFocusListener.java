package welderex.hub;

import com.welderex.asr.dao.huawei.HuaweiSpeechRecognizer;

/**
 * The Huawei recognizer's audio-focus listener (the job of ActionDispatcher kind 9): losing focus
 * stops the recognition; regaining it does nothing.
 */
public final class HuaweiFocusListener implements Pausable {
    public final HuaweiSpeechRecognizer recognizer;

    public HuaweiFocusListener(HuaweiSpeechRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    @Override
    public void pause2() {
        recognizer.onSpeechRecognizerStop();
    }

    @Override
    public void resume() {
    }
}
