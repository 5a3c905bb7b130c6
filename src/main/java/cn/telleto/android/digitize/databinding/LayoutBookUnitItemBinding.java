/*
 * Declares the binding type for layout_book_unit_item. It keeps the data variable for the subclass
 * to draw and offers static factories that inflate the layout or attach to an already inflated
 * view. Each short factory fills in the default binding component and delegates to the overload
 * that takes one, which passes the layout id to the ViewDataBinding helpers.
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

/** Binding for layout_book_unit_item: the views the code uses and the variables data. */
public abstract class LayoutBookUnitItemBinding extends ViewDataBinding {

    @Bindable
    protected java.lang.Object mData;

    protected LayoutBookUnitItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public java.lang.Object getData() {
        return mData;
    }

    public abstract void setData(@Nullable java.lang.Object data);

    @NonNull
    public static LayoutBookUnitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBookUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutBookUnitItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBookUnitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and the new view is added to it only when attachToRoot
        // is true.
        return ViewDataBinding.<LayoutBookUnitItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_book_unit_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutBookUnitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is returned unattached and gets no layout
        // parameters from a container.
        return ViewDataBinding.<LayoutBookUnitItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_book_unit_item, null, false, component);
    }

    @Deprecated
    public static LayoutBookUnitItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding through the layout id. The cast assumes view is the root of
        // layout_book_unit_item.
        return (LayoutBookUnitItemBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_book_unit_item);
    }
}
