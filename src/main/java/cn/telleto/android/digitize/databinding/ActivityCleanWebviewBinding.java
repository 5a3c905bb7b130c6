/*
 * Gives typed access to the activity_clean_webview tree: a close icon, a reload label, a frame
 * container and two included layouts, a toolbar and a loading layout. Each include has its own
 * binding. The subclass constructor fills the final fields once from the mapped view array. The
 * static inflate and bind methods resolve to ViewDataBinding, which creates the concrete binding
 * for this layout resource. The short forms add DataBindingUtil's default component.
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

/** Binding for activity_clean_webview: the views the code uses. */
public abstract class ActivityCleanWebviewBinding extends ViewDataBinding {

    /**
     * Child binding of the included toolbar; the concrete class invalidates it, binds it and gives
     * it the lifecycle owner together with the parent.
     */
    @NonNull
    public final cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding includeToolbarLayout;
    @NonNull
    public final android.widget.ImageView ivClose;
    /**
     * Child binding of the included loading layout, kept in step with the parent in the same way
     * as the toolbar.
     */
    @NonNull
    public final cn.telleto.android.digitize.databinding.LayoutLoadingBindingBinding layoutLlLoading;
    /**
     * Plain views looked up by id; the binding sets nothing on them and only exposes the
     * references.
     */
    @NonNull
    public final android.widget.TextView tvReload;
    @NonNull
    public final android.widget.FrameLayout webviewContent;

    /**
     * The argument order matches slots 1 to 5 of the concrete class's mapped array; each value is
     * stored once.
     */
    protected ActivityCleanWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding includeToolbarLayout, android.widget.ImageView ivClose, cn.telleto.android.digitize.databinding.LayoutLoadingBindingBinding layoutLlLoading, android.widget.TextView tvReload, android.widget.FrameLayout webviewContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbarLayout = includeToolbarLayout;
        this.ivClose = ivClose;
        this.layoutLlLoading = layoutLlLoading;
        this.tvReload = tvReload;
        this.webviewContent = webviewContent;
    }

    @NonNull
    public static ActivityCleanWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCleanWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout; the long form casts the result, so the view
     * must come from this layout.
     */
    public static ActivityCleanWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCleanWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands the layout resource to ViewDataBinding, which inflates it and returns the binding
        // registered for it.
        return ViewDataBinding.<ActivityCleanWebviewBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_clean_webview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCleanWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false, so nothing is attached.
        return ViewDataBinding.<ActivityCleanWebviewBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_clean_webview, null, false, component);
    }

    @Deprecated
    public static ActivityCleanWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCleanWebviewBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_clean_webview);
    }
}
