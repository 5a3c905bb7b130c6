/*
 * Holds references to the six views of fragment_ocr_image_history_detail and provides inflate and
 * bind entry points for that layout. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. Those hand the layout id to ViewDataBinding, so the
 * runtime builds the concrete binding for it. The constructor only stores whatever views a
 * subclass passes in field order.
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

/** Binding for fragment_ocr_image_history_detail: the views the code uses. */
public abstract class FragmentOcrImageHistoryDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView btnEdit;
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * Subclasses look this view up with findViewById under the root, not through the mapped
     * bindings array like the other fields.
     */
    @NonNull
    public final com.welderex.lib.ocr.photoeditor.PhotoEditorView photoEditorView;
    @NonNull
    public final com.welderex.lib.ocr.widget.PointsHmsTextView pointsTextView;
    /**
     * The root view of the layout; subclasses take it from slot 0.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.welderex.lib.ocr.widget.ToggleSwitchRoundedView toggleSwitch;

    /**
     * Views are assigned by parameter position, not by slot number. The subclass passes slot 3
     * first, so slot 3 becomes btnEdit, and slot 1 second, so slot 1 becomes ivBack.
     */
    protected FragmentOcrImageHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnEdit, android.widget.ImageView ivBack, com.welderex.lib.ocr.photoeditor.PhotoEditorView photoEditorView, com.welderex.lib.ocr.widget.PointsHmsTextView pointsTextView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.welderex.lib.ocr.widget.ToggleSwitchRoundedView toggleSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEdit = btnEdit;
        this.ivBack = ivBack;
        this.photoEditorView = photoEditorView;
        this.pointsTextView = pointsTextView;
        this.rootLayout = rootLayout;
        this.toggleSwitch = toggleSwitch;
    }

    /**
     * Passing attachToRoot true adds the inflated tree to root.
     */
    @NonNull
    public static FragmentOcrImageHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOcrImageHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a tree already inflated from this layout.
     */
    public static FragmentOcrImageHistoryDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOcrImageHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the concrete class the runtime creates.
        return ViewDataBinding.<FragmentOcrImageHistoryDetailBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_ocr_image_history_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentOcrImageHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOcrImageHistoryDetailBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_ocr_image_history_detail, null, false, component);
    }

    @Deprecated
    public static FragmentOcrImageHistoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the runtime returning the binding registered for this layout id.
        return (FragmentOcrImageHistoryDetailBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_ocr_image_history_detail);
    }
}
