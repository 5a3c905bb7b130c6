/*
 * Exposes the web screen's content frame and the binding of its included toolbar layout, along
 * with static factories for the binding. The short inflate and bind overloads pass the default
 * component to deprecated overloads. Those inflate or bind fragment_web_clean_layout through
 * ViewDataBinding and return the implementation subclass, which also binds the toolbar.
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

/** Binding for fragment_web_clean_layout: the views the code uses and the included toolbar. */
public abstract class FragmentWebCleanLayoutBinding extends ViewDataBinding {

    /**
     * The toolbar's own binding, so its views and variables are reached through it; callers must
     * check it for null.
     */
    @Nullable
    public final LayoutBindingToolbarBinding includeToolbarLayout;
    @NonNull
    public final android.widget.FrameLayout webviewContent;

    /**
     * The implementation passes one local field, which is used to watch the toolbar binding.
     */
    protected FragmentWebCleanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutBindingToolbarBinding includeToolbarLayout, android.widget.FrameLayout webviewContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbarLayout = includeToolbarLayout;
        this.webviewContent = webviewContent;
    }

    /**
     * root supplies layout params; when attachToRoot is true, the inflated view is also added to
     * root.
     */
    @NonNull
    public static FragmentWebCleanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebCleanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWebCleanLayoutBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_web_clean_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWebCleanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the implementation subclass, which also creates the toolbar
        // binding.
        return ViewDataBinding.<FragmentWebCleanLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_web_clean_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentWebCleanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentWebCleanLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_web_clean_layout, null, false, component);
    }

    @Deprecated
    public static FragmentWebCleanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast turns the library's plain ViewDataBinding into this type.
        return (FragmentWebCleanLayoutBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_web_clean_layout);
    }
}
