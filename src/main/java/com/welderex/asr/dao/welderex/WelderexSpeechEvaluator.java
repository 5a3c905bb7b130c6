/*
 * Runs speech evaluation on a background HandlerThread. startHandlerThread must come first: it
 * creates the thread and a SpeechEvalHandler on its looper and queues the init message.
 * startEvaluation then stores the language, reference text and output path, requests focus, and
 * queues the evaluate message. The handler reads these values through the SpeechEvaluator getters
 * and reports back through onStatus, onVolume, onError and onResult. Those four forward to the
 * listener only when one is set.
 */
package com.welderex.asr.dao.welderex;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.welderex.audio.AudioFocusClient;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.base.AppBaseApplication;
import com.welderex.log.api.WelderexLogApi;

import welderex.hub.ActivityViewModelsHelper;
import welderex.hub.EvaluatorParams;
import kotlin.Lazy;
import welderex.hub.EvaluatorFocusPauser;
import welderex.hub.Pausable;
import welderex.hub.SpeechEvalHandler;
import welderex.hub.SpeechEvaluator;
import welderex.hub.SpeechRecognitionListener;
import welderex.hub.Strings;

import kotlin.LazyKt;

public final class WelderexSpeechEvaluator extends AudioFocusClient implements SpeechEvaluator {

    public AudioRecord audioRecord;
    public int sampleRate;
    // 音频缓冲区大小
    public int audioBufferSize;
    public boolean isRecording = false;
    /**
     * Set together by startEvaluation and exposed through the getters below; setEvaFilePath can
     * replace the output path afterwards.
     */
    public String language;
    public String evaText;
    public String evaOutputFilePath;
    public EvaluatorParams evaluatorParams;

    public static final Lazy LOG_TAG = LazyKt.lazy(() -> WelderexSpeechEvaluator.class.getSimpleName());
    public final Lazy tag = LazyKt.lazy(() -> WelderexSpeechEvaluator.class.getSimpleName());

    // 音频数据缓冲区
    public byte[] audioBuffer;

    public SpeechRecognitionListener listener;


    public HandlerThread handlerThread;
    /**
     * Stays null until startHandlerThread runs; getInitStatus reports initialization by checking
     * only this field.
     */
    public SpeechEvalHandler handler;

    /**
     * The getters below map codes to roles: getMsgInit returns 1101, getMsgStartRecord 1102,
     * getMsgStopRecord 1103 and getMsgCancel 1110.
     */
    public final int MSG_START = 1101;
    public final int MSG_EVALUATE = 1102;
    public final int MSG_STOP = 1103;
    public final int MSG_RESULT = 1104;
    public final int MSG_ERROR = 1105;
    public final int MSG_TIMEOUT = 1106;
    public final int MSG_VOLUME = 1107;
    public final int MSG_PAUSE = 1108;
    public final int MSG_RESUME = 1109;
    public final int MSG_CANCEL = 1110;


    public final Lazy mainHandler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));


    public final EvaluatorFocusPauser callback = new EvaluatorFocusPauser(this);

    public WelderexSpeechEvaluator() {
    }

    /**
     * Depends only on the environment's client id, and is true when that id is non-null and
     * non-empty.
     */
    public static final boolean hasClientId(WelderexSpeechEvaluator speechEvaluator) {
        String clientId = WelderexAppEnvApi.Companion.getClientId();
        return !(clientId == null || clientId.length() == 0);
    }

    @Override
    public final Pausable getFocusListener() {
        return callback;
    }

    public final Handler getMainHandler() {
        return (Handler) mainHandler.getValue();
    }

    public final String getTag() {
        return (String) tag.getValue();
    }

    // What SpeechEvalHandler reads of its evaluator (SpeechEvaluator): the codes sent here, the
    // evaluation's texts and file, and the result callbacks, which go to the listener.
    @Override
    public int getMsgInit() {
        return MSG_START;
    }

    @Override
    public int getMsgStartRecord() {
        return MSG_EVALUATE;
    }

    @Override
    public int getMsgStopRecord() {
        return MSG_STOP;
    }

    @Override
    public int getMsgCancel() {
        return MSG_CANCEL;
    }

    @Override
    public String getEvaLanguage() {
        return language;
    }

    @Override
    public String getEvaText() {
        return evaText;
    }

    @Override
    public String getEvaFilePath() {
        return evaOutputFilePath;
    }

    @Override
    public void setEvaFilePath(String path) {
        evaOutputFilePath = path;
    }

    @Override
    public boolean getInitStatus() {
        return handler != null;
    }

    @Override
    public Handler getEventHandler() {
        return handler;
    }

    @Override
    public HandlerThread getHandlerThread() {
        return handlerThread;
    }

    /**
     * Only status 1 (start of speech) and status 4 (end of speech) reach the listener; other
     * values are dropped.
     */
    @Override
    public void onStatus(int status) {
        if (listener == null) return;
        if (status == 1) {
            listener.onBeginningOfSpeech();
        } else if (status == 4) {
            listener.onEndOfSpeech();
        }
    }

    @Override
    public void onVolume(double volume) {
        if (listener != null) listener.onSpeechVolumeChanged(volume);
    }

    @Override
    public void onError(int errorType) {
        if (listener != null) listener.onError(errorType);
    }

    @Override
    public void onResult(String result, int score) {
        if (listener != null) listener.onSpeechRecognizerResult(result, score);
    }

    public final void startHandlerThread(AppBaseApplication application) {
        // The thread is named after the log tag.
        handlerThread = new HandlerThread(getTag());
        handlerThread.start();
        // getLooper waits until the new thread's looper exists, so the handler below is bound to
        // the running background thread.
        Looper looper = handlerThread.getLooper();
        handler = new SpeechEvalHandler(this, application, looper);
        handler.sendEmptyMessage(MSG_START);
    }

    public final void startEvaluation(String language, String evaText, String evaInputFilePath, String evaOutputFilePath) {
        WelderexLogApi api = WelderexLogApi.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append(getTag());
        sb.append("->onSpeechEvaluatorStart() language=");
        sb.append(language);
        sb.append(" evaText=");
        // evaInputFilePath is only logged here and is not stored.
        ActivityViewModelsHelper.appendAll(sb, evaText, " evaInputFilePath=", evaInputFilePath, " evaOutputFilePath=");
        Strings.appendAndLog(sb, evaOutputFilePath, api);
        this.evaOutputFilePath = evaOutputFilePath;
        this.evaText = evaText;
        this.language = language;

        final WelderexSpeechEvaluator speechEvaluator = this;
        // Focus is requested even when the handler is null and no evaluate message can be sent.
        AudioFocusClient.requestAudioFocusDefault(speechEvaluator, 2, null, 6);

        // 通知处理线程开始评测
        if (handler != null) {
            // The evaluate message is sent only if startHandlerThread has already created the
            // handler; otherwise the values are stored but nothing starts.
            handler.sendEmptyMessage(MSG_EVALUATE);
        }
    }
}
