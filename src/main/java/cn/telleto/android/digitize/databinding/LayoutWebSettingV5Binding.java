/*
 * Provides static entry points that inflate or attach a typed binding for the
 * layout_web_setting_v5 layout, which exposes no view fields. The inflate and bind overloads that
 * take no component fill in DataBindingUtil's default component. They then forward to the
 * deprecated overloads, which pass this layout's resource to ViewDataBinding's inflateInternal or
 * bind and cast the result. The concrete subclass in this package supplies the dirty-flag
 * handling.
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

/** Binding for layout_web_setting_v5: the views the code uses. */
public abstract class LayoutWebSettingV5Binding extends ViewDataBinding {


    /**
     * The local field count goes straight to ViewDataBinding; LayoutWebSettingV5BindingImpl passes
     * 0 because it observes no fields.
     */
    protected LayoutWebSettingV5Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutWebSettingV5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, the default one set on DataBindingUtil is used for every
        // binding made through this path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWebSettingV5Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root stays detached and its layout parameters are
        // not resolved against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutWebSettingV5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWebSettingV5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true and root is non-null, the inflated view is added to root;
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.<LayoutWebSettingV5Binding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_web_setting_v5, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutWebSettingV5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutWebSettingV5Binding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_web_setting_v5, null, false, component);
    }

    @Deprecated
    public static LayoutWebSettingV5Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout resource is fixed, so the view passed in is expected to be the root of this
        // layout.
        return (LayoutWebSettingV5Binding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_web_setting_v5);
    }
}
