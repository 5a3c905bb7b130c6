/*
 * Typed entry point for the activity_ai_home_demo layout, with no view fields. The inflate and
 * bind overloads without a component fill in DataBindingUtil's default one and forward to the
 * deprecated overloads. Those hand the activity_ai_home_demo resource id to
 * ViewDataBinding.inflateInternal or bind, which build the concrete binding.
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

/** Binding for activity_ai_home_demo: the views the code uses. */
public abstract class ActivityAiHomeDemoBinding extends ViewDataBinding {


    /**
     * Called only by subclasses, which pass their count of observed fields on to ViewDataBinding.
     */
    protected ActivityAiHomeDemoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAiHomeDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the new view is added to it or root only
        // lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAiHomeDemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from activity_ai_home_demo, since the result is cast to this binding
     * type.
     */
    public static ActivityAiHomeDemoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAiHomeDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every other inflate overload ends up here.
        return ViewDataBinding.<ActivityAiHomeDemoBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_ai_home_demo, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAiHomeDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAiHomeDemoBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_ai_home_demo, null, false, component);
    }

    @Deprecated
    public static ActivityAiHomeDemoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAiHomeDemoBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_ai_home_demo);
    }
}
