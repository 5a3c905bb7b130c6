/*
 * Holds the two TextView references of collection_substance_item_lib_setting and offers static
 * helpers that either inflate that layout or bind to an instance that is already inflated. Each
 * helper without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards
 * to its deprecated twin. That twin names the layout resource and delegates to ViewDataBinding,
 * casting the result to this type.
 */
package com.welderex.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for collection_substance_item_lib_setting: the views the code uses. */
public abstract class CollectionSubstanceItemLibSettingBinding extends ViewDataBinding {

    /**
     * Both fields are TextViews located by id in the inflated layout and stay fixed after
     * construction.
     */
    @NonNull
    public final android.widget.TextView collectLabelText;
    @NonNull
    public final android.widget.TextView collectMasterText;

    /**
     * Both extra parameters are TextViews, so swapping collectLabelText and collectMasterText at a
     * call site would compile silently; keep the order label, then master.
     */
    protected CollectionSubstanceItemLibSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView collectLabelText, android.widget.TextView collectMasterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectLabelText = collectLabelText;
        this.collectMasterText = collectMasterText;
    }

    @NonNull
    public static CollectionSubstanceItemLibSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CollectionSubstanceItemLibSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * ViewDataBinding.bind receives this layout's resource, and the result is cast to this type.
     */
    public static CollectionSubstanceItemLibSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CollectionSubstanceItemLibSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CollectionSubstanceItemLibSettingBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.collection_substance_item_lib_setting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CollectionSubstanceItemLibSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CollectionSubstanceItemLibSettingBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.collection_substance_item_lib_setting, null, false, component);
    }

    @Deprecated
    public static CollectionSubstanceItemLibSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (CollectionSubstanceItemLibSettingBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.collection_substance_item_lib_setting);
    }
}
