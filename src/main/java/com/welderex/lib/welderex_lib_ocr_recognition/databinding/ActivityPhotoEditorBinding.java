/*
 * Declares typed references to fourteen views of the activity_photo_editor layout and one bindable
 * variable, viewModel, typed as Object. The views are fixed at construction. The variable lives in
 * mViewModel: getViewModel reads it and the subclass writes it through setViewModel. Factory
 * overloads pass DataBindingUtil's default component to deprecated overloads, which hand the
 * layout id to ViewDataBinding.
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

/** Binding for activity_photo_editor: the views the code uses and the variables viewModel. */
public abstract class ActivityPhotoEditorBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView btnCapture;
    @NonNull
    public final android.widget.ImageView btnExit;
    @NonNull
    public final android.widget.ImageView btnFlash;
    @NonNull
    public final android.widget.ImageView btnReset;
    @NonNull
    public final android.view.View cameraOverlay;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.LinearLayout editModeLayout;
    @NonNull
    public final android.widget.FrameLayout imageTutorial;
    @NonNull
    public final android.widget.ImageView imgTutorial;
    @NonNull
    public final com.example.ocrlib.widget.ScanLoadingAnimatView loaderOcr;
    @NonNull
    public final com.welderex.lib.ocr.photoeditor.PhotoEditorView photoEditorView;
    @NonNull
    public final androidx.camera.view.PreviewView previewView;
    @NonNull
    public final android.widget.FrameLayout progressBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Holds whatever object the subclass setter last stored; it is null until then.
     */
    @Bindable
    protected java.lang.Object mViewModel;

    /**
     * Parameter order is not field order. cameraOverlay, editModeLayout, imageTutorial and
     * imgTutorial come last, after rootLayout, and every subclass call must follow this list.
     */
    protected ActivityPhotoEditorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnCapture, android.widget.ImageView btnExit, android.widget.ImageView btnFlash, android.widget.ImageView btnReset, androidx.constraintlayout.widget.ConstraintLayout container, com.example.ocrlib.widget.ScanLoadingAnimatView loaderOcr, com.welderex.lib.ocr.photoeditor.PhotoEditorView photoEditorView, androidx.camera.view.PreviewView previewView, android.widget.FrameLayout progressBar, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.view.View cameraOverlay, android.widget.LinearLayout editModeLayout, android.widget.FrameLayout imageTutorial, android.widget.ImageView imgTutorial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraOverlay = cameraOverlay;
        this.editModeLayout = editModeLayout;
        this.imageTutorial = imageTutorial;
        this.imgTutorial = imgTutorial;
        this.btnCapture = btnCapture;
        this.btnExit = btnExit;
        this.btnFlash = btnFlash;
        this.btnReset = btnReset;
        this.container = container;
        this.loaderOcr = loaderOcr;
        this.photoEditorView = photoEditorView;
        this.previewView = previewView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }

    @Nullable
    public java.lang.Object getViewModel() {
        // Returns the object last given to setViewModel, or null if none was set.
        return mViewModel;
    }

    /**
     * Each subclass decides how storing a new value marks the binding dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable java.lang.Object viewModel);

    @NonNull
    public static ActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added under root; with false, root is used only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root view stays detached until the caller places it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoEditorBinding bind(@NonNull View view) {
        // view must be the root of an inflated activity_photo_editor tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout id and returns the binding the library creates for it, cast to this
        // type.
        return ViewDataBinding.<ActivityPhotoEditorBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_photo_editor, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPhotoEditorBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_photo_editor, null, false, component);
    }

    @Deprecated
    public static ActivityPhotoEditorBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already attached to view, or builds one from the layout id.
        return (ActivityPhotoEditorBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_photo_editor);
    }
}
