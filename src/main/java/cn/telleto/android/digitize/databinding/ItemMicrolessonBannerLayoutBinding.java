/*
 * Declares the typed handle for the item_microlesson_banner_layout row, whose concrete subclass
 * puts the info variable on screen. Each short inflate and bind form passes DataBindingUtil's
 * default component to the deprecated form that takes one. From there every path reaches
 * inflateInternal or the library bind, carrying this layout's id. Callers then hand a
 * VideoMicrolessonContentInfo to setInfo, and the subclass schedules a rebind that writes it into
 * the row.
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

/** Binding for item_microlesson_banner_layout: the views the code uses and the variable info. */
public abstract class ItemMicrolessonBannerLayoutBinding extends ViewDataBinding {

    /**
     * The row model read while binding. Null is allowed and is shown as no text, because the
     * subclass passes null to the text adapter.
     */
    @Bindable
    protected cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo mInfo;

    /**
     * _localFieldCount is how many observables this binding may watch. The subclass passes 0,
     * because the info object itself is not observed.
     */
    protected ItemMicrolessonBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setInfo(@Nullable cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo info);

    @NonNull
    public static ItemMicrolessonBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added under root. With false, root, when
        // non-null, only supplies layout parameters for the inflated root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMicrolessonBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view's layout_ attributes have nothing to resolve against until
        // the caller adds the view somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMicrolessonBannerLayoutBinding bind(@NonNull View view) {
        // The view must be the root of an inflated item_microlesson_banner_layout. The result is
        // cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMicrolessonBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMicrolessonBannerLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_microlesson_banner_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemMicrolessonBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMicrolessonBannerLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_microlesson_banner_layout, null, false, component);
    }

    @Deprecated
    public static ItemMicrolessonBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMicrolessonBannerLayoutBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_microlesson_banner_layout);
    }
}
