package com.welderex.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for dialog_collection_sort_setting_lib_layout: the views the code uses. */
public abstract class DialogCollectionSortSettingLibLayoutBinding extends ViewDataBinding {


    protected DialogCollectionSortSettingLibLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogCollectionSortSettingLibLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCollectionSortSettingLibLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCollectionSortSettingLibLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCollectionSortSettingLibLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCollectionSortSettingLibLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_collection_sort_setting_lib_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogCollectionSortSettingLibLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCollectionSortSettingLibLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_collection_sort_setting_lib_layout, null, false, component);
    }

    @Deprecated
    public static DialogCollectionSortSettingLibLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCollectionSortSettingLibLayoutBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_collection_sort_setting_lib_layout);
    }
}
