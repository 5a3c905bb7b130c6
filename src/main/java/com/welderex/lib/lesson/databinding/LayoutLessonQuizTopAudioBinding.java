// View binding for layout_lesson_quiz_top_audio (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds the quiz audio controls: a play ImageView, a Material Slider and a time TextView. slider
 * and sliderProgress are two names for one Slider.
 */
public final class LayoutLessonQuizTopAudioBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView ivPlay;

    @NonNull
    public final com.google.android.material.slider.Slider slider;

    /**
     * Not looked up separately: bind gives it the same Slider as slider, so listeners or values
     * set through either name act on one widget.
     */
    @NonNull
    public final com.google.android.material.slider.Slider sliderProgress;

    @NonNull
    public final android.widget.TextView tvTime;

    private LayoutLessonQuizTopAudioBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivPlay, @NonNull com.google.android.material.slider.Slider slider, @NonNull com.google.android.material.slider.Slider sliderProgress, @NonNull android.widget.TextView tvTime) {
        this.rootView = rootView;
        this.ivPlay = ivPlay;
        this.slider = slider;
        this.sliderProgress = sliderProgress;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLessonQuizTopAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The inflater gets parent only for layout
     * params, and the controls are added afterwards.
     */
    @NonNull
    public static LayoutLessonQuizTopAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_lesson_quiz_top_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLessonQuizTopAudioBinding bind(@NonNull View view) {
        // Throws ClassCastException if the controls' root is not a LinearLayout; a binding that
        // includes this layout must pass a LinearLayout here too.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
        android.widget.ImageView ivPlay = rootView.findViewById(R.id.iv_play);
        if (ivPlay == null) throw new NullPointerException("Missing required view with ID: iv_play");
        // The generic findViewById infers Slider from the assignment, so a view of another type
        // under this ID throws ClassCastException here.
        com.google.android.material.slider.Slider slider = rootView.findViewById(R.id.slider);
        if (slider == null) throw new NullPointerException("Missing required view with ID: slider");
        // No lookup happens for this field; it reuses the Slider found just above.
        com.google.android.material.slider.Slider sliderProgress = slider;
        android.widget.TextView tvTime = rootView.findViewById(R.id.tv_time);
        // Checked last, so tv_time is named only when iv_play and slider were both found.
        if (tvTime == null) throw new NullPointerException("Missing required view with ID: tv_time");
        return new LayoutLessonQuizTopAudioBinding(rootView, ivPlay, slider, sliderProgress, tvTime);
    }
}
