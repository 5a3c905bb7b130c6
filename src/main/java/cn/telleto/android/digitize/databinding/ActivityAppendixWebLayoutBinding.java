/*
 * Gives typed access to the activity_appendix_web_layout view tree, which holds a frame container
 * and an included toolbar. The constructor sets each of these once, as a final field. The static
 * inflate and bind methods are the entry points. The short forms pass DataBindingUtil's default
 * component to the long forms, which hand this layout resource to ViewDataBinding so it can build
 * the concrete binding registered for the layout.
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

/** Binding for activity_appendix_web_layout: the views the code uses. */
public abstract class ActivityAppendixWebLayoutBinding extends ViewDataBinding {

    /**
     * Frame container taken from the layout; the binding sets no values on it, it only exposes the
     * reference.
     */
    @NonNull
    public final android.widget.FrameLayout contentFl;
    /**
     * Binding of the included toolbar layout, held as a child binding; the concrete class forwards
     * invalidation, pending checks, bind passes and the lifecycle owner to it.
     */
    @NonNull
    public final cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding includeToolbarLayout;

    /**
     * Only subclasses construct this; the view references arrive already looked up from the
     * inflated tree, and _localFieldCount is how many observable fields the subclass watches.
     */
    protected ActivityAppendixWebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout contentFl, cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding includeToolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFl = contentFl;
        this.includeToolbarLayout = includeToolbarLayout;
    }

    @NonNull
    public static ActivityAppendixWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppendixWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating a new one; the long
     * form casts the result, so the view must come from this layout.
     */
    public static ActivityAppendixWebLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAppendixWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout resource to ViewDataBinding, which inflates it and returns the binding
        // registered for it, cast to this type.
        return ViewDataBinding.<ActivityAppendixWebLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_appendix_web_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAppendixWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false, so nothing is attached and the caller places the root view
        // itself.
        return ViewDataBinding.<ActivityAppendixWebLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_appendix_web_layout, null, false, component);
    }

    @Deprecated
    public static ActivityAppendixWebLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAppendixWebLayoutBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_appendix_web_layout);
    }
}
