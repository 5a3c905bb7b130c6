/*
 * Abstract data-binding base for layout_index_category_item, with two untyped bindable variables,
 * check and name. The getters read the protected fields. The subclass implements the setters,
 * which also set dirty bits and request the rebind that copies the values into a CheckedTextView.
 * Every static inflate and bind overload funnels into ViewDataBinding.inflateInternal or bind with
 * this layout's ID, and the shorter overloads fill in DataBindingUtil.getDefaultComponent().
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

/** Binding for layout_index_category_item: the views the code uses and the variables check, name. */
public abstract class LayoutIndexCategoryItemBinding extends ViewDataBinding {

    /**
     * Typed Object, but the subclass checks the view only when this equals Boolean.TRUE.
     */
    @Bindable
    protected java.lang.Object mCheck;
    /**
     * Typed Object. The subclass shows it through String.valueOf, and a null clears the text.
     */
    @Bindable
    protected java.lang.Object mName;

    protected LayoutIndexCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public java.lang.Object getCheck() {
        return mCheck;
    }

    /**
     * Values must go through this setter for the view to update, because only the subclass's
     * setter sets the dirty bit.
     */
    public abstract void setCheck(@Nullable java.lang.Object check);

    @Nullable
    public java.lang.Object getName() {
        return mName;
    }

    /**
     * Like setCheck, writing mName directly skips the dirty bit, so the view would keep its old
     * text.
     */
    public abstract void setName(@Nullable java.lang.Object name);

    @NonNull
    public static LayoutIndexCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutIndexCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutIndexCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutIndexCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutIndexCategoryItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_index_category_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutIndexCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root and attachToRoot false, so the view comes back detached and the caller
        // must add it to a parent.
        return ViewDataBinding.<LayoutIndexCategoryItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_index_category_item, null, false, component);
    }

    @Deprecated
    public static LayoutIndexCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the binding found for this layout ID to be of this type. A view from
        // another layout would fail here.
        return (LayoutIndexCategoryItemBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_index_category_item);
    }
}
