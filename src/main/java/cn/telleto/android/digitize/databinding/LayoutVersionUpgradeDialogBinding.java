/*
 * Wraps the version upgrade dialog layout in an abstract binding with no view fields and no
 * variables, so it only gives a typed handle on the inflated root. Each static inflate and bind
 * hands this layout's resource to the library, with the default component unless one is supplied.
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

/** Binding for layout_version_upgrade_dialog: the views the code uses. */
public abstract class LayoutVersionUpgradeDialogBinding extends ViewDataBinding {


    /**
     * No views are passed up because the binding exposes none.
     */
    protected LayoutVersionUpgradeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutVersionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVersionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view of this layout.
     */
    public static LayoutVersionUpgradeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVersionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutVersionUpgradeDialogBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_version_upgrade_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutVersionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutVersionUpgradeDialogBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_version_upgrade_dialog, null, false, component);
    }

    @Deprecated
    public static LayoutVersionUpgradeDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result to this type, so the view should be this layout's root.
        return (LayoutVersionUpgradeDialogBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_version_upgrade_dialog);
    }
}
