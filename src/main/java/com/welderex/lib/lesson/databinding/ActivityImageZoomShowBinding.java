// View binding for activity_image_zoom_show (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Holds the four views of the activity_image_zoom_show layout as final fields, each looked up once
 * in bind, so callers reach them without repeated searches; since the private constructor is the
 * only writer, a binding always refers to one inflated tree.
 */
public final class ActivityImageZoomShowBinding implements ViewBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    @NonNull
    public final com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView imageView;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.ImageView actionButton;

    /**
     * Private so every instance comes through bind, which has already checked that none of the
     * three child views is null.
     */
    private ActivityImageZoomShowBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView imageView, @NonNull android.widget.ImageView closeButton, @NonNull android.widget.ImageView actionButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageZoomShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageZoomShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, and the root is added just below instead; with
        // attachToParent true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_image_zoom_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageZoomShowBinding bind(@NonNull View view) {
        // The view must be the layout's FrameLayout root; any other type throws ClassCastException
        // before any lookup.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) view;
        com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView imageView = rootView.findViewById(R.id.image_view);
        // Lookups are checked in order, so a layout lacking several ids fails on the first, and
        // the exception names only that id.
        if (imageView == null) throw new NullPointerException("Missing required view with ID: image_view");
        android.widget.ImageView closeButton = rootView.findViewById(R.id.close_button);
        if (closeButton == null) throw new NullPointerException("Missing required view with ID: close_button");
        android.widget.ImageView actionButton = rootView.findViewById(R.id.action_button);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: action_button");
        return new ActivityImageZoomShowBinding(rootView, imageView, closeButton, actionButton);
    }
}
