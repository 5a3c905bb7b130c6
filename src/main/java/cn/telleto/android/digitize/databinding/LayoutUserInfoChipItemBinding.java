/*
 * Declares a chip item binding that holds two untyped values, checked and text, and exposes no
 * view fields. The getters return whatever the setters last stored, and the concrete subclass
 * decides how the values reach the views. The static inflate and bind methods all end in this
 * layout's resource, with the default component or a given one.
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

/** Binding for layout_user_info_chip_item: the views the code uses and the variables checked, text. */
public abstract class LayoutUserInfoChipItemBinding extends ViewDataBinding {

    /**
     * Typed as Object, but the subclass casts it to Boolean when binding, so only a Boolean or
     * null should be stored.
     */
    @Bindable
    protected java.lang.Object mChecked;
    /**
     * Also typed as Object and cast to CharSequence when bound, so store a CharSequence or null.
     */
    @Bindable
    protected java.lang.Object mText;

    /**
     * No views are passed up because this layout exposes none as fields.
     */
    protected LayoutUserInfoChipItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public java.lang.Object getChecked() {
        return mChecked;
    }

    /**
     * The subclass stores the value, marks its dirty bit and schedules a rebind.
     */
    public abstract void setChecked(@Nullable java.lang.Object checked);

    @Nullable
    public java.lang.Object getText() {
        return mText;
    }

    /**
     * The subclass stores the value, marks its own bit separately from checked and schedules a
     * rebind.
     */
    public abstract void setText(@Nullable java.lang.Object text);

    @NonNull
    public static LayoutUserInfoChipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutUserInfoChipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view of this layout instead of inflating a new one.
     */
    public static LayoutUserInfoChipItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutUserInfoChipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the given component instead of the default one.
        return ViewDataBinding.<LayoutUserInfoChipItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_user_info_chip_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutUserInfoChipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutUserInfoChipItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_user_info_chip_item, null, false, component);
    }

    @Deprecated
    public static LayoutUserInfoChipItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutUserInfoChipItemBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_user_info_chip_item);
    }
}
