/*
 * Wraps the layout_loading_binding view tree with the same two field names as
 * LayoutLoadingBinding, llLoading and tvLoading, but is tied to its own layout constant, so the
 * two types are not interchangeable. The fields are final and set once in the constructor. Static
 * inflate and bind overloads without a component resolve DataBindingUtil's default one and
 * delegate. The overloads with a component call ViewDataBinding, which picks the concrete subclass
 * from the layout constant.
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

/** Binding for layout_loading_binding: the views the code uses. */
public abstract class LayoutLoadingBindingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llLoading;
    @NonNull
    public final android.widget.TextView tvLoading;

    /**
     * Views arrive already cast by the subclass; the superclass keeps the root and component, and
     * this constructor only stores the two children.
     */
    protected LayoutLoadingBindingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llLoading, android.widget.TextView tvLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLoading = llLoading;
        this.tvLoading = tvLoading;
    }

    @NonNull
    public static LayoutLoadingBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLoadingBindingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters from the XML are not applied until
        // it is added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLoadingBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLoadingBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLoadingBindingBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_loading_binding, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutLoadingBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLoadingBindingBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_loading_binding, null, false, component);
    }

    @Deprecated
    public static LayoutLoadingBindingBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLoadingBindingBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_loading_binding);
    }
}
