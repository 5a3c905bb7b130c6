/*
 * Base type for the v5 web detail layout's binding, used to inflate that layout or attach to an
 * already inflated view; it holds no views or variables of its own. The short inflate and bind
 * forms add the default component from DataBindingUtil. The deprecated forms with an explicit
 * component call the library with this layout's id.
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

/** Binding for fragment_detail_v5_web: the views the code uses. */
public abstract class FragmentDetailV5WebBinding extends ViewDataBinding {


    /**
     * The local field count sets how many observables the library can track; the shown subclass
     * passes 0.
     */
    protected FragmentDetailV5WebBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentDetailV5WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDetailV5WebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDetailV5WebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDetailV5WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only lends layout parameters and the new view
        // stays detached.
        return ViewDataBinding.<FragmentDetailV5WebBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_detail_v5_web, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDetailV5WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the inflated root gets no layout parameters from a container.
        return ViewDataBinding.<FragmentDetailV5WebBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_detail_v5_web, null, false, component);
    }

    @Deprecated
    public static FragmentDetailV5WebBinding bind(@NonNull View view, @Nullable Object component) {
        // The library chooses the binding class by layout id, so the cast needs a view inflated
        // from this layout.
        return (FragmentDetailV5WebBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_detail_v5_web);
    }
}
