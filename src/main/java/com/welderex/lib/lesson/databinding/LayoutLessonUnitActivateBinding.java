// View binding for layout_lesson_unit_activate (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds layout_lesson_unit_activate: a FrameLayout root and the single btn_active TextView. Both
 * are fixed at bind time and never reassigned, since the fields are final.
 */
public final class LayoutLessonUnitActivateBinding implements ViewBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.TextView btnActive;

    private LayoutLessonUnitActivateBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView btnActive) {
        this.rootView = rootView;
        this.btnActive = btnActive;
    }

    /**
     * Return type narrowed to FrameLayout to match the root bind casts to.
     */
    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLessonUnitActivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same contract as the other bindings: a null parent is allowed only when attachToParent is
     * false.
     */
    @NonNull
    public static LayoutLessonUnitActivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached. A parent passed in supplies layout params for the root but is
        // not added to until the branch below.
        View root = inflater.inflate(R.layout.layout_lesson_unit_activate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLessonUnitActivateBinding bind(@NonNull View view) {
        // A root of any other type, such as a LinearLayout, makes this cast throw
        // ClassCastException.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) view;
        android.widget.TextView btnActive = rootView.findViewById(R.id.btn_active);
        // Fails fast with the missing ID, so a layout without btn_active never yields a binding.
        if (btnActive == null) throw new NullPointerException("Missing required view with ID: btn_active");
        return new LayoutLessonUnitActivateBinding(rootView, btnActive);
    }
}
