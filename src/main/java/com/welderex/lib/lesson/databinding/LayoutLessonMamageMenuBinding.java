// View binding for layout_lesson_mamage_menu (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds the manage menu layout: a LinearLayout root holding the batch download and batch delete
 * TextViews, both required.
 */
public final class LayoutLessonMamageMenuBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvMenuBatchDownload;

    @NonNull
    public final android.widget.TextView tvMenuBatchDelete;

    /**
     * Both view parameters are TextViews, so swapping them would compile yet hand each caller the
     * other label.
     */
    private LayoutLessonMamageMenuBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvMenuBatchDownload, @NonNull android.widget.TextView tvMenuBatchDelete) {
        this.rootView = rootView;
        this.tvMenuBatchDownload = tvMenuBatchDownload;
        this.tvMenuBatchDelete = tvMenuBatchDelete;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLessonMamageMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it. The parent is
     * given to the inflater only for layout params, so bind receives the menu's own root.
     */
    @NonNull
    public static LayoutLessonMamageMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_lesson_mamage_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLessonMamageMenuBinding bind(@NonNull View view) {
        // Throws ClassCastException if the menu layout's root is not a LinearLayout.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
        // The download entry is checked first, so when both are absent the message names
        // tv_menu_batch_download.
        android.widget.TextView tvMenuBatchDownload = rootView.findViewById(R.id.tv_menu_batch_download);
        if (tvMenuBatchDownload == null) throw new NullPointerException("Missing required view with ID: tv_menu_batch_download");
        android.widget.TextView tvMenuBatchDelete = rootView.findViewById(R.id.tv_menu_batch_delete);
        // The ID in the message is literal text and must be kept in step with the resource name.
        if (tvMenuBatchDelete == null) throw new NullPointerException("Missing required view with ID: tv_menu_batch_delete");
        return new LayoutLessonMamageMenuBinding(rootView, tvMenuBatchDownload, tvMenuBatchDelete);
    }
}
