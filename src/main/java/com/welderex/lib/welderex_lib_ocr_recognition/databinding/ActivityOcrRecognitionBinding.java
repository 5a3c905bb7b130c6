/*
 * Declares typed references to six views of the activity_ocr_recognition layout: a plain View,
 * three Buttons, a TextView and an image view of a custom type. It also provides factories that
 * inflate or bind the layout. Convenience overloads pass DataBindingUtil's default component to
 * the deprecated overloads, which give the layout id to ViewDataBinding to build the concrete
 * subclass.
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

/** Binding for activity_ocr_recognition: the views the code uses. */
public abstract class ActivityOcrRecognitionBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View canvasView;

    @NonNull
    public final android.widget.Button takePhotoButton;

    @NonNull
    public final android.widget.Button actionButton;

    @NonNull
    public final android.widget.Button recognizeButton;

    @NonNull
    public final android.widget.TextView resultText;

    @NonNull
    public final com.welderex.image.zoom.ui.WelderexZoomImageView resultImage;

    /**
     * Subclasses must pass views in this parameter order; swapping two of the Buttons would still
     * compile but bind the wrong view to each field.
     */
    protected ActivityOcrRecognitionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View canvasView,
            android.widget.Button takePhotoButton, android.widget.Button actionButton, android.widget.Button recognizeButton,
            android.widget.TextView resultText, com.welderex.image.zoom.ui.WelderexZoomImageView resultImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.canvasView = canvasView;
        this.takePhotoButton = takePhotoButton;
        this.actionButton = actionButton;
        this.recognizeButton = recognizeButton;
        this.resultText = resultText;
        this.resultImage = resultImage;
    }

    @NonNull
    public static ActivityOcrRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added under root; with false, root is used only
        // for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOcrRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached, so the caller must add the binding's root view to a parent or
        // set it as content.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOcrRecognitionBinding bind(@NonNull View view) {
        // view must be the root of an inflated activity_ocr_recognition tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOcrRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout id and returns the binding the library builds for it, cast to this
        // type.
        return ViewDataBinding.<ActivityOcrRecognitionBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_ocr_recognition, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityOcrRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOcrRecognitionBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_ocr_recognition, null, false, component);
    }

    @Deprecated
    public static ActivityOcrRecognitionBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already on view, or builds one from the layout id.
        return (ActivityOcrRecognitionBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_ocr_recognition);
    }
}
