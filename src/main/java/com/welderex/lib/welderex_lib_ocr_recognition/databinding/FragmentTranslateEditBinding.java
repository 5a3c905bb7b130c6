/*
 * Gives typed access to four views of the fragment_translate_edit layout and the static factories
 * that create or attach the binding. Each inflate overload ends in a four-argument form, which
 * passes the layout resource to inflateInternal. bind wraps a view that was already inflated and
 * does not inflate a new one. The shorter overloads supply DataBindingUtil's default component. A
 * subclass looks up the views and hands them to the protected constructor, which is the only place
 * the fields are assigned.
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

/** Binding for fragment_translate_edit: the views the code uses. */
public abstract class FragmentTranslateEditBinding extends ViewDataBinding {

    /**
     * Cancel and confirm controls are plain TextViews, set once in the constructor and marked
     * non-null from then on.
     */
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnConfirm;
    @NonNull
    public final android.widget.EditText etContent;
    /**
     * etContent and etText share a type, so only the name tells them apart at the call site.
     */
    @NonNull
    public final android.widget.EditText etText;

    /**
     * The views arrive in the order cancel, confirm, content, text. Two arguments of the same type
     * could be swapped and still compile, which would bind the wrong view.
     */
    protected FragmentTranslateEditBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnCancel, android.widget.TextView btnConfirm, android.widget.EditText etContent, android.widget.EditText etText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etContent = etContent;
        this.etText = etText;
    }

    @NonNull
    public static FragmentTranslateEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false with a parent gives the root that parent's layout params without
        // adding it. true adds it to the parent at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTranslateEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is detached and its XML layout params are not resolved
        // against a container. The caller must add it to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTranslateEditBinding bind(@NonNull View view) {
        // Gives a binding for a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTranslateEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument lets a caller choose the binding component. The non-deprecated
        // overloads pass the default here.
        return ViewDataBinding.<FragmentTranslateEditBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_translate_edit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTranslateEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTranslateEditBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_translate_edit, null, false, component);
    }

    @Deprecated
    public static FragmentTranslateEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind is declared to return a ViewDataBinding.
        return (FragmentTranslateEditBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_translate_edit);
    }
}
