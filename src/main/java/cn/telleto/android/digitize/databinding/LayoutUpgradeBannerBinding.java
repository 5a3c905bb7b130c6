/*
 * Exposes the upgrade banner's container, close icon and frame as typed fields on an abstract
 * binding with no variables. Every static factory ends in this layout's resource, inflate through
 * inflateInternal and bind through ViewDataBinding.bind, using the default component unless one is
 * passed in.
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

/** Binding for layout_upgrade_banner: the views the code uses. */
public abstract class LayoutUpgradeBannerBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.LinearLayout nodeUpgradeBanner;
    @NonNull
    public final android.widget.ImageView ivCloseHomeBanner;
    @NonNull
    public final android.widget.FrameLayout flUpgradeBanner;

    /**
     * The three views arrive already located and are kept in final fields, so callers reach them
     * without searching the view tree.
     */
    protected LayoutUpgradeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout nodeUpgradeBanner, android.widget.ImageView ivCloseHomeBanner, android.widget.FrameLayout flUpgradeBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nodeUpgradeBanner = nodeUpgradeBanner;
        this.ivCloseHomeBanner = ivCloseHomeBanner;
        this.flUpgradeBanner = flUpgradeBanner;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the returned root view still
     * has to be added by the caller.
     */
    @NonNull
    public static LayoutUpgradeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching to one.
     */
    @NonNull
    public static LayoutUpgradeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view of this layout rather than inflating a new one.
     */
    public static LayoutUpgradeBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument inflate, with an explicit component in place of the default.
     */
    @Deprecated
    @NonNull
    public static LayoutUpgradeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutUpgradeBannerBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_upgrade_banner, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false for attaching, together with the given component.
     */
    @Deprecated
    @NonNull
    public static LayoutUpgradeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutUpgradeBannerBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_upgrade_banner, null, false, component);
    }

    /**
     * Casts the library's result to this type, so the view should be the root of this layout.
     */
    @Deprecated
    public static LayoutUpgradeBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutUpgradeBannerBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_upgrade_banner);
    }
}
