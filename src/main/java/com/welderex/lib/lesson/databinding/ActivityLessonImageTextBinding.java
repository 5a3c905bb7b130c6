// View binding for activity_lesson_image_text (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Keeps the back button, title and list of activity_lesson_image_text as final fields found once
 * in bind, so screens use them directly instead of searching the tree each time.
 */
public final class ActivityLessonImageTextBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView ivActionBack;

    @NonNull
    public final android.widget.TextView tvActionTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMain;

    /**
     * Reached only through bind, so each field is known to be non-null by the time a caller sees
     * it.
     */
    private ActivityLessonImageTextBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivActionBack, @NonNull android.widget.TextView tvActionTitle, @NonNull androidx.recyclerview.widget.RecyclerView rvMain) {
        this.rootView = rootView;
        this.ivActionBack = ivActionBack;
        this.tvActionTitle = tvActionTitle;
        this.rvMain = rvMain;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Returns the root typed as LinearLayout, which narrows ViewBinding's View return type, so
        // callers need no cast.
        return rootView;
    }

    @NonNull
    public static ActivityLessonImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessonImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed with false, so the root's layout params come from it; when
        // attachToParent is true, the root is added just below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_lesson_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessonImageTextBinding bind(@NonNull View view) {
        // A root of any other type throws ClassCastException here.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
        android.widget.ImageView ivActionBack = rootView.findViewById(R.id.iv_action_back);
        // The first id not found stops binding with a NullPointerException that names it; later
        // ids are not checked.
        if (ivActionBack == null) throw new NullPointerException("Missing required view with ID: iv_action_back");
        android.widget.TextView tvActionTitle = rootView.findViewById(R.id.tv_action_title);
        if (tvActionTitle == null) throw new NullPointerException("Missing required view with ID: tv_action_title");
        androidx.recyclerview.widget.RecyclerView rvMain = rootView.findViewById(R.id.rv_main);
        if (rvMain == null) throw new NullPointerException("Missing required view with ID: rv_main");
        return new ActivityLessonImageTextBinding(rootView, ivActionBack, tvActionTitle, rvMain);
    }
}
