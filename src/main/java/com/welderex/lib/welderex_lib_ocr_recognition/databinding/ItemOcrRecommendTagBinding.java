/*
 * Typed access to the tag TextView of the item_ocr_recommend_tag layout, plus factories that
 * inflate a new item or wrap an existing one. The parameterless and parent-taking overloads supply
 * DataBindingUtil's default component. They end in deprecated forms that pass the layout resource
 * to inflateInternal or to the inherited bind. The concrete subclass supplies the TextView through
 * the protected constructor.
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

/** Binding for item_ocr_recommend_tag: the views the code uses. */
public abstract class ItemOcrRecommendTagBinding extends ViewDataBinding {

    /**
     * Final and set only in the constructor. This binding never writes its text because the layout
     * has no variables.
     */
    @NonNull
    public final android.widget.TextView tvTag;

    /**
     * The subclass passes the looked-up TextView here. _localFieldCount is forwarded unchanged to
     * ViewDataBinding.
     */
    protected ItemOcrRecommendTagBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTag = tvTag;
    }

    @NonNull
    public static ItemOcrRecommendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false with a parent gives the item that parent's layout params without
        // attaching it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOcrRecommendTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the item comes back detached, and the caller must add it to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOcrRecommendTagBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOcrRecommendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload that accepts an explicit binding component. The shorter forms pass
        // the default.
        return ViewDataBinding.<ItemOcrRecommendTagBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_ocr_recommend_tag, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemOcrRecommendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOcrRecommendTagBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_ocr_recommend_tag, null, false, component);
    }

    @Deprecated
    public static ItemOcrRecommendTagBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast is required because the inherited bind is typed as ViewDataBinding.
        return (ItemOcrRecommendTagBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_ocr_recommend_tag);
    }
}
