// View binding for fragment_lesson_phonetic (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds fragment_lesson_phonetic, exposing its FrameLayout root and one required list view.
 */
public final class FragmentLessonPhoneticBinding implements ViewBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    /**
     * Found by the generic ID recycler_view, which the unit list layout below also uses; each
     * binding searches only its own root.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private FragmentLessonPhoneticBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLessonPhoneticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLessonPhoneticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so bind gets the layout's own root; a true
        // attachToParent with a null parent throws on addView.
        View root = inflater.inflate(R.layout.fragment_lesson_phonetic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLessonPhoneticBinding bind(@NonNull View view) {
        // Throws ClassCastException unless the view passed in is a FrameLayout.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) view;
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        // Aborts binding with a NullPointerException that names recycler_view when the subtree
        // holds no such view.
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recycler_view");
        return new FragmentLessonPhoneticBinding(rootView, recyclerView);
    }
}
