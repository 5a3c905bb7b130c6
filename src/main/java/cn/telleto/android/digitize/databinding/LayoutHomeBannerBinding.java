/*
 * Abstract data-binding base for layout_home_banner. It exposes two final view fields: the banner
 * FrameLayout and the close ImageView, both set once in the constructor. Every static inflate and
 * bind overload funnels into ViewDataBinding.inflateInternal or bind with this layout's ID, and
 * the shorter overloads fill in DataBindingUtil.getDefaultComponent(). The layout declares no
 * variables, so the subclass only keeps a dirty flag.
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

/** Binding for layout_home_banner: the views the code uses. */
public abstract class LayoutHomeBannerBinding extends ViewDataBinding {


    /**
     * The banner container, taken from slot 1 of the subclass's bindings array.
     */
    @NonNull
    public final android.widget.FrameLayout flHomeBanner;
    /**
     * The close button view, taken from slot 2 of the subclass's bindings array.
     */
    @NonNull
    public final android.widget.ImageView ivCloseHomeBanner;

    /**
     * The argument order must match the subclass's bindings slots: 1 for the FrameLayout, then 2
     * for the ImageView.
     */
    protected LayoutHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flHomeBanner, android.widget.ImageView ivCloseHomeBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeBanner = flHomeBanner;
        this.ivCloseHomeBanner = ivCloseHomeBanner;
    }

    @NonNull
    public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this and the component overload inflate alike.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutHomeBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutHomeBannerBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_home_banner, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root and attachToRoot false, so the view comes back detached and the caller
        // must add it to a parent.
        return ViewDataBinding.<LayoutHomeBannerBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_home_banner, null, false, component);
    }

    @Deprecated
    public static LayoutHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the binding found for this layout ID to be of this type. A view from
        // another layout would fail here.
        return (LayoutHomeBannerBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_home_banner);
    }
}
