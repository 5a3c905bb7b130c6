/*
 * Abstract data-binding base for layout_home_banner_bd. It exposes the banner FrameLayout as a
 * final field, set once in the constructor. Every static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with this layout's ID, and the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). No variables are declared, so the subclass only tracks a
 * dirty flag.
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

/** Binding for layout_home_banner_bd: the views the code uses. */
public abstract class LayoutHomeBannerBdBinding extends ViewDataBinding {


    /**
     * Holds the view that mapBindings found for fl_home_banner. It is final, so it refers to that
     * same view for the binding's whole life.
     */
    @NonNull
    public final android.widget.FrameLayout flHomeBanner;

    /**
     * The subclass passes 0 for _localFieldCount and the FrameLayout taken from slot 1 of its
     * bindings array.
     */
    protected LayoutHomeBannerBdBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flHomeBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeBanner = flHomeBanner;
    }

    @NonNull
    public static LayoutHomeBannerBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this and the component overload inflate alike.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeBannerBdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutHomeBannerBdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeBannerBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutHomeBannerBdBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_home_banner_bd, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutHomeBannerBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root and attachToRoot false, so the view comes back detached and the caller
        // must add it to a parent.
        return ViewDataBinding.<LayoutHomeBannerBdBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_home_banner_bd, null, false, component);
    }

    @Deprecated
    public static LayoutHomeBannerBdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the binding found for this layout ID to be of this type. A view from
        // another layout would fail here.
        return (LayoutHomeBannerBdBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_home_banner_bd);
    }
}
