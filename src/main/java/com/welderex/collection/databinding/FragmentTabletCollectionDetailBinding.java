/*
 * Binding base for the tablet collection detail layout, which holds two included parts. One is a
 * plain view wrapped in the nested IncludeLayoutHolder. The other is a toolbar with its own
 * binding of type LayoutToolbarBddBinding. The static inflate and bind overloads without a
 * component use DataBindingUtil's default and delegate to deprecated versions that pass this
 * layout's resource id to ViewDataBinding. The holder wraps only the included root View, so
 * callers reach the children through that root.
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

/** Binding for fragment_tablet_collection_detail: the views the code uses. */
public abstract class FragmentTabletCollectionDetailBinding extends ViewDataBinding {

    /**
     * The included block has no binding of its own and is reached only through the holder's root
     * View.
     */
    @NonNull
    public final com.welderex.collection.databinding.FragmentTabletCollectionDetailBinding.IncludeLayoutHolder includeLayout;
    /**
     * A child binding that the concrete subclass registers as contained and keeps in step on
     * invalidation, pending checks, lifecycle owner and execution.
     */
    @NonNull
    public final cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding includeToolbarLayout;

    /**
     * The holder comes first and the toolbar binding second. The two have different types, so a
     * swap fails to compile.
     */
    protected FragmentTabletCollectionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welderex.collection.databinding.FragmentTabletCollectionDetailBinding.IncludeLayoutHolder includeLayout, cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding includeToolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLayout = includeLayout;
        this.includeToolbarLayout = includeToolbarLayout;
    }

    /**
     * Forwards with the default component. Root supplies layout params, and attachToRoot decides
     * whether the view is added to it.
     */
    @NonNull
    public static FragmentTabletCollectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, using the two-argument component overload.
     */
    @NonNull
    public static FragmentTabletCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view of this layout with the default component.
     */
    public static FragmentTabletCollectionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTabletCollectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes this layout's resource id with the caller's root, attach flag and possibly null
        // component.
        return ViewDataBinding.<FragmentTabletCollectionDetailBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_tablet_collection_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTabletCollectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is fixed to null and attachToRoot to false.
        return ViewDataBinding.<FragmentTabletCollectionDetailBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_tablet_collection_detail, null, false, component);
    }

    @Deprecated
    public static FragmentTabletCollectionDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup by this layout id returning a
        // FragmentTabletCollectionDetailBinding.
        return (FragmentTabletCollectionDetailBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_tablet_collection_detail);
    }

    /** Views of the includeLayout block, looked up inside it. */
    public static final class IncludeLayoutHolder {
        /**
         * The view handed to the constructor. It is final, so the holder always refers to the same
         * view.
         */
        @NonNull
        public final View root;

        /**
         * Stores the given view without checking it.
         */
        public IncludeLayoutHolder(@NonNull View root) {
            this.root = root;
        }

        /**
         * Returns the same reference held in the root field.
         */
        @NonNull
        public View getRoot() {
            return root;
        }
    }
}
