/*
 * Declares the binding for the collect toolbar layout, with one public final field for each of its
 * thirteen views. A subclass maps the views and passes them to the constructor, which stores each
 * one. The static bind and inflate methods wrap ViewDataBinding's bind and inflateInternal with
 * the layout_toolbar_collect resource and cast the result to this type. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() and delegate to the overloads that
 * take one.
 */
package com.welderex.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutToolbarCollectBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivToolbarRight1;

    @NonNull
    public final ImageView ivToolbarRight2;

    @NonNull
    public final LinearLayout llToolbarTitle;

    /**
     * Typed as the framework's circular progress view, so any view mapped into this slot must be
     * of that class.
     */
    @NonNull
    public final com.welderex.framework.ui.view.AppCircleProgressBar progressToolbar;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final View toolbarMask;

    @NonNull
    public final TextView tvToolbarLeft1;

    @NonNull
    public final TextView tvToolbarRight1;

    @NonNull
    public final TextView tvToolbarRight2;

    @NonNull
    public final TextView tvToolbarRight3;

    @NonNull
    public final TextView tvToolbarRight4;

    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * The constructor only stores the views it is given, and _localFieldCount goes straight to
     * ViewDataBinding, where it sets how many observable fields it tracks;
     * LayoutToolbarCollectBindingImpl passes 0.
     */
    @SuppressWarnings("unchecked")
    public LayoutToolbarCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, ImageView ivToolbarRight1, ImageView ivToolbarRight2, LinearLayout llToolbarTitle
        , com.welderex.framework.ui.view.AppCircleProgressBar progressToolbar, Toolbar toolBar, View toolbarMask
        , TextView tvToolbarLeft1, TextView tvToolbarRight1, TextView tvToolbarRight2, TextView tvToolbarRight3
        , TextView tvToolbarRight4, TextView tvToolbarTitle) {
        // The superclass must be set up before any field is assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivToolbarRight1 = ivToolbarRight1;
        this.ivToolbarRight2 = ivToolbarRight2;
        this.llToolbarTitle = llToolbarTitle;
        this.progressToolbar = progressToolbar;
        this.toolBar = toolBar;
        this.toolbarMask = toolbarMask;
        this.tvToolbarLeft1 = tvToolbarLeft1;
        this.tvToolbarRight1 = tvToolbarRight1;
        this.tvToolbarRight2 = tvToolbarRight2;
        this.tvToolbarRight3 = tvToolbarRight3;
        this.tvToolbarRight4 = tvToolbarRight4;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    /**
     * Binds a view that already exists, using the default component.
     */
    public static LayoutToolbarCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutToolbarCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutToolbarCollectBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds using this layout's resource id; the returned ViewDataBinding is cast to this
        // type.
        return (LayoutToolbarCollectBinding)bind(component, view, com.welderex.collection.R.layout.layout_toolbar_collect);
    }

    @Deprecated
    @NonNull
    public static LayoutToolbarCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding in one step, and the cast
        // assumes the binding produced belongs to this layout.
        return (LayoutToolbarCollectBinding)inflateInternal(inflater, com.welderex.collection.R.layout.layout_toolbar_collect, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutToolbarCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutToolbarCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated root view gets no layout params
        // from a parent and is not attached anywhere.
        return (LayoutToolbarCollectBinding)inflateInternal(inflater, com.welderex.collection.R.layout.layout_toolbar_collect, null, false, component);
    }
}
