// View binding for activity_lesson_media_play (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Wraps only the root FrameLayout of activity_lesson_media_play; no child views are looked up, so
 * bind cannot fail for a missing id.
 */
public final class ActivityLessonMediaPlayBinding implements ViewBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    private ActivityLessonMediaPlayBinding(@NonNull android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLessonMediaPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessonMediaPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below rather than by the inflater; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_lesson_media_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessonMediaPlayBinding bind(@NonNull View view) {
        // The cast is bind's only check: a root that is not a FrameLayout throws
        // ClassCastException.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) view;
        return new ActivityLessonMediaPlayBinding(rootView);
    }
}
