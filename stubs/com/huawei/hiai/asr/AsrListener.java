// Stand-in for Huawei HiAI speech SDK (not served; the HiAI engine service is absent): the members this app calls.
package com.huawei.hiai.asr;

import android.os.Bundle;

/** Recognition callbacks; every one defaults to doing nothing. */
public interface AsrListener {
    default void onBeginningOfSpeech() {
    }

    default void onBufferReceived(byte[] buffer) {
    }

    default void onEnd() {
    }

    default void onEndOfSpeech() {
    }

    default void onError(int error) {
    }

    default void onEvent(int eventType, Bundle params) {
    }

    default void onInit(Bundle params) {
    }

    default void onLexiconUpdated(String name, int result) {
    }

    default void onPartialResults(Bundle partialResults) {
    }

    default void onRecordEnd() {
    }

    default void onRecordStart() {
    }

    default void onResults(Bundle results) {
    }

    default void onRmsChanged(float rmsdB) {
    }

    default void onServiceConnected() {
    }

    default void onServiceDisconnected() {
    }
}
