// Stand-in for Aliyun NUI speech SDK (not served): the members this app calls.
package com.alibaba.idst.nui;

/** What the recognizer reports to, and asks of, the app. */
public interface INativeNuiCallback {
    void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult,
            AsrResult asrResult);

    int onNuiNeedAudioData(byte[] buffer, int len);

    void onNuiAudioStateChanged(Constants.AudioState state);

    void onNuiAudioRMSChanged(float volume);

    void onNuiVprEventCallback(Constants.NuiVprEvent event);
}
