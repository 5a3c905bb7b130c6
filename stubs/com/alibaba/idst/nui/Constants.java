// Stand-in for Aliyun NUI speech SDK (not served): the members this app calls.
package com.alibaba.idst.nui;

public final class Constants {
    private Constants() {
    }

    /** What the SDK asks of the app's audio recorder. */
    public enum AudioState {
        STATE_OPEN,
        STATE_PAUSE,
        STATE_CLOSE
    }

    /** Recognition events. */
    public enum NuiEvent {
        EVENT_ASR_PARTIAL_RESULT,
        EVENT_ASR_RESULT,
        EVENT_ASR_ERROR,
        EVENT_MIC_ERROR,
        EVENT_SENTENCE_END,
        EVENT_TRANSCRIBER_COMPLETE
    }

    /** Voiceprint events; the app handles none. */
    public enum NuiVprEvent {
    }

    /** Log levels of the TTS callbacks; the app passes them through only. */
    public enum LogLevel {
    }
}
