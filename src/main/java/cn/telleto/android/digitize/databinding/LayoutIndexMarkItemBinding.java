/*
 * Typed handle for the index mark item layout, which declares no variables and exposes no views to
 * code. inflate builds a new view tree from layout_index_mark_item, and bind wraps a tree already
 * built from it. Each short overload only fills in the default binding component and forwards to
 * the form that names one.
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

/** Binding for layout_index_mark_item: the views the code uses. */
public abstract class LayoutIndexMarkItemBinding extends ViewDataBinding {


    /**
     * Passes straight to ViewDataBinding. The subclass supplies zero observable fields.
     */
    protected LayoutIndexMarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutIndexMarkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root. With false, root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutIndexMarkItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree that has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutIndexMarkItemBinding bind(@NonNull View view) {
        // Expects a view inflated from layout_index_mark_item, because the result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutIndexMarkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutIndexMarkItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_index_mark_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutIndexMarkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutIndexMarkItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_index_mark_item, null, false, component);
    }

    @Deprecated
    public static LayoutIndexMarkItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutIndexMarkItemBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_index_mark_item);
    }
}
