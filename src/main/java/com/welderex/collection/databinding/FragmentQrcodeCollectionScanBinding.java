/*
 * Gives typed access to the eight views of the QR-code scan fragment layout: a camera FrameLayout,
 * three ImageViews, two CameraX PreviewViews and two TextViews. Static inflate and bind methods
 * create the binding or attach it to an existing view. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass this
 * layout's resource id to ViewDataBinding. A subclass locates the views and supplies them to the
 * protected constructor.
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

/** Binding for fragment_qrcode_collection_scan: the views the code uses. */
public abstract class FragmentQrcodeCollectionScanBinding extends ViewDataBinding {

    /**
     * Final, set once by the constructor like every view field here.
     */
    @NonNull
    public final android.widget.FrameLayout flCamera;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivFlashlight;
    @NonNull
    public final android.widget.ImageView ivHelp;
    /**
     * One of two PreviewView fields. viewFinder has the same type, so only the constructor's
     * argument order tells them apart.
     */
    @NonNull
    public final androidx.camera.view.PreviewView previewView;
    @NonNull
    public final android.widget.TextView tvScanHelp;
    @NonNull
    public final android.widget.TextView tvTouchLight;
    /**
     * The second PreviewView, taken from the last constructor argument.
     */
    @NonNull
    public final androidx.camera.view.PreviewView viewFinder;

    /**
     * Arguments are assigned by position, and several share a type: three ImageViews, two
     * PreviewViews and two TextViews. A reordering at the call site still compiles but swaps the
     * views, so subclasses must keep this order.
     */
    protected FragmentQrcodeCollectionScanBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flCamera, android.widget.ImageView ivBack, android.widget.ImageView ivFlashlight, android.widget.ImageView ivHelp, androidx.camera.view.PreviewView previewView, android.widget.TextView tvScanHelp, android.widget.TextView tvTouchLight, androidx.camera.view.PreviewView viewFinder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCamera = flCamera;
        this.ivBack = ivBack;
        this.ivFlashlight = ivFlashlight;
        this.ivHelp = ivHelp;
        this.previewView = previewView;
        this.tvScanHelp = tvScanHelp;
        this.tvTouchLight = tvTouchLight;
        this.viewFinder = viewFinder;
    }

    /**
     * Forwards with the default component. Root gives the inflated view its layout params, and
     * attachToRoot decides whether the view is also added to root.
     */
    @NonNull
    public static FragmentQrcodeCollectionScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, using the two-argument component overload.
     */
    @NonNull
    public static FragmentQrcodeCollectionScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already holding this layout, with the default component.
     */
    public static FragmentQrcodeCollectionScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentQrcodeCollectionScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes this layout's resource id with the caller's root, attach flag and possibly null
        // component.
        return ViewDataBinding.<FragmentQrcodeCollectionScanBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_qrcode_collection_scan, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentQrcodeCollectionScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is fixed to null and attachToRoot to false, so the result is never attached.
        return ViewDataBinding.<FragmentQrcodeCollectionScanBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_qrcode_collection_scan, null, false, component);
    }

    @Deprecated
    public static FragmentQrcodeCollectionScanBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the lookup by this layout id returns a
        // FragmentQrcodeCollectionScanBinding.
        return (FragmentQrcodeCollectionScanBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_qrcode_collection_scan);
    }
}
