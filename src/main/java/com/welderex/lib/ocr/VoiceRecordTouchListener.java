package com.welderex.lib.ocr;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.button.MaterialButton;
import com.welderex.asr.api.WelderexAppSpeechApi;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityTranslationHomeBinding;

import welderex.hub.NullChecks;

/**
 * The hold-to-talk record button of VoiceTranslationActivity (the TouchListenerDispatcher case it
 * fell into): pressing starts listening after 300 ms, releasing stops it.
 */
public final class VoiceRecordTouchListener implements View.OnTouchListener {
    private final ActivityTranslationHomeBinding binding;
    private final VoiceTranslationActivity activity;

    public VoiceRecordTouchListener(ActivityTranslationHomeBinding binding, VoiceTranslationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ActivityTranslationHomeBinding activityTranslationHomeBinding = this.binding;
        VoiceTranslationActivity voiceTranslationActivity = this.activity;
        NullChecks.checkNotNullParameter(activityTranslationHomeBinding, "$this_with");
        NullChecks.checkNotNullParameter(voiceTranslationActivity, "");
        int action3 = event.getAction();
        Handler mainHandler = voiceTranslationActivity.getMainHandler();
        Runnable mainThreadRunnable = voiceTranslationActivity.getMainThreadRunnable();
        MaterialButton materialButton = activityTranslationHomeBinding.translateButton;
        if (action3 != 0) {
            if (action3 == 1 || action3 == 3) {
                materialButton.setAlpha(1.0f);
                materialButton.setText(voiceTranslationActivity.getString(R.string.translation_button_en));
                if (voiceTranslationActivity.isCreated()) {
                    voiceTranslationActivity.setCreated(false);
                    mainHandler.removeCallbacks(mainThreadRunnable);
                }
                // The view model keeps no listening flag or mode hint; the partial-result label is cleared.
                activityTranslationHomeBinding.chatSearchLabel.setText("");
                WelderexAppSpeechApi.INSTANCE.onSpeechRecognizerEnd();
            }
        } else {
            materialButton.setAlpha(0.5f);
            materialButton.setText(voiceTranslationActivity.getString(R.string.long_touching_en));
            if (!voiceTranslationActivity.isCreated()) {
                voiceTranslationActivity.setCreated(true);
                mainHandler.postDelayed(mainThreadRunnable, 300L);
            }
        }
        return true;
    }
}
