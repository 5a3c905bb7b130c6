// View binding for activity_lesson_phonetic_detail (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Keeps the back button, title and content list of activity_lesson_phonetic_detail as final fields
 * found once by bind, so the detail screen fills them without searching the tree.
 */
public final class ActivityLessonPhoneticDetailBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;

    /**
     * Only bind calls this, so a caller never gets an instance with a null view.
     */
    private ActivityLessonPhoneticDetailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivBack, @NonNull android.widget.TextView tvTitle, @NonNull androidx.recyclerview.widget.RecyclerView rvContent) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Returns the LinearLayout root itself, typed more narrowly than ViewBinding's View, so no
        // cast is needed.
        return rootView;
    }

    @NonNull
    public static ActivityLessonPhoneticDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessonPhoneticDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even with a parent so its layout params are applied without the inflater
        // adding the root; the root is added below when asked, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_lesson_phonetic_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessonPhoneticDetailBinding bind(@NonNull View view) {
        // Throws ClassCastException if the view is not a LinearLayout.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
        android.widget.ImageView ivBack = rootView.findViewById(R.id.iv_back);
        // A missing iv_back stops binding here, so tv_title and rv_content are not looked up at
        // all in that case.
        if (ivBack == null) throw new NullPointerException("Missing required view with ID: iv_back");
        android.widget.TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tv_title");
        androidx.recyclerview.widget.RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
        if (rvContent == null) throw new NullPointerException("Missing required view with ID: rv_content");
        return new ActivityLessonPhoneticDetailBinding(rootView, ivBack, tvTitle, rvContent);
    }
}
