// Stand-in for Huawei HiAI speech SDK (not served; the HiAI engine service is absent): the members this app calls.
package com.huawei.hiai.asr;

import android.content.Intent;
import android.os.Bundle;

/** One recognition engine behind AsrRecognizer (the app holds the local one). */
public interface ISdkAsrEngine {
    void authenticate(Intent intent);

    void cancel();

    void deleteUserData(Intent intent, AsrListener asrListener);

    void destroy();

    int getEngineMode();

    Bundle getRegion();

    void init(Intent intent, AsrListener asrListener);

    void startListening(Intent intent);

    void stopListening();

    void updateLexicon(Intent intent);

    void updateParams(Intent intent);

    void writePcm(byte[] bytes, int length);
}
