/*
 * Exposes the six views of the move-to-collection dialog layout: three TextView buttons, an add
 * icon, a RecyclerView for the collection list and a TextView shown by its id as the no-collection
 * message. Static inflate and bind methods create the binding or attach it to an existing view.
 * The overloads without a component use DataBindingUtil's default component and forward to
 * deprecated overloads that pass this layout's resource id to ViewDataBinding. A subclass finds
 * the views and passes them to the protected constructor, which stores them in final fields.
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

/** Binding for layout_dialog_move_collection_lib_substance: the views the code uses. */
public abstract class LayoutDialogMoveCollectionLibSubstanceBinding extends ViewDataBinding {

    /**
     * Final, set once by the constructor like every view field in this class.
     */
    @NonNull
    public final android.widget.TextView addCollectionBtn;
    @NonNull
    public final android.widget.ImageView addIcon;
    @NonNull
    public final android.widget.TextView cancelBtn;
    /**
     * The only RecyclerView here. Its adapter and layout manager are not set by this binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView collectionList;
    /**
     * A plain TextView field. This binding sets neither its text nor its visibility.
     */
    @NonNull
    public final android.widget.TextView noneOfCollection;
    @NonNull
    public final android.widget.TextView sureBtn;

    /**
     * The arguments are assigned by position, and four of them are TextViews. Reordering those
     * still compiles but mixes up the buttons, so subclasses must keep this order.
     */
    protected LayoutDialogMoveCollectionLibSubstanceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView addCollectionBtn, android.widget.ImageView addIcon, android.widget.TextView cancelBtn, androidx.recyclerview.widget.RecyclerView collectionList, android.widget.TextView noneOfCollection, android.widget.TextView sureBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCollectionBtn = addCollectionBtn;
        this.addIcon = addIcon;
        this.cancelBtn = cancelBtn;
        this.collectionList = collectionList;
        this.noneOfCollection = noneOfCollection;
        this.sureBtn = sureBtn;
    }

    /**
     * Forwards with the default component. Root supplies layout params, and attachToRoot decides
     * whether the view is also added to it.
     */
    @NonNull
    public static LayoutDialogMoveCollectionLibSubstanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, using the two-argument component overload.
     */
    @NonNull
    public static LayoutDialogMoveCollectionLibSubstanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that already contains this layout, with the default component.
     */
    public static LayoutDialogMoveCollectionLibSubstanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDialogMoveCollectionLibSubstanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes this layout's resource id with the caller's root, attach flag and possibly null
        // component.
        return ViewDataBinding.<LayoutDialogMoveCollectionLibSubstanceBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_move_collection_lib_substance, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutDialogMoveCollectionLibSubstanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is fixed to null and attachToRoot to false, so the returned root has no parent.
        return ViewDataBinding.<LayoutDialogMoveCollectionLibSubstanceBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_move_collection_lib_substance, null, false, component);
    }

    @Deprecated
    public static LayoutDialogMoveCollectionLibSubstanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup by this layout id returning a
        // LayoutDialogMoveCollectionLibSubstanceBinding.
        return (LayoutDialogMoveCollectionLibSubstanceBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_dialog_move_collection_lib_substance);
    }
}
