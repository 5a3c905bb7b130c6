/*
 * Declares the binding type for the activity_microlesson_index_compose layout; its job is to
 * inflate that layout, or wrap an existing view of it, and return the result as this type. The
 * short overloads fill in DataBindingUtil's default component and defer to the deprecated
 * overloads. Those pass the layout id to the base class's inflate and bind helpers and cast the
 * result. The type exposes no view fields and no variables.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class ActivityMicrolessonIndexComposeBinding extends ViewDataBinding {

    @NonNull
    public static ActivityMicrolessonIndexComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ActivityMicrolessonIndexComposeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view of this layout instead of creating a new one.
     */
    public static ActivityMicrolessonIndexComposeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMicrolessonIndexComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMicrolessonIndexComposeBinding)inflateInternal(inflater, R.layout.activity_microlesson_index_compose, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMicrolessonIndexComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMicrolessonIndexComposeBinding)inflateInternal(inflater, R.layout.activity_microlesson_index_compose, null, false, component);
    }

    @Deprecated
    public static ActivityMicrolessonIndexComposeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMicrolessonIndexComposeBinding)bind(component, view, R.layout.activity_microlesson_index_compose);
    }

    /**
     * Passes the number of observed fields on to the base class; the implementation below passes
     * 0.
     */
    public ActivityMicrolessonIndexComposeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
