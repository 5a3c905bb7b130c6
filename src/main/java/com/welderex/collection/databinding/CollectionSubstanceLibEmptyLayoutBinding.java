/*
 * Exposes the three ImageViews of collection_substance_lib_empty_layout and the static inflate and
 * bind helpers for that layout. The helpers without a component fill in the default
 * DataBindingComponent and forward to deprecated overloads that carry the layout resource. Those
 * overloads return what ViewDataBinding's inflateInternal or bind produces. The concrete binding
 * fills the fields through the protected constructor.
 */
package com.welderex.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for collection_substance_lib_empty_layout: the views the code uses. */
public abstract class CollectionSubstanceLibEmptyLayoutBinding extends ViewDataBinding {

    /**
     * emptyIv, emptyPic and ivEmpty are separate ImageViews with distinct ids, each set once by
     * the constructor.
     */
    @NonNull
    public final android.widget.ImageView emptyIv;
    @NonNull
    public final android.widget.ImageView emptyPic;
    @NonNull
    public final android.widget.ImageView ivEmpty;

    /**
     * All three view parameters share the ImageView type, so the compiler cannot catch a swapped
     * order; the order must be emptyIv, emptyPic, ivEmpty.
     */
    protected CollectionSubstanceLibEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView emptyIv, android.widget.ImageView emptyPic, android.widget.ImageView ivEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyIv = emptyIv;
        this.emptyPic = emptyPic;
        this.ivEmpty = ivEmpty;
    }

    @NonNull
    public static CollectionSubstanceLibEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CollectionSubstanceLibEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CollectionSubstanceLibEmptyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CollectionSubstanceLibEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CollectionSubstanceLibEmptyLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.collection_substance_lib_empty_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CollectionSubstanceLibEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CollectionSubstanceLibEmptyLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.collection_substance_lib_empty_layout, null, false, component);
    }

    @Deprecated
    public static CollectionSubstanceLibEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever ViewDataBinding.bind returns for this layout's resource to this type.
        return (CollectionSubstanceLibEmptyLayoutBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.collection_substance_lib_empty_layout);
    }
}
