package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for activity_video_microlesson_binding: the views the code uses and the variables toolbarConfig. */
public abstract class ActivityVideoMicrolessonBindingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivInputDel;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.EditText searchView;
    @Bindable
    protected java.lang.Object mToolbarConfig;

    protected ActivityVideoMicrolessonBindingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivInputDel, android.widget.LinearLayout llRoot, android.widget.EditText searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivInputDel = ivInputDel;
        this.llRoot = llRoot;
        this.searchView = searchView;
    }

    @Nullable
    public java.lang.Object getToolbarConfig() {
        return mToolbarConfig;
    }

    public abstract void setToolbarConfig(@Nullable java.lang.Object toolbarConfig);

    @NonNull
    public static ActivityVideoMicrolessonBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoMicrolessonBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoMicrolessonBindingBinding bind(@NonNull View view) {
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
