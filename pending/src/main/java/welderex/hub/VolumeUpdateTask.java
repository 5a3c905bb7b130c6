/*
 * A Runnable that asks the speech API for a volume value computed from a recorded sample buffer
 * and its length, then reports it to the recording engine's listener.
 */
package welderex.hub;

import com.welderex.asr.api.WelderexAppSpeechApi;

public final class VolumeUpdateTask implements Runnable {

    public final Mp3RecordingEngine owner;
    public final short[] buffer;
    public final int length;

    public VolumeUpdateTask(Mp3RecordingEngine mp3RecordingEngine, short[] sArr, int i) {
        this.owner = mp3RecordingEngine;
        this.buffer = sArr;
        this.length = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Mp3RecordingEngine engine = this.owner;
        ParamChecks.checkNotNull(engine, "");
        short[] mBuffer = this.buffer;
        ParamChecks.checkNotNull(mBuffer, "$mBuffer");
        SpeechVolumeListener listener = engine.listener;
        // The listener is read when the task runs, so a listener cleared in the meantime means the
        // volume is never computed.
        if (listener != null) {
            listener.onSpeechVolumeChanged(WelderexAppSpeechApi.INSTANCE.calculateVolume(mBuffer, this.length));
        }
    }
}
