/*
 * Gives typed access to the webviewContent FrameLayout of fragment_single_bihua_web. Each static
 * inflate or bind method forwards, with or without an explicit binding component, to
 * ViewDataBinding using this layout's resource id, and casts the returned binding to this type.
 * There are no bindable variables, so the binding only carries that container view.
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

/** Binding for fragment_single_bihua_web: the views the code uses. */
public abstract class FragmentSingleBihuaWebBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor, so it always refers to the same FrameLayout.
     */
    @NonNull
    public final android.widget.FrameLayout webviewContent;

    /**
     * The FrameLayout arrives already found in the inflated tree; the remaining arguments go to
     * ViewDataBinding.
     */
    protected FragmentSingleBihuaWebBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout webviewContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webviewContent = webviewContent;
    }

    /**
     * With attachToRoot true the tree joins root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentSingleBihuaWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSingleBihuaWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view inflated from this layout, using the default component.
     */
    public static FragmentSingleBihuaWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSingleBihuaWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end in inflateInternal, which inflates by resource id and returns the
        // binding, cast here.
        return ViewDataBinding.<FragmentSingleBihuaWebBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_single_bihua_web, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSingleBihuaWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSingleBihuaWebBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_single_bihua_web, null, false, component);
    }

    @Deprecated
    public static FragmentSingleBihuaWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is resolved from the view through this layout id, then cast to this type.
        return (FragmentSingleBihuaWebBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_single_bihua_web);
    }
}
