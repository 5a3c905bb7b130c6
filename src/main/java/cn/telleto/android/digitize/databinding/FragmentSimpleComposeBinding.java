/*
 * Gives typed access to the composeRoot ComposeView of fragment_simple_compose, a view that can
 * host Compose content. Each static inflate or bind method forwards, with or without an explicit
 * binding component, to ViewDataBinding using this layout's resource id, and casts the result to
 * this type. The class declares no bindable variables, so it only carries that view.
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

/** Binding for fragment_simple_compose: the views the code uses. */
public abstract class FragmentSimpleComposeBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor, so it names the same ComposeView for the life of the
     * binding.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeRoot;

    /**
     * The ComposeView arrives already located; the other arguments go to ViewDataBinding
     * unchanged.
     */
    protected FragmentSimpleComposeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeRoot = composeRoot;
    }

    /**
     * With attachToRoot true the tree is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentSimpleComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSimpleComposeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FragmentSimpleComposeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSimpleComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends in inflateInternal, which inflates the layout by id and returns
        // its binding, cast here.
        return ViewDataBinding.<FragmentSimpleComposeBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_simple_compose, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSimpleComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSimpleComposeBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_simple_compose, null, false, component);
    }

    @Deprecated
    public static FragmentSimpleComposeBinding bind(@NonNull View view, @Nullable Object component) {
        // The library resolves the binding from the view and this layout id, and the result is
        // cast to this type.
        return (FragmentSimpleComposeBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_simple_compose);
    }
}
