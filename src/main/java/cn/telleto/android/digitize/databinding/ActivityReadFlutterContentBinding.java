/*
 * Declares the abstract data-binding type for activity_read_flutter_content. It exposes the root
 * LinearLayout, the top-bar FrameLayout and the close ImageView as final fields. It has no
 * bindable variables, so the class is only a typed holder plus static factories. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with this layout's id, using the
 * default component unless a component is passed.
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

/** Binding for activity_read_flutter_content: the views the code uses. */
public abstract class ActivityReadFlutterContentBinding extends ViewDataBinding {

    /**
     * The root view is exposed here as a field, in addition to the getRoot() method from the base
     * class.
     */
    @NonNull
    public final android.widget.LinearLayout flReadRoot;
    @NonNull
    public final android.widget.FrameLayout flReadTopbar;
    @NonNull
    public final android.widget.ImageView ivClose;

    /**
     * All three views arrive already found, and the constructor only stores them.
     */
    protected ActivityReadFlutterContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout flReadRoot, android.widget.FrameLayout flReadTopbar, android.widget.ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flReadRoot = flReadRoot;
        this.flReadTopbar = flReadTopbar;
        this.ivClose = ivClose;
    }

    @NonNull
    public static ActivityReadFlutterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReadFlutterContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing root of this layout rather than inflating a new one.
     */
    public static ActivityReadFlutterContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReadFlutterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root, and the binding returned
        // still belongs to the inflated layout, not to the container.
        return ViewDataBinding.<ActivityReadFlutterContentBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_read_flutter_content, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityReadFlutterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityReadFlutterContentBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_read_flutter_content, null, false, component);
    }

    @Deprecated
    public static ActivityReadFlutterContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type holds only when the view was inflated from this layout.
        return (ActivityReadFlutterContentBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_read_flutter_content);
    }
}
