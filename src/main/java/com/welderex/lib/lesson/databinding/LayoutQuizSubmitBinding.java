// View binding for layout_quiz_submit (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds layout_quiz_submit: a LinearLayout root and the one btn_submit Button. Both are final and
 * fixed once bind succeeds.
 */
public final class LayoutQuizSubmitBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.Button btnSubmit;

    private LayoutQuizSubmitBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button btnSubmit) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
    }

    /**
     * Narrowed to LinearLayout, the type bind casts the root to.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQuizSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is valid only with attachToParent false, because addView is called on parent
     * otherwise.
     */
    @NonNull
    public static LayoutQuizSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the value is this layout's root, then attached below only when
        // asked.
        View root = inflater.inflate(R.layout.layout_quiz_submit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQuizSubmitBinding bind(@NonNull View view) {
        // Throws ClassCastException for a root of any other type.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
        android.widget.Button btnSubmit = rootView.findViewById(R.id.btn_submit);
        // Typed as Button, so an element with this ID that is not a Button fails at the assignment
        // above, before this null check.
        if (btnSubmit == null) throw new NullPointerException("Missing required view with ID: btn_submit");
        return new LayoutQuizSubmitBinding(rootView, btnSubmit);
    }
}
