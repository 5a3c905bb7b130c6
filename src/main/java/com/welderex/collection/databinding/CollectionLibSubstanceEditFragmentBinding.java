/*
 * Declares the typed view holder for collection_lib_substance_edit_fragment. It holds two
 * RecyclerViews, an empty-state ImageView, a FrameLayout content area, nested bindings for the
 * included footer and toolbar layouts, and two plain-view blocks wrapped in BottomLayoutHolder and
 * ToolbarHolder. The ViewDataBinding runtime builds a concrete subclass from the layout's resource
 * id and fills every final field through the protected constructor. The static overloads without a
 * component add DataBindingUtil's default and delegate to the deprecated ones. ToolbarHolder looks
 * up its seven child views once, when it is built, while BottomLayoutHolder keeps only its root.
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

/** Binding for collection_lib_substance_edit_fragment: the views the code uses. */
public abstract class CollectionLibSubstanceEditFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.welderex.collection.databinding.CollectionLibSubstanceEditFragmentBinding.BottomLayoutHolder bottomLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contentRv;
    /**
     * The footer and toolbar includes are held as their own binding objects, so their child views
     * are reached through these objects and not through fields of this class.
     */
    @NonNull
    public final com.welderex.collection.databinding.LayoutFooterCollectionActionsBinding includeFooterAction;
    @NonNull
    public final cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding includeToolbarLayout;
    @NonNull
    public final android.widget.ImageView ivEmpty;
    @NonNull
    public final android.widget.FrameLayout layoutContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.welderex.collection.databinding.CollectionLibSubstanceEditFragmentBinding.ToolbarHolder toolbar;

    /**
     * The eight view arguments follow the field names in alphabetical order, and each is stored
     * unchanged. A subclass passes them by position, so adding a view means inserting it at its
     * sorted place in this parameter list.
     */
    protected CollectionLibSubstanceEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welderex.collection.databinding.CollectionLibSubstanceEditFragmentBinding.BottomLayoutHolder bottomLayout, androidx.recyclerview.widget.RecyclerView contentRv, com.welderex.collection.databinding.LayoutFooterCollectionActionsBinding includeFooterAction, cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding includeToolbarLayout, android.widget.ImageView ivEmpty, android.widget.FrameLayout layoutContent, androidx.recyclerview.widget.RecyclerView recyclerView, com.welderex.collection.databinding.CollectionLibSubstanceEditFragmentBinding.ToolbarHolder toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.contentRv = contentRv;
        this.includeFooterAction = includeFooterAction;
        this.includeToolbarLayout = includeToolbarLayout;
        this.ivEmpty = ivEmpty;
        this.layoutContent = layoutContent;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CollectionLibSubstanceEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CollectionLibSubstanceEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The binding is looked up by this layout's id, so view should be the root of a tree inflated
     * from collection_lib_substance_edit_fragment.
     */
    public static CollectionLibSubstanceEditFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CollectionLibSubstanceEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CollectionLibSubstanceEditFragmentBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.collection_lib_substance_edit_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CollectionLibSubstanceEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_* attributes on the root are not applied, and the caller must
        // add the view to a container itself.
        return ViewDataBinding.<CollectionLibSubstanceEditFragmentBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.collection_lib_substance_edit_fragment, null, false, component);
    }

    @Deprecated
    public static CollectionLibSubstanceEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CollectionLibSubstanceEditFragmentBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.collection_lib_substance_edit_fragment);
    }

    /** Views of the bottomLayout block, looked up inside it. */
    public static final class BottomLayoutHolder {
        @NonNull
        public final View root;

        /**
         * Only the root is kept; no child lookups are made for the bottom block, so its children
         * have to be found through getRoot.
         */
        public BottomLayoutHolder(@NonNull View root) {
            this.root = root;
        }

        @NonNull
        public View getRoot() {
            return root;
        }
    }

    /** Views of the toolbar block, looked up inside it. */
    public static final class ToolbarHolder {
        @NonNull
        public final View root;
        public final android.widget.ImageView backIv;
        public final android.widget.ImageView ivToolbarBack;
        public final android.widget.TextView titleTv;
        public final android.widget.TextView tvToolbarLeft1;
        public final android.widget.TextView tvToolbarRight1;
        public final android.widget.TextView tvToolbarRight2;
        public final android.widget.TextView tvToolbarTitle;

        public ToolbarHolder(@NonNull View root) {
            this.root = root;
            this.backIv = root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.back_iv);
            this.ivToolbarBack = root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_toolbar_back);
            this.titleTv = root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.title_tv);
            this.tvToolbarLeft1 = root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_left1);
            this.tvToolbarRight1 = root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_right1);
            this.tvToolbarRight2 = root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_right2);
            this.tvToolbarTitle = root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_title);
        }

        /**
         * Returns the same view that was passed in, giving access to the block as a whole even
         * when some lookups came back null.
         */
        @NonNull
        public View getRoot() {
            return root;
        }
    }
}
