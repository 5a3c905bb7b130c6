/*
 * Base binding type for fragment_home_tab. It holds seven final view fields: two FrameLayouts, an
 * ImageView, a LinearLayout, a SlidingTabLayout, a plain View and a ViewPager. A subclass fills
 * them once through the protected constructor, in parameter order. The inflate and bind overloads
 * without a component fetch DataBindingUtil's default component and forward to the overloads that
 * take one. Those overloads call ViewDataBinding.inflateInternal or bind with this layout's id and
 * cast the result.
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

/** Binding for fragment_home_tab: the views the code uses. */
public abstract class FragmentHomeTabBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flSearchHeader;
    @NonNull
    public final android.widget.FrameLayout flUnitDropPanel;
    @NonNull
    public final android.widget.ImageView ivHistoryClose;
    @NonNull
    public final android.widget.LinearLayout llUnitDropContent;
    @NonNull
    public final cn.telleto.android.digitize.widgets.tablayout.SlidingTabLayout tabLayout;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View viewLayoutCover;
    /**
     * This is the androidx.viewpager ViewPager, unlike the ViewPager2 held by the navigation
     * binding.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Callers must pass the views in exactly this order. Swapping two arguments of the same type,
     * such as the two FrameLayouts, would still compile but would bind the wrong views.
     */
    protected FragmentHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flSearchHeader, android.widget.FrameLayout flUnitDropPanel, android.widget.ImageView ivHistoryClose, android.widget.LinearLayout llUnitDropContent, cn.telleto.android.digitize.widgets.tablayout.SlidingTabLayout tabLayout, android.view.View viewLayoutCover, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flSearchHeader = flSearchHeader;
        this.flUnitDropPanel = flUnitDropPanel;
        this.ivHistoryClose = ivHistoryClose;
        this.llUnitDropContent = llUnitDropContent;
        this.tabLayout = tabLayout;
        this.viewLayoutCover = viewLayoutCover;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeTabBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_tab, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the views are neither attached nor given a
        // container's layout parameters.
        return ViewDataBinding.<FragmentHomeTabBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_tab, null, false, component);
    }

    @Deprecated
    public static FragmentHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree of this layout that is already inflated, instead of inflating a new
        // one.
        return (FragmentHomeTabBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_tab);
    }
}
