/*
 * Exposes the microlesson list screen's search field, clear icon, cancel text, root layout and
 * list as public final fields. It also holds three variables, toolbarConfig, vm and adapter, whose
 * setters the subclass supplies. Views come in once through the constructor, while variables can
 * be set at any time and are read back by the getters. The short inflate and bind overloads supply
 * the default binding component and forward to the deprecated ones. Those pass the
 * activity_video_microlesson_binding layout id to the library, which builds the concrete subclass.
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

/** Binding for activity_video_microlesson_binding: the views the code uses and the variables toolbarConfig, vm, adapter. */
public abstract class ActivityVideoMicrolessonBindingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivInputDel;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;
    @NonNull
    public final android.widget.EditText searchView;
    @NonNull
    public final android.widget.TextView tvSearchCancle;
    /**
     * Held as a plain Object; the setter stores it and marks it changed, and the getter returns
     * the same reference.
     */
    @Bindable
    protected java.lang.Object mToolbarConfig;
    /** The screen's lesson view model; its contentLiveData fills rvContent. */
    @Bindable
    protected java.lang.Object mVm;
    /** The list adapter attached to rvContent. */
    @Bindable
    protected java.lang.Object mAdapter;

    /**
     * Views arrive in this parameter order, which is not the order of their array slots in the
     * subclass.
     */
    protected ActivityVideoMicrolessonBindingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivInputDel, android.widget.LinearLayout llRoot, androidx.recyclerview.widget.RecyclerView rvContent, android.widget.EditText searchView, android.widget.TextView tvSearchCancle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivInputDel = ivInputDel;
        this.llRoot = llRoot;
        this.rvContent = rvContent;
        this.searchView = searchView;
        this.tvSearchCancle = tvSearchCancle;
    }

    @Nullable
    public java.lang.Object getToolbarConfig() {
        return mToolbarConfig;
    }

    /**
     * Abstract so the subclass can also record the change and schedule a rebind.
     */
    public abstract void setToolbarConfig(@Nullable java.lang.Object toolbarConfig);

    @Nullable
    public java.lang.Object getVm() {
        return mVm;
    }

    /**
     * Passing a different vm makes the subclass look up its list data again on the next rebind.
     */
    public abstract void setVm(@Nullable java.lang.Object vm);

    @Nullable
    public java.lang.Object getAdapter() {
        return mAdapter;
    }

    /**
     * A value that is not a RecyclerView.Adapter leaves the list with no adapter once bound.
     */
    public abstract void setAdapter(@Nullable java.lang.Object adapter);

    @NonNull
    public static ActivityVideoMicrolessonBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoMicrolessonBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoMicrolessonBindingBinding bind(@NonNull View view) {
        // Binds a tree already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoMicrolessonBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoMicrolessonBindingBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_video_microlesson_binding, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVideoMicrolessonBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoMicrolessonBindingBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_video_microlesson_binding, null, false, component);
    }

    @Deprecated
    public static ActivityVideoMicrolessonBindingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVideoMicrolessonBindingBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_video_microlesson_binding);
    }
}
