// Stand-in for Huawei HiAI speech SDK (not served; the HiAI engine service is absent): the members this app calls.
package com.huawei.hiai.asr.local;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.huawei.hiai.asr.IAsrListener;

/**
 * Receives the service's callbacks and posts them to the engine's listener handler, with the
 * message codes that handler dispatches (1 begin of speech ... 13 record end).
 */
public class InternalAsrServerListener implements IAsrListener {
    private Handler listenerHandler;

    public void setListenerHandler(Handler handler) {
        this.listenerHandler = handler;
    }

    private void post(int what, int arg1, Object obj) {
        Handler handler = listenerHandler;
        if (handler != null) {
            Message.obtain(handler, what, arg1, 0, obj).sendToTarget();
        }
    }

    @Override
    public void onBeginningOfSpeech() {
        post(1, 0, null);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        post(2, 0, buffer);
    }

    @Override
    public void onEndOfSpeech() {
        post(3, 0, null);
    }

    @Override
    public void onError(int error) {
        post(4, 0, error);
    }

    @Override
    public void onInit(Bundle params) {
        post(5, 0, params);
    }

    @Override
    public void onResults(Bundle results) {
        post(6, 0, results);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        post(7, 0, partialResults);
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        post(8, 0, rmsdB);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        post(9, eventType, params);
    }

    @Override
    public void onEnd() {
        post(10, 0, null);
    }

    @Override
    public void onLexiconUpdated(String name, int result) {
        post(11, result, name);
    }

    @Override
    public void onRecordStart() {
        post(12, 0, null);
    }

    @Override
    public void onRecordEnd() {
        post(13, 0, null);
    }
}
