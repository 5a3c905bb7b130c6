/*
 * Declares the two views of activity_photo_translation that callers reach through the binding,
 * pointsTextView and rootLayout, together with the static ways to obtain a binding for that
 * layout. The non-deprecated inflate and bind overloads fill in DataBindingUtil's default
 * component and defer to the deprecated ones. Those pass the layout id to ViewDataBinding, which
 * creates the concrete binding. bind attaches to a view that is already inflated rather than
 * inflating a new one.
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

/** Binding for activity_photo_translation: the views the code uses. */
public abstract class ActivityPhotoTranslationBinding extends ViewDataBinding {

    @NonNull
    public final com.welderex.lib.ocr.widget.PointsTextView pointsTextView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The subclass supplies both views after mapping them. The local field count goes straight to
     * ViewDataBinding.
     */
    protected ActivityPhotoTranslationBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welderex.lib.ocr.widget.PointsTextView pointsTextView, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pointsTextView = pointsTextView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityPhotoTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoTranslationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent view group, so the inflated root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoTranslationBinding bind(@NonNull View view) {
        // Does not inflate. It returns the binding for a view that already holds this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPhotoTranslationBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_photo_translation, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root to a view group itself.
        return ViewDataBinding.<ActivityPhotoTranslationBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_photo_translation, null, false, component);
    }

    @Deprecated
    public static ActivityPhotoTranslationBinding bind(@NonNull View view, @Nullable Object component) {
        // The library finds or builds the binding for the view using the layout id, and the result
        // is cast to this type.
        return (ActivityPhotoTranslationBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_photo_translation);
    }
}
