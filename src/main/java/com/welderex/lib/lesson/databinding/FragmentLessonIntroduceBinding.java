// View binding for fragment_lesson_introduce (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds fragment_lesson_introduce, whose only required child is the cover view; instances come
 * only from inflate or bind.
 */
public final class FragmentLessonIntroduceBinding implements ViewBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    /**
     * Typed as the scale-image view class from the subsampling-scale-image-view library, so the
     * view with ID iv_cover must be of that class.
     */
    @NonNull
    public final com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView ivCover;

    private FragmentLessonIntroduceBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView ivCover) {
        this.rootView = rootView;
        this.ivCover = ivCover;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLessonIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLessonIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the layout root; if attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_lesson_introduce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLessonIntroduceBinding bind(@NonNull View view) {
        // Throws ClassCastException unless the view is a FrameLayout, as the layout's root must
        // be.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) view;
        com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView ivCover = rootView.findViewById(R.id.iv_cover);
        // Fails at bind time, with the ID in the message, if the layout has no iv_cover anywhere
        // in its subtree.
        if (ivCover == null) throw new NullPointerException("Missing required view with ID: iv_cover");
        return new FragmentLessonIntroduceBinding(rootView, ivCover);
    }
}
