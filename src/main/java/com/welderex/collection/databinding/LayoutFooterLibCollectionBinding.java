/*
 * Holds the three LinearLayouts of the library-collection footer: the add-collection button and
 * the sentence-tab and word-tab hint rows. It gives static inflate and bind helpers for that
 * layout. The public overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the layout resource to ViewDataBinding. The protected constructor
 * stores each view once in a final field.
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

/** Binding for layout_footer_lib_collection: the views the code uses. */
public abstract class LayoutFooterLibCollectionBinding extends ViewDataBinding {

    /**
     * The three view fields are marked non-null and are assigned only in the constructor, in
     * parameter order.
     */
    @NonNull
    public final android.widget.LinearLayout addCollectionBtn;
    @NonNull
    public final android.widget.LinearLayout llTabSentenceHint;
    @NonNull
    public final android.widget.LinearLayout llTabWordHint;

    /**
     * The views must be passed in the order addCollectionBtn, llTabSentenceHint, llTabWordHint,
     * because they are assigned by position.
     */
    protected LayoutFooterLibCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout addCollectionBtn, android.widget.LinearLayout llTabSentenceHint, android.widget.LinearLayout llTabWordHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCollectionBtn = addCollectionBtn;
        this.llTabSentenceHint = llTabSentenceHint;
        this.llTabWordHint = llTabWordHint;
    }

    /**
     * attachToRoot true adds the tree to root. A null root means no layout params are built for
     * the top view.
     */
    @NonNull
    public static LayoutFooterLibCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller attaches the root view.
     */
    @NonNull
    public static LayoutFooterLibCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a tree of this layout that is already inflated, for example one included in a larger
     * layout.
     */
    public static LayoutFooterLibCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutFooterLibCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource fixes which binding class inflateInternal builds.
        return ViewDataBinding.<LayoutFooterLibCollectionBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_footer_lib_collection, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutFooterLibCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutFooterLibCollectionBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_footer_lib_collection, null, false, component);
    }

    @Deprecated
    public static LayoutFooterLibCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // bind finds the binding class from the layout resource, and the result is cast to this
        // type.
        return (LayoutFooterLibCollectionBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_footer_lib_collection);
    }
}
