// View binding for layout_lesson_image_text_item (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds an item layout with one image and one text, both required. bind throws rather than return
 * a binding with a null field.
 */
public final class LayoutLessonImageTextItemBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    public final android.widget.TextView tvText;

    private LayoutLessonImageTextItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivImage, @NonNull android.widget.TextView tvText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLessonImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The inflater gets parent only to build layout
     * params, and the root is added afterwards so bind still receives the item's own root.
     */
    @NonNull
    public static LayoutLessonImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_lesson_image_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLessonImageTextItemBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the item's root is not a LinearLayout.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
        // IDs are checked in turn, so when both are absent the exception names iv_image only.
        android.widget.ImageView ivImage = rootView.findViewById(R.id.iv_image);
        if (ivImage == null) throw new NullPointerException("Missing required view with ID: iv_image");
        android.widget.TextView tvText = rootView.findViewById(R.id.tv_text);
        // The ID in the message is literal text and does not follow a rename of the resource.
        if (tvText == null) throw new NullPointerException("Missing required view with ID: tv_text");
        return new LayoutLessonImageTextItemBinding(rootView, ivImage, tvText);
    }
}
