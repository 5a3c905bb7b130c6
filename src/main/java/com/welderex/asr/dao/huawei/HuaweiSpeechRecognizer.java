/*
 * Wraps the HiAI AsrRecognizer as a SpeechRecognizer that also acts as an audio-focus client.
 * onSpeechRecognizerInit creates and initializes the engine once, guarded by isEngineRunning.
 * onSpeechRecognizerStart requests focus and starts listening, and it does so only for "zh_cn".
 * Stop, cancel and release end a session or tear the engine down. breakIntoWords turns a
 * recognizer result bundle into text and posts result, partial-result or error tasks to the
 * main-thread handler, so listener work runs on the main looper.
 */
package com.welderex.asr.dao.huawei;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.welderex.audio.AudioFocusClient;
import com.welderex.framework.api.WelderexAppUiApi;
import com.welderex.framework.base.AppBaseApplication;
import com.welderex.log.api.WelderexLogApi;
import com.huawei.hiai.asr.AsrRecognizer;

import welderex.hub.HuaweiFocusListener;
import kotlin.Lazy;
import welderex.hub.HuaweiAsrCallback;
import welderex.hub.Pausable;
import welderex.hub.RecognizerErrorTask;
import welderex.hub.RecognizerResultTask;
import welderex.hub.SpeechRecognitionListener;
import welderex.hub.SpeechRecognizer;
import welderex.hub.SpeechPartialResultTask;

import java.util.List;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为语音识别引擎实现类
 */
public final class HuaweiSpeechRecognizer extends AudioFocusClient implements SpeechRecognizer {

    /**
     * Log tag built from the simple class name, computed on the first getTag call.
     */
    public final Lazy tag = LazyKt.lazy(() -> HuaweiSpeechRecognizer.class.getSimpleName());
    /**
     * Main-looper handler, created on first use; every result and error task is posted here, and
     * release and cancel clear its queue.
     */
    public final Lazy mainHandler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));

    /**
     * 录音引擎是否准备就绪
     */
    public boolean isEngineRunning;

    /**
     * Holds the mode passed to the latest onSpeechRecognizerStart call.
     */
    public boolean isRealTimeAsr;

    /**
     * Replaced only when start receives a non-null listener, so passing null keeps the previous
     * one.
     */
    public SpeechRecognitionListener listener;
    public final HuaweiFocusListener callback = new HuaweiFocusListener(this);
    /**
     * Stays null until onSpeechRecognizerInit creates it; start posts an error task with code 0
     * while it is still null.
     */
    public AsrRecognizer asrRecognizer;


    /**
     * Parses the JSON string stored under key and joins the non-empty "word" values of its
     * "result" array. In real-time mode, a final result posts RecognizerResultTask with 0, and a
     * partial result posts only the segment after the last punctuation mark. In the other mode,
     * only a final result is posted, with 1. A null bundle does nothing, and unparseable JSON
     * posts RecognizerErrorTask with 1.
     */
    public static final void breakIntoWords(HuaweiSpeechRecognizer speechRecognizer, Bundle bundle, String key,
            boolean isLast, boolean isRealTimeAsr) {
        if (bundle != null) {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                String result = bundle.getString(key);
                JSONObject jsonObject = new JSONObject(result);
                JSONArray words = jsonObject.getJSONArray("result");
                int size = words.length();
                for (int i = 0; i < size; i++) {
                    JSONObject obj = words.getJSONObject(i);
                    String wordValue = obj.optString("word");
                    // optString gives "" for an entry without a word, so such entries are skipped
                    // instead of appended.
                    if (wordValue == null || wordValue.length() == 0) continue;
                    stringBuilder.append(wordValue);
                }
                if (isRealTimeAsr) {
                    if (isLast) {
                        WelderexLogApi.INSTANCE.info(speechRecognizer.getTag(), "parserAsrResult() isRealTimeAsr=" + isRealTimeAsr + " isLast=" + isLast + " parserAsrResult=[" + stringBuilder + "]");
                        speechRecognizer.getMainHandler().post(new RecognizerResultTask(speechRecognizer, stringBuilder, 0));
                    } else {
                        if (stringBuilder.length() != 0) {
                            // Kotlin's split keeps trailing empty pieces, so "你好，今天" gives ["你好",
                            // "今天"] and "今天" becomes the partial text.
                            List<String> mStrs = new Regex("\\p{P}").split(stringBuilder, 0);
                            String mStr = (String) CollectionsKt.last(mStrs);
                            // Text that ends in punctuation leaves an empty or blank last piece,
                            // which is dropped here, so no blank partial result is posted.
                            if (kotlin.text.StringsKt.trim((CharSequence) mStr).toString().length() > 0) {
                                WelderexLogApi.INSTANCE.info(speechRecognizer.getTag(), "onResults() parserAsrResult isRealTimeAsr=" + isRealTimeAsr + " isLast=" + isLast + " onSpeechPartialResults=[" + mStr + "]");
                                speechRecognizer.getMainHandler().post(new SpeechPartialResultTask(speechRecognizer, mStr));
                            }
                        }
                    }
                    // Keeps real-time input out of the non-real-time branch below.
                    return;
                }
                WelderexLogApi.INSTANCE.info(speechRecognizer.getTag(), "parserAsrResult() isRealTimeAsr=" + isRealTimeAsr + " isLast=" + isLast + " parserAsrResult=[" + stringBuilder + "]");
                // Intermediate results in non-real-time mode are only logged; nothing reaches the
                // listener until isLast.
                if (isLast) {
                    speechRecognizer.getMainHandler().post(new RecognizerResultTask(speechRecognizer, stringBuilder, 1));
                }
            } catch (JSONException exception) {
                WelderexLogApi.INSTANCE.exception(speechRecognizer.getTag(), exception);
                speechRecognizer.getMainHandler().post(new RecognizerErrorTask(speechRecognizer, 1));
            }
        }
    }

    @Override
    public final void onSpeechRecognizerRelease() {
        WelderexLogApi.INSTANCE.nLog("[华为语音识别][引擎释放]");
        // Clearing the flag lets the next onSpeechRecognizerInit build a fresh engine instead of
        // returning early.
        isEngineRunning = false;
        // Drops result and error tasks that were already queued, so none reach the listener after
        // release.
        getMainHandler().removeCallbacksAndMessages(null);
        if (asrRecognizer != null) {
            asrRecognizer.destroy();
        }
    }

    @Override
    public final void onSpeechRecognizerStart(String language, boolean isRealTimeAsr, SpeechRecognitionListener listener) {
        WelderexLogApi api = WelderexLogApi.INSTANCE;
        api.nLog("[华为语音识别][接口调用][实时识别模式=" + isRealTimeAsr + "][识别语种=" + language + "]");

        this.isRealTimeAsr = isRealTimeAsr;
        final HuaweiSpeechRecognizer speechRecognizer = this;
        // Focus is requested before the language check, and the unsupported-language branch below
        // gives it back.
        AudioFocusClient.requestAudioFocusDefault(speechRecognizer, 2, null, 6);

        if (listener != null) {
            this.listener = listener;
        }
        if ("zh_cn".equals(language)) {
            Intent intent = new Intent();
            // These extras apply to this session's startListening: VAD front and end waits in
            // milliseconds, plus a 60000 ms recording timeout.
            intent.putExtra("vad_front_wait_ms", 4000);
            intent.putExtra("vad_end_wait_ms", 800);
            // 录音超时时间
            intent.putExtra("timeout_threshold_ms", 60000L);
            intent.putExtra("audio_src_type", 1);
            // Start without a successful init has no engine, so an error task with code 0 is
            // posted in place of listening.
            if (asrRecognizer == null) {
                api.eLog("onSpeechRecognizerStart() failed mAsrRecognizer=null!");
                getMainHandler().post(new RecognizerErrorTask(this, 0));
                return;
            }
            asrRecognizer.startListening(intent);
        } else {
            WelderexAppUiApi.Companion.showToast(language.concat(" not support!"));
            api.eLog(getTag() + " onSpeechRecognizerStart() language=" + language + " not support!");
            abandonAudioFocus();
        }
    }

    @Override
    public final void onSpeechRecognizerCancel() {
        WelderexLogApi.INSTANCE.nLog("[华为语音识别][识别取消]");
        final Handler mainHandler = getMainHandler();
        // Queued tasks are removed before the engine is cancelled, so a cancelled session delivers
        // nothing that was already pending.
        mainHandler.removeCallbacksAndMessages(null);
        final AsrRecognizer asrRecognizer2 = this.asrRecognizer;
        if (asrRecognizer2 != null) {
            asrRecognizer2.cancel();
        }
        abandonAudioFocus();
    }

    @Override
    public final boolean onSpeechRecognizerInit(AppBaseApplication application) {
        final long currentTimeMillis = System.currentTimeMillis();
        final WelderexLogApi api = WelderexLogApi.INSTANCE;
        final StringBuilder append = new StringBuilder()
                .append("[华为语音识别][引擎初始化][isAsrEngineRunning=")
                .append(this.isEngineRunning)
                .append("][context=")
                .append(application)
                .append("]");
        api.nLog(append.toString());

        // Repeated init calls return true without creating a second recognizer while the engine is
        // marked running.
        if (this.isEngineRunning) {
            return true;
        }
        Intent intent = new Intent();

        intent.putExtra("vad_end_wait_ms", 4000);
        intent.putExtra("vad_front_wait_ms", 800);
        intent.putExtra("audio_src_type", 1);
        intent.putExtra("audio_src_type", 1);


        // 实例化AsrRecognizer
        asrRecognizer = AsrRecognizer.createAsrRecognizer(application);
        AsrRecognizer asrRecognizer2 = this.asrRecognizer;
        // If creation yields null, init reports false and leaves isEngineRunning false, so a later
        // call tries again.
        if (asrRecognizer2 == null) {
            api.eLog(getTag() + " onSpeechRecognizerInit() failed mAsrRecognizer=null!");
            return false;
        }
        // The callback gets this instance, and the running flag is set only after init has been
        // called on the engine.
        asrRecognizer2.init(intent, new HuaweiAsrCallback(this));
        this.isEngineRunning = true;
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getTag());
        stringBuilder.append("->onSpeechRecognizerInit() end context=");
        stringBuilder.append(application);
        stringBuilder.append(" isAsrEngineRunning=");
        stringBuilder.append(this.isEngineRunning);
        stringBuilder.append(" time=");
        // Elapsed init time in milliseconds, measured from the start of this method.
        stringBuilder.append(System.currentTimeMillis() - currentTimeMillis);
        api.nLog(stringBuilder.toString());

        return true;
    }

    @Override
    public final void onSpeechRecognizerStop() {
        WelderexLogApi.INSTANCE.nLog("[华为语音识别][识别结束]");
        // Unlike cancel, stop leaves the main-handler queue intact, so tasks that were already
        // posted still run.
        if (asrRecognizer != null) {
            asrRecognizer.stopListening();
        }
        abandonAudioFocus();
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
}
