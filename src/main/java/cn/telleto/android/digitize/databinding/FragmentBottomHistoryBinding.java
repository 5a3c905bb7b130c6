/*
 * Gives typed access to the ivBackHome image view of the fragment_bottom_history layout, plus
 * static entry points to inflate or bind it. The short inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated overloads. Those name the layout resource
 * and let ViewDataBinding build the concrete binding, which is cast to this type. The layout
 * declares no variables, so beyond the view handle there is nothing to set.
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

/** Binding for fragment_bottom_history: the views the code uses. */
public abstract class FragmentBottomHistoryBinding extends ViewDataBinding {

    /**
     * Filled once from slot 1 of the mapped tree and never reassigned.
     */
    @NonNull
    public final android.widget.ImageView ivBackHome;

    protected FragmentBottomHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBackHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackHome = ivBackHome;
    }

    @NonNull
    public static FragmentBottomHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBottomHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBottomHistoryBinding bind(@NonNull View view) {
        // Expects a view inflated from fragment_bottom_history; the binding is looked up by that
        // layout's resource id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBottomHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBottomHistoryBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_bottom_history, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentBottomHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root is returned detached.
        return ViewDataBinding.<FragmentBottomHistoryBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_bottom_history, null, false, component);
    }

    @Deprecated
    public static FragmentBottomHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBottomHistoryBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_bottom_history);
    }
}
