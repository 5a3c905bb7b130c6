/*
 * Exposes the compose_fulu_middle ComposeView of the fragment_home_fulu_list layout, the only view
 * callers reach by field. Instances come from inflate or bind. The overloads without a component
 * argument add DataBindingUtil's default component and forward to the overloads marked deprecated.
 * Those pass this layout's id to ViewDataBinding to create the concrete subclass.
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

/** Binding for fragment_home_fulu_list: the views the code uses. */
public abstract class FragmentHomeFuluListBinding extends ViewDataBinding {

    /**
     * This binding sets no content on the ComposeView; whatever it shows is set by code outside
     * the binding.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeFuluMiddle;

    /**
     * Stores the ComposeView located by the subclass; _localFieldCount is passed through
     * unchanged.
     */
    protected FragmentHomeFuluListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeFuluMiddle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeFuluMiddle = composeFuluMiddle;
    }

    @NonNull
    public static FragmentHomeFuluListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeFuluListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeFuluListBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeFuluListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes this layout's id, so the binding that is created matches fragment_home_fulu_list.
        return ViewDataBinding.<FragmentHomeFuluListBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_fulu_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeFuluListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeFuluListBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_fulu_list, null, false, component);
    }

    @Deprecated
    public static FragmentHomeFuluListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeFuluListBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_fulu_list);
    }
}
