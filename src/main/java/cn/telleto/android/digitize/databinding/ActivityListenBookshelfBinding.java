/*
 * Gives typed access to activity_listen_bookshelf: its app bar, collapsing toolbar, toolbar and a
 * ComposeView, plus three bindable variables. Those variables are a view model, a list adapter and
 * a click handler. Views come in through the protected constructor and are kept in final fields.
 * Each variable has a getter here and an abstract setter, so the concrete binding decides how a
 * new value marks itself dirty and reaches the views. The static overloads fill in
 * DataBindingUtil's default component and then inflate or bind by this layout id.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for activity_listen_bookshelf: the views the code uses and the variables vm, adapter, click. */
public abstract class ActivityListenBookshelfBinding extends ViewDataBinding {

    /**
     * Outer app bar container; it holds the collapsing toolbar below.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbarLayout;
    /**
     * Compose host for reading details; this class sets no content on it.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeReadInfo;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;
    /**
     * Collapsing wrapper around toolBar; its collapse follows the app bar's scrolling.
     */
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;
    /**
     * Protected so the concrete binding can read it during a pass; outside code uses getVm and
     * setVm.
     */
    @Bindable
    protected cn.telleto.android.digitize.module.listen.vm.ListenBookshelfViewModel mVm;
    /**
     * Left untyped as a plain RecyclerView.Adapter, so any adapter can be bound.
     */
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    /**
     * Handler whose type is declared inside ListenBookshelfActivity; layout expressions can route
     * view events to it.
     */
    @Bindable
    protected cn.telleto.android.digitize.module.listen.ui.ListenBookshelfActivity.ClickHandler mClick;

    /**
     * Stores only the four views; the three variables start as null until their setters run.
     */
    protected ActivityListenBookshelfBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbarLayout, androidx.compose.ui.platform.ComposeView composeReadInfo, androidx.appcompat.widget.Toolbar toolBar, com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.composeReadInfo = composeReadInfo;
        this.toolBar = toolBar;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Returns whatever was last set, which may be null before setVm.
     */
    @Nullable
    public cn.telleto.android.digitize.module.listen.vm.ListenBookshelfViewModel getVm() {
        return mVm;
    }

    /**
     * Abstract so the concrete binding can record the new value and request a rebind.
     */
    public abstract void setVm(@Nullable cn.telleto.android.digitize.module.listen.vm.ListenBookshelfViewModel vm);

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        // May be null until setAdapter has run.
        return mAdapter;
    }

    /**
     * The concrete binding is expected to store the adapter and mark the views that use it for the
     * next pass.
     */
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

    @Nullable
    public cn.telleto.android.digitize.module.listen.ui.ListenBookshelfActivity.ClickHandler getClick() {
        // Null until a handler has been set.
        return mClick;
    }

    /**
     * Left to the concrete binding, which owns the dirty bits for this variable.
     */
    public abstract void setClick(@Nullable cn.telleto.android.digitize.module.listen.ui.ListenBookshelfActivity.ClickHandler click);

    @NonNull
    public static ActivityListenBookshelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so the caller need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListenBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityListenBookshelfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityListenBookshelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<ActivityListenBookshelfBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_listen_bookshelf, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityListenBookshelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root has no container layout parameters.
        return ViewDataBinding.<ActivityListenBookshelfBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_listen_bookshelf, null, false, component);
    }

    @Deprecated
    public static ActivityListenBookshelfBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by this layout id and casts it; the variables are still null until
        // their setters are called.
        return (ActivityListenBookshelfBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_listen_bookshelf);
    }
}
