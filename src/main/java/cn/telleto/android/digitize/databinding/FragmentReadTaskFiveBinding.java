/*
 * Declares the fragment_read_task_five layout binding, which exposes no view fields. It holds only
 * two bindable variables, vm and click, both typed as Object, plus static factories that inflate
 * the layout or bind an existing view. Every factory passes the same layout resource to
 * ViewDataBinding, so the matching concrete binding is created.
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

/** Binding for fragment_read_task_five: the views the code uses. */
public abstract class FragmentReadTaskFiveBinding extends ViewDataBinding {

    /**
     * Typed as Object, so setVm accepts any value and the concrete binding decides how to read it.
     */
    @Bindable
    protected java.lang.Object mVm;
    @Bindable
    protected java.lang.Object mClick;

    /**
     * Takes only the base arguments because the layout exposes no views by id.
     */
    protected FragmentReadTaskFiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public java.lang.Object getVm() {
        return mVm;
    }

    /**
     * FragmentReadTaskFiveBindingImpl implements this by storing the value, setting dirty bit 0x1,
     * notifying the vm property and requesting a rebind.
     */
    public abstract void setVm(@Nullable java.lang.Object vm);

    @Nullable
    public java.lang.Object getClick() {
        return mClick;
    }

    /**
     * In the concrete binding, click shares dirty bit 0x1 with vm, so setting it triggers a full
     * rebind.
     */
    public abstract void setClick(@Nullable java.lang.Object click);

    @NonNull
    public static FragmentReadTaskFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller attaches the view and supplies its layout
     * parameters.
     */
    @NonNull
    public static FragmentReadTaskFiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a view inflated from fragment_read_task_five.
     */
    public static FragmentReadTaskFiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReadTaskFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReadTaskFiveBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_five, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentReadTaskFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentReadTaskFiveBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_five, null, false, component);
    }

    @Deprecated
    public static FragmentReadTaskFiveBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentReadTaskFiveBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_five);
    }
}
