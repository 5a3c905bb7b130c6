/*
 * Typed handle for the v5 index header, exposing its single header text view. inflate builds a new
 * tree from layout_index_v5_header, and bind wraps a tree already built from it. The short
 * overloads fill in the default binding component and forward to the forms that take one. No
 * variables are declared here.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for layout_index_v5_header: the views the code uses. */
public abstract class LayoutIndexV5HeaderBinding extends ViewDataBinding {

    /**
     * The only view exposed. It is found through its binding tag, because the subclass keeps no id
     * table.
     */
    @NonNull
    public final TextView tvHotWordHeader;

    /**
     * Stores the view passed in from slot 1 of the bindings array.
     */
    protected LayoutIndexV5HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHotWordHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHotWordHeader = tvHotWordHeader;
    }

    @NonNull
    public static LayoutIndexV5HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutIndexV5HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutIndexV5HeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutIndexV5HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards to the shared inflater with this layout's id. root and attachToRoot behave as
        // they do in LayoutInflater.
        return ViewDataBinding.<LayoutIndexV5HeaderBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_index_v5_header, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutIndexV5HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutIndexV5HeaderBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_index_v5_header, null, false, component);
    }

    @Deprecated
    public static LayoutIndexV5HeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view built from layout_index_v5_header, because the result is cast to this
        // type.
        return (LayoutIndexV5HeaderBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_index_v5_header);
    }
}
