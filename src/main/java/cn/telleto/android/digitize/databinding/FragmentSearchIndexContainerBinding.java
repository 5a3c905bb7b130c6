/*
 * Gives typed access to the llReadModeBar LinearLayout of fragment_search_index_container. Each
 * static inflate or bind method forwards, with or without an explicit binding component, to
 * ViewDataBinding using this layout's resource id, and casts the returned binding to this type. No
 * bindable variables are declared, so the binding carries the view only.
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

/** Binding for fragment_search_index_container: the views the code uses. */
public abstract class FragmentSearchIndexContainerBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and final, so it refers to the same view for the whole life of
     * the binding.
     */
    @NonNull
    public final android.widget.LinearLayout llReadModeBar;

    /**
     * The bar is handed in already located; ViewDataBinding keeps the component and root passed to
     * super.
     */
    protected FragmentSearchIndexContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llReadModeBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llReadModeBar = llReadModeBar;
    }

    /**
     * With attachToRoot false the returned root is not yet a child of root, so the caller must add
     * it.
     */
    @NonNull
    public static FragmentSearchIndexContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchIndexContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from this layout and uses the default binding component.
     */
    public static FragmentSearchIndexContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchIndexContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads let a caller pass its own component, and the annotation allows
        // it to be null.
        return ViewDataBinding.<FragmentSearchIndexContainerBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_search_index_container, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSearchIndexContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchIndexContainerBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_search_index_container, null, false, component);
    }

    @Deprecated
    public static FragmentSearchIndexContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's lookup by layout id returns the binding for the view, which is then cast
        // to this type.
        return (FragmentSearchIndexContainerBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_search_index_container);
    }
}
