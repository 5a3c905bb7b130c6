// View binding for fragment_lesson_unit_list (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds fragment_lesson_unit_list, which must contain a container and two separate list views;
 * creation goes only through inflate or bind.
 */
public final class FragmentLessonUnitListBinding implements ViewBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    /**
     * The FrameLayout found under list_container, nested somewhere inside the root.
     */
    @NonNull
    public final android.widget.FrameLayout listContainer;

    /**
     * recyclerView and rvUnitList come from two distinct IDs, recycler_view and rv_unit_list, so
     * they are separate lookups, and a layout lacking either one makes bind throw.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvUnitList;

    private FragmentLessonUnitListBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout listContainer, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.recyclerview.widget.RecyclerView rvUnitList) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.rvUnitList = rvUnitList;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLessonUnitListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLessonUnitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here makes the inflater return the layout root itself; attaching is done
        // afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_lesson_unit_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLessonUnitListBinding bind(@NonNull View view) {
        // Throws ClassCastException unless the view is a FrameLayout root.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) view;
        // The lookups run in the order list_container, recycler_view, rv_unit_list, and the first
        // absent one ends bind with a NullPointerException naming that ID.
        android.widget.FrameLayout listContainer = rootView.findViewById(R.id.list_container);
        if (listContainer == null) throw new NullPointerException("Missing required view with ID: list_container");
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recycler_view");
        androidx.recyclerview.widget.RecyclerView rvUnitList = rootView.findViewById(R.id.rv_unit_list);
        if (rvUnitList == null) throw new NullPointerException("Missing required view with ID: rv_unit_list");
        // The two RecyclerViews are passed by position, so swapping them compiles yet binds each
        // field to the other ID's view.
        return new FragmentLessonUnitListBinding(rootView, listContainer, recyclerView, rvUnitList);
    }
}
