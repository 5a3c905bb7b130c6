/*
 * Typed entry point for activity_clean_webview_binding. It exposes no view fields, because the
 * concrete binding keeps its pager and toolbar private and drives them from its adapter and vm
 * variables. The static inflate and bind methods go through ViewDataBinding with this layout
 * resource. The short forms supply DataBindingUtil's default component.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for activity_clean_webview_binding: the views the code uses. */
public abstract class ActivityCleanWebviewBindingBinding extends ViewDataBinding {


    /**
     * Only the base state is passed; the concrete subclass gives 1 as its count of observed
     * fields.
     */
    protected ActivityCleanWebviewBindingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityCleanWebviewBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCleanWebviewBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout; the long form casts the result, so the view
     * must come from this layout.
     */
    public static ActivityCleanWebviewBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCleanWebviewBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding inflates the resource and returns the binding registered for it.
        return ViewDataBinding.<ActivityCleanWebviewBindingBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_clean_webview_binding, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCleanWebviewBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false, so nothing is attached.
        return ViewDataBinding.<ActivityCleanWebviewBindingBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_clean_webview_binding, null, false, component);
    }

    @Deprecated
    public static ActivityCleanWebviewBindingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCleanWebviewBindingBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_clean_webview_binding);
    }
}
