// View binding for layout_lesson_menu_item (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds a lesson menu item: a FrameLayout root with four ImageViews, all of which bind requires.
 */
public final class LayoutLessonMenuItemBinding implements ViewBinding {
    /**
     * Unlike most bindings here, the root is a FrameLayout, and getRoot returns that type.
     */
    @NonNull
    public final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.ImageView ivLessonItemImg;

    @NonNull
    public final android.widget.ImageView ivLockStatus;

    @NonNull
    public final android.widget.ImageView ivFreeTag;

    /**
     * Four ImageView parameters in a row: the order must match the fields, since a swap would
     * still compile.
     */
    private LayoutLessonMenuItemBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView ivCover, @NonNull android.widget.ImageView ivLessonItemImg, @NonNull android.widget.ImageView ivLockStatus, @NonNull android.widget.ImageView ivFreeTag) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivLessonItemImg = ivLessonItemImg;
        this.ivLockStatus = ivLockStatus;
        this.ivFreeTag = ivFreeTag;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLessonMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The parent is only used by the inflater for
     * layout params, and the item is added to it afterwards.
     */
    @NonNull
    public static LayoutLessonMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_lesson_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLessonMenuItemBinding bind(@NonNull View view) {
        // Throws ClassCastException if the item layout's root is not a FrameLayout.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) view;
        // Checked in the order cover, item image, lock status, free tag. The first one missing is
        // the one named. For example, with both iv_lock_status and iv_free_tag absent, only
        // iv_lock_status appears in the message.
        android.widget.ImageView ivCover = rootView.findViewById(R.id.iv_cover);
        if (ivCover == null) throw new NullPointerException("Missing required view with ID: iv_cover");
        android.widget.ImageView ivLessonItemImg = rootView.findViewById(R.id.iv_lesson_item_img);
        if (ivLessonItemImg == null) throw new NullPointerException("Missing required view with ID: iv_lesson_item_img");
        android.widget.ImageView ivLockStatus = rootView.findViewById(R.id.iv_lock_status);
        if (ivLockStatus == null) throw new NullPointerException("Missing required view with ID: iv_lock_status");
        android.widget.ImageView ivFreeTag = rootView.findViewById(R.id.iv_free_tag);
        // The message text is a literal copy of the ID and does not follow renames.
        if (ivFreeTag == null) throw new NullPointerException("Missing required view with ID: iv_free_tag");
        return new LayoutLessonMenuItemBinding(rootView, ivCover, ivLessonItemImg, ivLockStatus, ivFreeTag);
    }
}
