/*
 * Declares typed view references for the activity_ocr_history layout and the static factories that
 * inflate it or attach to an existing tree. Each inflate or bind overload without a component
 * passes DataBindingUtil's default component to the matching deprecated overload. That overload
 * hands the layout id to ViewDataBinding, and the library builds the concrete subclass whose
 * constructor fills these final fields once.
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

/** Binding for activity_ocr_history: the views the code uses. */
public abstract class ActivityOcrHistoryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout btnDelete;
    @NonNull
    public final android.widget.LinearLayout editLayout;
    @NonNull
    public final android.widget.LinearLayout emptyView;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivEdit;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchAutoSave;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvSelectAll;

    /**
     * Views arrive in a fixed argument order that every subclass call must match, from btnDelete
     * first to tvSelectAll last; the int is the count of observed fields and goes straight to
     * ViewDataBinding.
     */
    protected ActivityOcrHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout btnDelete, android.widget.LinearLayout editLayout, android.widget.LinearLayout emptyView, android.widget.ImageView ivBack, android.widget.ImageView ivEdit, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.FrameLayout rootLayout, com.google.android.material.switchmaterial.SwitchMaterial switchAutoSave, android.widget.TextView tvCancel, android.widget.TextView tvSelectAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.editLayout = editLayout;
        this.emptyView = emptyView;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.switchAutoSave = switchAutoSave;
        this.tvCancel = tvCancel;
        this.tvSelectAll = tvSelectAll;
    }

    @NonNull
    public static ActivityOcrHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added under root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOcrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned binding's root stays detached until the
        // caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOcrHistoryBinding bind(@NonNull View view) {
        // view must be the root of an already inflated activity_ocr_history tree; the binding is
        // found for it or created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOcrHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id through the data binding library and returns the
        // binding it creates, cast to this type.
        return ViewDataBinding.<ActivityOcrHistoryBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_ocr_history, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityOcrHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOcrHistoryBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_ocr_history, null, false, component);
    }

    @Deprecated
    public static ActivityOcrHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already on view, or builds one from the layout id if the view has
        // none yet.
        return (ActivityOcrHistoryBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_ocr_history);
    }
}
