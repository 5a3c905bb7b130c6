/*
 * Declares typed references to nine views of the activity_photo_hms_translation layout, among them
 * a TextureView and a text view of a custom type. It also provides factories that inflate or bind
 * that layout. Convenience overloads pass DataBindingUtil's default component to the deprecated
 * overloads, which give the layout id to ViewDataBinding. The library builds the concrete
 * subclass, whose constructor call fills these final fields once.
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

/** Binding for activity_photo_hms_translation: the views the code uses. */
public abstract class ActivityPhotoHmsTranslationBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGuideLines;
    @NonNull
    public final androidx.cardview.widget.CardView cvCheckOriginal;
    @NonNull
    public final android.widget.ImageView ivFlashlight;
    @NonNull
    public final android.widget.ImageView ivGallery;
    @NonNull
    public final android.widget.ImageView ivHistory;
    @NonNull
    public final android.widget.ImageView ivSwitchCompare;
    @NonNull
    public final android.widget.ImageView ivTakePicture;
    @NonNull
    public final com.welderex.lib.ocr.widget.PointsHmsTextView pointsTextView;
    @NonNull
    public final android.view.TextureView textureCamera;

    /**
     * Subclasses must pass views in this order, from clGuideLines to textureCamera. Five of them
     * are ImageViews, so a misplaced one still compiles but fills the wrong field.
     */
    protected ActivityPhotoHmsTranslationBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clGuideLines, androidx.cardview.widget.CardView cvCheckOriginal, android.widget.ImageView ivFlashlight, android.widget.ImageView ivGallery, android.widget.ImageView ivHistory, android.widget.ImageView ivSwitchCompare, android.widget.ImageView ivTakePicture, com.welderex.lib.ocr.widget.PointsHmsTextView pointsTextView, android.view.TextureView textureCamera) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGuideLines = clGuideLines;
        this.cvCheckOriginal = cvCheckOriginal;
        this.ivFlashlight = ivFlashlight;
        this.ivGallery = ivGallery;
        this.ivHistory = ivHistory;
        this.ivSwitchCompare = ivSwitchCompare;
        this.ivTakePicture = ivTakePicture;
        this.pointsTextView = pointsTextView;
        this.textureCamera = textureCamera;
    }

    @NonNull
    public static ActivityPhotoHmsTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added under root; with false, root's layout
        // parameters are only borrowed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoHmsTranslationBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root view has no parent yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoHmsTranslationBinding bind(@NonNull View view) {
        // view must be the root of an inflated activity_photo_hms_translation tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoHmsTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout id and returns the binding the library builds, cast to this type.
        return ViewDataBinding.<ActivityPhotoHmsTranslationBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_photo_hms_translation, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoHmsTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above but with no parent, so the tree is never attached here.
        return ViewDataBinding.<ActivityPhotoHmsTranslationBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_photo_hms_translation, null, false, component);
    }

    @Deprecated
    public static ActivityPhotoHmsTranslationBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already on view, or builds one from the layout id.
        return (ActivityPhotoHmsTranslationBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_photo_hms_translation);
    }
}
