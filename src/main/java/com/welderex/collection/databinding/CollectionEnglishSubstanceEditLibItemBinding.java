/*
 * Declares the binding type for the collection_english_substance_edit_lib_item layout, which
 * exposes no views beyond the root and no variables. Each static factory passes that layout's
 * resource id to the ViewDataBinding runtime. The overloads without a component fill in
 * DataBindingUtil's default and delegate to the deprecated ones, so creation always goes through
 * inflateInternal or the protected bind.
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

/** Binding for collection_english_substance_edit_lib_item: the views the code uses. */
public abstract class CollectionEnglishSubstanceEditLibItemBinding extends ViewDataBinding {


    /**
     * _localFieldCount is how many observable fields the runtime tracks for a subclass;
     * CollectionEnglishSubstanceEditLibItemBindingImpl passes 0.
     */
    protected CollectionEnglishSubstanceEditLibItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CollectionEnglishSubstanceEditLibItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent's layout parameters are applied to the
        // item root but the view is not added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CollectionEnglishSubstanceEditLibItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CollectionEnglishSubstanceEditLibItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CollectionEnglishSubstanceEditLibItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CollectionEnglishSubstanceEditLibItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.collection_english_substance_edit_lib_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CollectionEnglishSubstanceEditLibItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the layout_* attributes on the item's root are not applied, and the
        // caller must attach the view itself.
        return ViewDataBinding.<CollectionEnglishSubstanceEditLibItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.collection_english_substance_edit_lib_item, null, false, component);
    }

    @Deprecated
    public static CollectionEnglishSubstanceEditLibItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by this item layout's id; the cast assumes the runtime resolves that
        // id to a subclass of this type.
        return (CollectionEnglishSubstanceEditLibItemBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.collection_english_substance_edit_lib_item);
    }
}
