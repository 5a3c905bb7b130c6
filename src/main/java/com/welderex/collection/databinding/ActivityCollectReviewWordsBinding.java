/*
 * Declares the binding type for the review-words activity layout, exposing the included toolbar
 * binding, the recycler view and the root linear layout as final fields. Callers get an instance
 * through the static inflate and bind factories. The short overloads pass DataBindingUtil's
 * default component to the overloads that take an explicit component. Those hand the layout
 * resource to ViewDataBinding, which builds the concrete subclass.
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

/** Binding for activity_collect_review_words: the views the code uses. */
public abstract class ActivityCollectReviewWordsBinding extends ViewDataBinding {

    @NonNull
    public final com.welderex.collection.databinding.LayoutToolbarCollectBinding includeToolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * The three views arrive already resolved from the subclass constructor. The local field count
     * goes straight to ViewDataBinding as the number of observed local fields.
     */
    protected ActivityCollectReviewWordsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welderex.collection.databinding.LayoutToolbarCollectBinding includeToolbar, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityCollectReviewWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was registered on DataBindingUtil, or null when none
        // was.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectReviewWordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCollectReviewWordsBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_collect_review_words instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCollectReviewWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil, so the returned object is
        // the concrete implementation class. When attachToRoot is false, the parent only supplies
        // layout params.
        return ViewDataBinding.<ActivityCollectReviewWordsBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_collect_review_words, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCollectReviewWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view is inflated detached, with no parent layout
        // params.
        return ViewDataBinding.<ActivityCollectReviewWordsBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_collect_review_words, null, false, component);
    }

    @Deprecated
    public static ActivityCollectReviewWordsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout maps to this binding type.
        return (ActivityCollectReviewWordsBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_collect_review_words);
    }
}
