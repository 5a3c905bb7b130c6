// View binding for layout_lesson_phonetic_grid_item (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds a phonetic grid cell: a LinearLayout root with two TextViews and a plain View, all
 * required.
 */
public final class LayoutLessonPhoneticGridItemBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvPhonetic;

    @NonNull
    public final android.widget.TextView tvExample;

    /**
     * Typed as a plain View, so only View methods such as visibility or background are available
     * without a cast.
     */
    @NonNull
    public final android.view.View viewDot;

    private LayoutLessonPhoneticGridItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvPhonetic, @NonNull android.widget.TextView tvExample, @NonNull android.view.View viewDot) {
        this.rootView = rootView;
        this.tvPhonetic = tvPhonetic;
        this.tvExample = tvExample;
        this.viewDot = viewDot;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLessonPhoneticGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The inflater gets parent only for layout
     * params, so bind still receives the cell's own root.
     */
    @NonNull
    public static LayoutLessonPhoneticGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_lesson_phonetic_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLessonPhoneticGridItemBinding bind(@NonNull View view) {
        // Throws ClassCastException if the cell's root is not a LinearLayout.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
        // Lookup order is phonetic, example, dot. The first missing ID is the one reported.
        android.widget.TextView tvPhonetic = rootView.findViewById(R.id.tv_phonetic);
        if (tvPhonetic == null) throw new NullPointerException("Missing required view with ID: tv_phonetic");
        android.widget.TextView tvExample = rootView.findViewById(R.id.tv_example);
        if (tvExample == null) throw new NullPointerException("Missing required view with ID: tv_example");
        // Because the target type is View, whatever widget carries view_dot is accepted without a
        // cast failure.
        android.view.View viewDot = rootView.findViewById(R.id.view_dot);
        if (viewDot == null) throw new NullPointerException("Missing required view with ID: view_dot");
        return new LayoutLessonPhoneticGridItemBinding(rootView, tvPhonetic, tvExample, viewDot);
    }
}
