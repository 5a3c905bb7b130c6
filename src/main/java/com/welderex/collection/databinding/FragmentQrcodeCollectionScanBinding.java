package com.welderex.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for fragment_qrcode_collection_scan: the views the code uses. */
public abstract class FragmentQrcodeCollectionScanBinding extends ViewDataBinding {

    @NonNull
    public final androidx.camera.view.PreviewView previewView;
    @NonNull
    public final androidx.camera.view.PreviewView viewFinder;

    protected FragmentQrcodeCollectionScanBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.camera.view.PreviewView previewView, androidx.camera.view.PreviewView viewFinder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewView = previewView;
        this.viewFinder = viewFinder;
    }

    @NonNull
    public static FragmentQrcodeCollectionScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQrcodeCollectionScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQrcodeCollectionScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentQrcodeCollectionScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentQrcodeCollectionScanBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_qrcode_collection_scan, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentQrcodeCollectionScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentQrcodeCollectionScanBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_qrcode_collection_scan, null, false, component);
    }

    @Deprecated
    public static FragmentQrcodeCollectionScanBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentQrcodeCollectionScanBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_qrcode_collection_scan);
    }
}
