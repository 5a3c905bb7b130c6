// Stand-in for Huawei HiAI speech SDK (not served; the HiAI engine service is absent): the members this app calls.
package com.huawei.hiai.asr;

import android.os.Bundle;

/** What the recognition service reports back to an engine. */
public interface IAsrListener {
    void onBeginningOfSpeech();

    void onBufferReceived(byte[] buffer);

    void onEndOfSpeech();

    void onError(int error);

    void onInit(Bundle params);

    void onResults(Bundle results);

    void onPartialResults(Bundle partialResults);

    void onRmsChanged(float rmsdB);

    void onEvent(int eventType, Bundle params);

    void onEnd();

    void onLexiconUpdated(String name, int result);

    void onRecordStart();

    void onRecordEnd();
}
