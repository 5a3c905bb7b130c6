/*
 * Declares the typed binding for layout_binding_empty, an icon and a message that the subclass
 * shows. icon and msg are typed Object, but the subclass casts them to Drawable and CharSequence
 * when binding, so callers must pass those types or null. Factories inflate the layout or bind an
 * existing view by routing the short overloads through the deprecated ones with the default
 * component.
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

/** Binding for layout_binding_empty: the views the code uses and the variables icon, msg. */
public abstract class LayoutBindingEmptyBinding extends ViewDataBinding {

    /**
     * Read by the subclass while binding and returned by getIcon. It is null until a setter runs.
     */
    @Bindable
    protected java.lang.Object mIcon;
    @Bindable
    protected java.lang.Object mMsg;

    protected LayoutBindingEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Returns the stored value exactly as set, without any cast.
     */
    @Nullable
    public java.lang.Object getIcon() {
        return mIcon;
    }

    /**
     * Must be a Drawable or null. Any other object makes the subclass's cast throw
     * ClassCastException when the binding pass runs.
     */
    public abstract void setIcon(@Nullable java.lang.Object icon);

    @Nullable
    public java.lang.Object getMsg() {
        return mMsg;
    }

    /**
     * Must be a CharSequence, such as a String, or null, for the same cast reason.
     */
    public abstract void setMsg(@Nullable java.lang.Object msg);

    @NonNull
    public static LayoutBindingEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the views under root. False lets a non-null root lend only its
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBindingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutBindingEmptyBinding bind(@NonNull View view) {
        // The view must be the root of a layout_binding_empty layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBindingEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutBindingEmptyBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_binding_empty, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutBindingEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutBindingEmptyBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_binding_empty, null, false, component);
    }

    @Deprecated
    public static LayoutBindingEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutBindingEmptyBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_binding_empty);
    }
}
