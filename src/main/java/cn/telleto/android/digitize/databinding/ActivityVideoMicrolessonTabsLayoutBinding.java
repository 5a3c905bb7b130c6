/*
 * Exposes three parts of the video microlesson tabs layout as final fields: the included toolbar
 * binding, the tab strip and the ViewPager2 pager. Static factories either inflate that layout or
 * attach to one that is already inflated. Every factory ends in inflateInternal or
 * ViewDataBinding's bind with the layout id, so the data binding runtime picks the concrete
 * subclass that fills the fields. The short overloads pass the default DataBindingComponent on.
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

/** Binding for activity_video_microlesson_tabs_layout: the views the code uses. */
public abstract class ActivityVideoMicrolessonTabsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding includeToolbarLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabFulu;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpFuluPager;

    /**
     * Called by the concrete subclass once it has found each view; _localFieldCount is the number
     * of observable fields that subclass watches.
     */
    protected ActivityVideoMicrolessonTabsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding includeToolbarLayout, com.google.android.material.tabs.TabLayout tabFulu, androidx.viewpager2.widget.ViewPager2 vpFuluPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbarLayout = includeToolbarLayout;
        this.tabFulu = tabFulu;
        this.vpFuluPager = vpFuluPager;
    }

    @NonNull
    public static ActivityVideoMicrolessonTabsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoMicrolessonTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityVideoMicrolessonTabsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoMicrolessonTabsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoMicrolessonTabsLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_video_microlesson_tabs_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVideoMicrolessonTabsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoMicrolessonTabsLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_video_microlesson_tabs_layout, null, false, component);
    }

    @Deprecated
    public static ActivityVideoMicrolessonTabsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVideoMicrolessonTabsLayoutBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_video_microlesson_tabs_layout);
    }
}
