/*
 * Gives typed access to the toolbar layout's Toolbar and provides the static ways to obtain that
 * binding. The three short inflate and bind overloads fill in DataBindingUtil's default component
 * and delegate to the deprecated overloads. Those overloads call inflateInternal or bind with the
 * layout resource and cast the result. The concrete subclass supplies the Toolbar to the protected
 * constructor.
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

/** Binding for layout_toolbar_ocr: the views the code uses. */
public abstract class LayoutToolbarOcrBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected LayoutToolbarOcrBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar) {
        // _localFieldCount is the number of observable fields the subclass watches, and the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    @NonNull
    public static LayoutToolbarOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutToolbarOcrBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutToolbarOcrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutToolbarOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutToolbarOcrBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_toolbar_ocr, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutToolbarOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutToolbarOcrBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_toolbar_ocr, null, false, component);
    }

    @Deprecated
    public static LayoutToolbarOcrBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this toolbar layout.
        return (LayoutToolbarOcrBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_toolbar_ocr);
    }
}
