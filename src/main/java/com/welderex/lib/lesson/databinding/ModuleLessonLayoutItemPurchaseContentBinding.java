// View binding for module_lesson_layout_item_purchase_content (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Holds the inflated row's root LinearLayout plus the two child views found by id, so callers
 * reach them without repeating findViewById; instances only come from bind, either directly or
 * through inflate.
 */
public final class ModuleLessonLayoutItemPurchaseContentBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout layoutVolume;

    @NonNull
    public final android.widget.TextView tvVolumeTitle;

    private ModuleLessonLayoutItemPurchaseContentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout layoutVolume, @NonNull android.widget.TextView tvVolumeTitle) {
        this.rootView = rootView;
        this.layoutVolume = layoutVolume;
        this.tvVolumeTitle = tvVolumeTitle;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleLessonLayoutItemPurchaseContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout root gets no parent-based LayoutParams and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleLessonLayoutItemPurchaseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root; when attachToParent is true, the root is added here
        // instead, so parent must then be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.module_lesson_layout_item_purchase_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleLessonLayoutItemPurchaseContentBinding bind(@NonNull View view) {
        // The cast throws ClassCastException unless the given view is the layout's LinearLayout
        // root.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
        android.widget.LinearLayout layoutVolume = rootView.findViewById(R.id.layout_volume);
        // Each required child is checked at bind time, so a layout that drops either id fails here
        // with the id named, rather than later at first use.
        if (layoutVolume == null) throw new NullPointerException("Missing required view with ID: layout_volume");
        android.widget.TextView tvVolumeTitle = rootView.findViewById(R.id.tv_volume_title);
        if (tvVolumeTitle == null) throw new NullPointerException("Missing required view with ID: tv_volume_title");
        return new ModuleLessonLayoutItemPurchaseContentBinding(rootView, layoutVolume, tvVolumeTitle);
    }
}
