/*
 * Exposes the views of the fragment_home_main_navigation layout that callers reach by field: a
 * ComposeView for the bottom navigation, a voice-tab icon and a ViewPager2 for the pages.
 * Instances come from inflate or bind. The overloads without a component argument use
 * DataBindingUtil's default component and forward to the overloads marked deprecated. Those hand
 * this layout's id to ViewDataBinding to build the concrete subclass.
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

/** Binding for fragment_home_main_navigation: the views the code uses. */
public abstract class FragmentHomeMainNavigationBinding extends ViewDataBinding {

    /**
     * This binding sets no content on the ComposeView; its content is set by code outside the
     * binding.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeBottomNavigation;
    @NonNull
    public final android.widget.ImageView ivTabVoice;
    /**
     * The binding sets no adapter on the pager, so one has to be attached before it shows any
     * pages.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Only stores views the subclass has already located; the parameter order must match the
     * subclass's slot casts.
     */
    protected FragmentHomeMainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeBottomNavigation, android.widget.ImageView ivTabVoice, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeBottomNavigation = composeBottomNavigation;
        this.ivTabVoice = ivTabVoice;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentHomeMainNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; false only uses root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeMainNavigationBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeMainNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to create.
        return ViewDataBinding.<FragmentHomeMainNavigationBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_main_navigation, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeMainNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeMainNavigationBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_main_navigation, null, false, component);
    }

    @Deprecated
    public static FragmentHomeMainNavigationBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeMainNavigationBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_main_navigation);
    }
}
