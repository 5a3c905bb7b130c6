/*
 * Exposes the layout_loading view tree as two final fields, a LinearLayout and a TextView, that a
 * subclass constructor fills once from views it has already found. Every public entry point is
 * static. The inflate and bind forms without a component fetch DataBindingUtil's default component
 * and forward to the forms that take one. Those pass the layout_loading constant to
 * ViewDataBinding, so the library builds the matching subclass.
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

/** Binding for layout_loading: the views the code uses. */
public abstract class LayoutLoadingBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.LinearLayout llLoading;
    @NonNull
    public final android.widget.TextView tvLoading;

    /**
     * _localFieldCount sizes the library's table of observed fields; the Impl subclass passes 0
     * because nothing in this layout is observed.
     */
    protected LayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llLoading, android.widget.TextView tvLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLoading = llLoading;
        this.tvLoading = tvLoading;
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters; with true, the inflated tree
        // is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLoadingBinding bind(@NonNull View view) {
        // If the view already carries a binding, the library hands that one back rather than
        // building another.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLoadingBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_loading, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLoadingBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_loading, null, false, component);
    }

    @Deprecated
    public static LayoutLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLoadingBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_loading);
    }
}
