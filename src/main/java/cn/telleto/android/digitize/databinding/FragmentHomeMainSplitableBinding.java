/*
 * Declares the binding type for fragment_home_main_splitable. It exposes two FragmentContainerView
 * panes and a SlidingPaneLayout as final fields, which a subclass fills once through the protected
 * constructor. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and forward to the overloads that take one. Those overloads call
 * ViewDataBinding.inflateInternal or bind with this layout's id and cast the result to this type.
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

/** Binding for fragment_home_main_splitable: the views the code uses. */
public abstract class FragmentHomeMainSplitableBinding extends ViewDataBinding {

    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentMain;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentPadLeft;
    /**
     * The subclass passes its slot-0 view here, so this field is also the layout's root view.
     */
    @NonNull
    public final androidx.slidingpanelayout.widget.SlidingPaneLayout slidingRoot;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The three views are
     * final and are set only here.
     */
    protected FragmentHomeMainSplitableBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.fragment.app.FragmentContainerView fragmentMain, androidx.fragment.app.FragmentContainerView fragmentPadLeft, androidx.slidingpanelayout.widget.SlidingPaneLayout slidingRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentMain = fragmentMain;
        this.fragmentPadLeft = fragmentPadLeft;
        this.slidingRoot = slidingRoot;
    }

    @NonNull
    public static FragmentHomeMainSplitableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters and the caller attaches the views.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeMainSplitableBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so nothing is attached and no
        // container supplies layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeMainSplitableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeMainSplitableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here decides which binding is built for the inflated views.
        return ViewDataBinding.<FragmentHomeMainSplitableBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_main_splitable, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeMainSplitableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeMainSplitableBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_main_splitable, null, false, component);
    }

    @Deprecated
    public static FragmentHomeMainSplitableBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree of this layout that is already inflated, instead of inflating a new
        // one.
        return (FragmentHomeMainSplitableBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_main_splitable);
    }
}
