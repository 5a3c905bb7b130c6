/*
 * Gives typed access to the picture clip dialog's confirm TextView, PictureClipView and progress
 * ImageView, and provides the static ways to inflate or bind that layout. The short overloads fill
 * in DataBindingUtil's default component and pass to the deprecated overloads. Those overloads use
 * inflateInternal or bind with the picture_clip_dialog resource and cast the result. The concrete
 * subclass finds the three views and hands them to the protected constructor.
 */
package com.welderex.lib.welderex_lib_ocr_recognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for picture_clip_dialog: the views the code uses. */
public abstract class PictureClipDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnConfirm;
    @NonNull
    public final com.welderex.lib.ocr.widget.clip.view.PictureClipView clipView;
    @NonNull
    public final android.widget.ImageView progress;

    /**
     * The views are final and set once here, so they stay the same for the life of the binding.
     */
    protected PictureClipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnConfirm, com.welderex.lib.ocr.widget.clip.view.PictureClipView clipView, android.widget.ImageView progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.clipView = clipView;
        this.progress = progress;
    }

    @NonNull
    public static PictureClipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PictureClipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PictureClipDialogBinding bind(@NonNull View view) {
        // Works on a view that was already inflated from picture_clip_dialog.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PictureClipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PictureClipDialogBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.picture_clip_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PictureClipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PictureClipDialogBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.picture_clip_dialog, null, false, component);
    }

    @Deprecated
    public static PictureClipDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to this layout.
        return (PictureClipDialogBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.picture_clip_dialog);
    }
}
