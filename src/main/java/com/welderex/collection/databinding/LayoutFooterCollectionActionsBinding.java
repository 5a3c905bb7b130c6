/*
 * Holds typed references to the eight views of the collection-actions footer layout and gives
 * static ways to inflate or bind that layout. Each public inflate and bind overload fills in
 * DataBindingUtil's default component and delegates to the deprecated overload that takes a
 * component. Those overloads pass the layout resource to ViewDataBinding's inflateInternal or
 * bind. LayoutFooterCollectionActionsBindingImpl maps the inflated view tree and hands the views
 * to the protected constructor, which stores each one in a final field once.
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

/** Binding for layout_footer_collection_actions: the views the code uses. */
public abstract class LayoutFooterCollectionActionsBinding extends ViewDataBinding {
    /**
     * Each view field is marked non-null and is set once, from the constructor argument in the
     * same position. The subclass fills them from mapped slots 1 to 8, in declaration order.
     */
    @NonNull
    public final android.widget.TextView tvMove;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvSelectAll;
    @NonNull
    public final android.widget.TextView tvSort;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvChoiceAll;
    @NonNull
    public final android.widget.ImageView ivSendDescribe;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields. The subclass
     * passes 0 because this layout observes nothing.
     */
    protected LayoutFooterCollectionActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvMove, android.widget.TextView tvDelete, android.widget.TextView tvSelectAll, android.widget.TextView tvSort, android.widget.TextView tvSend, android.widget.TextView tvCancel, android.widget.TextView tvChoiceAll, android.widget.ImageView ivSendDescribe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMove = tvMove;
        this.tvDelete = tvDelete;
        this.tvSelectAll = tvSelectAll;
        this.tvSort = tvSort;
        this.tvSend = tvSend;
        this.tvCancel = tvCancel;
        this.tvChoiceAll = tvChoiceAll;
        this.ivSendDescribe = ivSendDescribe;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. With a null root, LayoutInflater
     * builds no layout params for the tree's top view.
     */
    @NonNull
    public static LayoutFooterCollectionActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static LayoutFooterCollectionActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that is already inflated, such as one included in a larger layout, instead
     * of inflating a new one.
     */
    public static LayoutFooterCollectionActionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutFooterCollectionActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource tells inflateInternal which binding class to build for the inflated
        // tree.
        return ViewDataBinding.<LayoutFooterCollectionActionsBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_footer_collection_actions, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutFooterCollectionActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutFooterCollectionActionsBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_footer_collection_actions, null, false, component);
    }

    @Deprecated
    public static LayoutFooterCollectionActionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, because bind is looked up by
        // layout id rather than by class.
        return (LayoutFooterCollectionActionsBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_footer_collection_actions);
    }
}
