// View binding for layout_lesson_phonetic_section_title (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds a phonetic section header: a LinearLayout root holding one required title TextView.
 */
public final class LayoutLessonPhoneticSectionTitleBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvTitle;

    private LayoutLessonPhoneticSectionTitleBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLessonPhoneticSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it. The parent is
     * passed to the inflater only for layout params, so bind still receives the header's own root.
     */
    @NonNull
    public static LayoutLessonPhoneticSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_lesson_phonetic_section_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLessonPhoneticSectionTitleBinding bind(@NonNull View view) {
        // Throws ClassCastException if the header layout's root is not a LinearLayout.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
        android.widget.TextView tvTitle = rootView.findViewById(R.id.tv_title);
        // The message carries the ID as literal text, so renaming tv_title means editing this
        // string as well.
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tv_title");
        return new LayoutLessonPhoneticSectionTitleBinding(rootView, tvTitle);
    }
}
