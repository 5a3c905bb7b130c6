/*
 * Typed handles for three views of the fragment_bottom_index layout, plus the static inflate and
 * bind entry points. The views are the FrameLayout container, the ivBackHome image and the
 * llSearchToobar RelativeLayout. Each short overload fills in DataBindingUtil's default component
 * and forwards to a deprecated overload. That overload passes the layout resource to
 * ViewDataBinding, which builds the concrete binding, and the result is cast to this type. The
 * constructor does nothing but store the views it is given.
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

/** Binding for fragment_bottom_index: the views the code uses. */
public abstract class FragmentBottomIndexBinding extends ViewDataBinding {

    /**
     * Final, set once from the views the concrete binding finds in the inflated tree.
     */
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageView ivBackHome;
    @NonNull
    public final android.widget.RelativeLayout llSearchToobar;

    protected FragmentBottomIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.widget.ImageView ivBackHome, android.widget.RelativeLayout llSearchToobar) {
        // The local field count comes from the concrete binding and sizes ViewDataBinding's table
        // of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBackHome = ivBackHome;
        this.llSearchToobar = llSearchToobar;
    }

    @NonNull
    public static FragmentBottomIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only borrows root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBottomIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBottomIndexBinding bind(@NonNull View view) {
        // Expects the root of a fragment_bottom_index view, since the binding is chosen by that
        // resource id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBottomIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBottomIndexBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_bottom_index, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentBottomIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root is returned detached.
        return ViewDataBinding.<FragmentBottomIndexBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_bottom_index, null, false, component);
    }

    @Deprecated
    public static FragmentBottomIndexBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBottomIndexBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_bottom_index);
    }
}
