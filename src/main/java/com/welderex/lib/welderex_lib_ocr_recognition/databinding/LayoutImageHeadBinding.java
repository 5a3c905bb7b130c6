/*
 * Exposes the date TextView of the layout_image_head layout and the static ways to get a binding
 * for it. The inflate overloads create new views and bind wraps an existing one. The short
 * overloads add DataBindingUtil's default component before delegating to deprecated forms that
 * name the layout resource. The concrete subclass supplies the TextView through the protected
 * constructor.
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

/** Binding for layout_image_head: the views the code uses. */
public abstract class LayoutImageHeadBinding extends ViewDataBinding {

    /**
     * Assigned once. This binding sets no text on it because the layout has no variables.
     */
    @NonNull
    public final android.widget.TextView tvDate;

    /**
     * Receives the TextView the subclass found by id and forwards the base arguments unchanged.
     */
    protected LayoutImageHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
    }

    @NonNull
    public static LayoutImageHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A parent with attachToRoot false supplies layout params but leaves the header
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutImageHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, returning a detached header.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutImageHeadBinding bind(@NonNull View view) {
        // Wraps an existing view from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutImageHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form with an explicit binding component. The shorter overloads pass the
        // default.
        return ViewDataBinding.<LayoutImageHeadBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_image_head, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutImageHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutImageHeadBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_image_head, null, false, component);
    }

    @Deprecated
    public static LayoutImageHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the inherited bind result to this type.
        return (LayoutImageHeadBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_image_head);
    }
}
