/*
 * Exposes the ImageView of the layout_image_item layout and the factories that inflate or attach
 * the binding. Short overloads add DataBindingUtil's default component and forward to deprecated
 * forms naming the layout resource. Those call inflateInternal, or the inherited bind for existing
 * views. The concrete subclass looks up the ImageView and passes it to the protected constructor.
 */
package com.welderex.lib.welderex_lib_ocr_recognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for layout_image_item: the views the code uses. */
public abstract class LayoutImageItemBinding extends ViewDataBinding {

    /**
     * Set once in the constructor. No image is assigned by this binding, since the layout declares
     * no variables.
     */
    @NonNull
    public final android.widget.ImageView ivImage;

    /**
     * The subclass passes the ImageView found by id. The other arguments go straight to
     * ViewDataBinding.
     */
    protected LayoutImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    @NonNull
    public static LayoutImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the item uses the parent's layout params but stays
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutImageItemBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload taking an explicit binding component. The shorter overloads pass the
        // default.
        return ViewDataBinding.<LayoutImageItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_image_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutImageItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_image_item, null, false, component);
    }

    @Deprecated
    public static LayoutImageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast required because the inherited bind returns ViewDataBinding.
        return (LayoutImageItemBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_image_item);
    }
}
