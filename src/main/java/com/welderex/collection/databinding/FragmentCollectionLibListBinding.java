/*
 * Exposes the list fragment's RecyclerView and its root FrameLayout as final fields, and supplies
 * static entry points that inflate or bind that layout. The overloads without a component argument
 * add DataBindingUtil's default component and forward to the deprecated overloads, which hand this
 * layout's resource id to ViewDataBinding. A subclass passes the two views to the protected
 * constructor.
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

/** Binding for fragment_collection_lib_list: the views the code uses. */
public abstract class FragmentCollectionLibListBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and never reassigned.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    /**
     * The concrete subclass reads this from slot 0, the root of the layout.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * recycleView comes before rootLayout in the parameter list, and subclasses must follow that
     * order.
     */
    protected FragmentCollectionLibListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycleView, android.widget.FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.rootLayout = rootLayout;
    }

    /**
     * Forwards with the default component. Root supplies layout params, and it also becomes the
     * parent only when attachToRoot is true.
     */
    @NonNull
    public static FragmentCollectionLibListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, using the two-argument component overload.
     */
    @NonNull
    public static FragmentCollectionLibListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout, with the default component.
     */
    public static FragmentCollectionLibListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCollectionLibListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes this layout's resource id with the caller's root, attach flag and possibly null
        // component.
        return ViewDataBinding.<FragmentCollectionLibListBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_collection_lib_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCollectionLibListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCollectionLibListBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_collection_lib_list, null, false, component);
    }

    @Deprecated
    public static FragmentCollectionLibListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup by layout id returning a FragmentCollectionLibListBinding.
        return (FragmentCollectionLibListBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_collection_lib_list);
    }
}
