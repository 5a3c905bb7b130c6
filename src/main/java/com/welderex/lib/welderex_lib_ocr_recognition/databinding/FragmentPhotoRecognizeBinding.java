/*
 * Holds references to the nine views of fragment_photo_recognize and the single layout variable
 * viewModel, and offers inflate and bind entry points for that layout. The overloads without a
 * component use DataBindingUtil's default component and reach ViewDataBinding with the layout id,
 * which picks the concrete class. mViewModel is Bindable and typed as Object. The getter reads the
 * field directly, while writes go through the abstract setViewModel so the subclass can mark it
 * dirty and request a rebind.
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

/** Binding for fragment_photo_recognize: the views the code uses and the variables viewModel. */
public abstract class FragmentPhotoRecognizeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnCapture;
    @NonNull
    public final android.widget.TextView btnClose;
    @NonNull
    public final android.widget.ImageView btnFlash;
    @NonNull
    public final android.widget.TextView btnGallery;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final android.widget.ImageView ivPhoto;
    @NonNull
    public final com.welderex.lib.ocr.photoeditor.PhotoEditorView photoEditorView;
    @NonNull
    public final androidx.camera.view.PreviewView previewView;
    @NonNull
    public final androidx.camera.view.PreviewView previewViewRecognizePhoto;
    /**
     * Typed as Object, so any value is accepted. In the shown code only a subclass's setViewModel
     * writes it.
     */
    @Bindable
    protected java.lang.Object mViewModel;

    /**
     * Views are assigned by parameter position, so a subclass must pass them in field order.
     */
    protected FragmentPhotoRecognizeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnCapture, android.widget.TextView btnClose, android.widget.ImageView btnFlash, android.widget.TextView btnGallery, com.google.android.material.floatingactionbutton.FloatingActionButton fab, android.widget.ImageView ivPhoto, com.welderex.lib.ocr.photoeditor.PhotoEditorView photoEditorView, androidx.camera.view.PreviewView previewView, androidx.camera.view.PreviewView previewViewRecognizePhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCapture = btnCapture;
        this.btnClose = btnClose;
        this.btnFlash = btnFlash;
        this.btnGallery = btnGallery;
        this.fab = fab;
        this.ivPhoto = ivPhoto;
        this.photoEditorView = photoEditorView;
        this.previewView = previewView;
        this.previewViewRecognizePhoto = previewViewRecognizePhoto;
    }

    /**
     * Returns the last value given to setViewModel, or null before any call.
     */
    @Nullable
    public java.lang.Object getViewModel() {
        return mViewModel;
    }

    /**
     * Kept abstract so that every write goes through the subclass's dirty-bit tracking and rebind
     * request.
     */
    public abstract void setViewModel(@Nullable java.lang.Object viewModel);

    /**
     * Passing attachToRoot true adds the inflated tree to root.
     */
    @NonNull
    public static FragmentPhotoRecognizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPhotoRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a tree already inflated from this layout.
     */
    public static FragmentPhotoRecognizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoRecognizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the concrete class the runtime creates.
        return ViewDataBinding.<FragmentPhotoRecognizeBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_photo_recognize, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoRecognizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPhotoRecognizeBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_photo_recognize, null, false, component);
    }

    @Deprecated
    public static FragmentPhotoRecognizeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the runtime returning the binding registered for this layout id.
        return (FragmentPhotoRecognizeBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_photo_recognize);
    }
}
