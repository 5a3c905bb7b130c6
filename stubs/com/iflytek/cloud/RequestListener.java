// Stand-in for iFlytek MSC speech SDK (not served; its native engine and cloud are absent): the members this app calls.
package com.iflytek.cloud;

/** Told about an upload or download: its data, then completion (null error = success). */
public interface RequestListener {
    void onBufferReceived(byte[] buffer);

    void onCompleted(SpeechError error);
}
