/*
 * Declares the binding type for the collection library edit layout, holding the included toolbar
 * binding as layoutToolbarBd and the recycler view as substanceRv. The inflate and bind factories
 * resolve activity_collection_lib_edit and return the concrete implementation that DataBindingUtil
 * builds. The short overloads supply the default component and delegate to the long ones.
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

/** Binding for activity_collection_lib_edit: the views the code uses. */
public abstract class ActivityCollectionLibEditBinding extends ViewDataBinding {

    @NonNull
    public final com.welderex.collection.databinding.LayoutToolbarCollectBinding layoutToolbarBd;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView substanceRv;

    /**
     * Both views are final and set once here by the subclass constructor, after ViewDataBinding
     * records the root and the local field count.
     */
    protected ActivityCollectionLibEditBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welderex.collection.databinding.LayoutToolbarCollectBinding layoutToolbarBd, androidx.recyclerview.widget.RecyclerView substanceRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbarBd = layoutToolbarBd;
        this.substanceRv = substanceRv;
    }

    @NonNull
    public static ActivityCollectionLibEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app registered one with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectionLibEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCollectionLibEditBinding bind(@NonNull View view) {
        // Creates a binding for a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCollectionLibEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root. With false, root only supplies
        // layout params.
        return ViewDataBinding.<ActivityCollectionLibEditBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_collection_lib_edit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCollectionLibEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<ActivityCollectionLibEditBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_collection_lib_edit, null, false, component);
    }

    @Deprecated
    public static ActivityCollectionLibEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from this layout for the cast to the concrete binding
        // to hold.
        return (ActivityCollectionLibEditBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_collection_lib_edit);
    }
}
