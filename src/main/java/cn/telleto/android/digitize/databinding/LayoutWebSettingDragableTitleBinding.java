/*
 * Declares an abstract binding for the draggable title layout that holds one untyped text value
 * and exposes no view fields. getText returns what setText last stored, and the concrete subclass
 * shows it. Every static factory ends in this layout's resource, with the default component or a
 * given one.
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

/** Binding for layout_web_setting_dragable_title: the views the code uses and the variables text. */
public abstract class LayoutWebSettingDragableTitleBinding extends ViewDataBinding {

    /**
     * Stays null until setText is called; any object is accepted because the subclass shows it
     * through toString.
     */
    @Bindable
    protected java.lang.Object mText;

    /**
     * No views are passed up because the layout exposes none as fields.
     */
    protected LayoutWebSettingDragableTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public java.lang.Object getText() {
        return mText;
    }

    /**
     * The subclass stores the value, marks its dirty bit and schedules a rebind.
     */
    public abstract void setText(@Nullable java.lang.Object text);

    @NonNull
    public static LayoutWebSettingDragableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWebSettingDragableTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view of this layout.
     */
    public static LayoutWebSettingDragableTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWebSettingDragableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutWebSettingDragableTitleBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_web_setting_dragable_title, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutWebSettingDragableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutWebSettingDragableTitleBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_web_setting_dragable_title, null, false, component);
    }

    @Deprecated
    public static LayoutWebSettingDragableTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result to this type, so the view should be this layout's root.
        return (LayoutWebSettingDragableTitleBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_web_setting_dragable_title);
    }
}
