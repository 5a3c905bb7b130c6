// View binding for layout_lesson_phonetic_guide_hint (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds the phonetic guide hint: a LinearLayout root holding a single required TextView.
 */
public final class LayoutLessonPhoneticGuideHintBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvHint;

    private LayoutLessonPhoneticGuideHintBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvHint) {
        this.rootView = rootView;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLessonPhoneticGuideHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is then called on it. The
     * inflater uses the parent only for layout params.
     */
    @NonNull
    public static LayoutLessonPhoneticGuideHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_lesson_phonetic_guide_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLessonPhoneticGuideHintBinding bind(@NonNull View view) {
        // Throws ClassCastException if the hint layout's root is not a LinearLayout.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
        android.widget.TextView tvHint = rootView.findViewById(R.id.tv_hint);
        // A missing view surfaces as a NullPointerException carrying the literal ID text, so code
        // that wants to handle it must catch that type.
        if (tvHint == null) throw new NullPointerException("Missing required view with ID: tv_hint");
        return new LayoutLessonPhoneticGuideHintBinding(rootView, tvHint);
    }
}
