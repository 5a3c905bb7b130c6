/*
 * Declares the three views of activity_text_compare that the binding holds as b, c and d, along
 * with the static factories for it. The inflate overloads without a component use
 * DataBindingUtil's default one and go through ViewDataBinding.inflateInternal with the layout id.
 * The bind overloads wrap a view that was inflated elsewhere and return its binding.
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

/** Binding for activity_text_compare: the views the code uses. */
public abstract class ActivityTextCompareBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView c;
    @NonNull
    public final android.widget.TextView d;

    /**
     * Stores the three views exactly as the subclass passes them. The subclass shown finds them by
     * id rather than through the bindings array.
     */
    protected ActivityTextCompareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView b, androidx.recyclerview.widget.RecyclerView c, android.widget.TextView d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @NonNull
    public static ActivityTextCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTextCompareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTextCompareBinding bind(@NonNull View view) {
        // Does not inflate. It returns the binding for a view that already holds this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTextCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTextCompareBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_text_compare, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTextCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and attachToRoot false, so the caller adds the root to a view group
        // itself.
        return ViewDataBinding.<ActivityTextCompareBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_text_compare, null, false, component);
    }

    @Deprecated
    public static ActivityTextCompareBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library choose the concrete binding, and the result is cast to
        // this type.
        return (ActivityTextCompareBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_text_compare);
    }
}
