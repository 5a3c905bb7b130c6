/*
 * Declares the binding for the type-one listening task layout. It holds four views with ids and
 * two bindable values, an answer-list adapter and a ReadQuestion, and leaves the setters to the
 * implementing class. The static inflate and bind methods create or attach a binding for
 * layout_listen_task_type_one, using the default component when none is passed.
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

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class LayoutListenTaskTypeOneBinding extends ViewDataBinding {

    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    @Bindable
    protected cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion mData;

    /**
     * This image receives no binding; the implementation finds it by its id only.
     */
    @NonNull
    public final android.widget.ImageView ivQuestionImg1;
    @NonNull
    public final android.widget.LinearLayout llImageContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTaskAnswer;
    @NonNull
    public final android.widget.TextView tvTaskTip;

    /**
     * The views arrive already located by the subclass; this constructor only stores them.
     */
    public LayoutListenTaskTypeOneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivQuestionImg1
        , android.widget.LinearLayout llImageContent
        , androidx.recyclerview.widget.RecyclerView rvTaskAnswer
        , android.widget.TextView tvTaskTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQuestionImg1 = ivQuestionImg1;
        this.llImageContent = llImageContent;
        this.rvTaskAnswer = rvTaskAnswer;
        this.tvTaskTip = tvTaskTip;
    }

    /**
     * The setter is abstract so the implementation can mark its own dirty bit and schedule a
     * rebind.
     */
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter);
    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public abstract void setData(@Nullable cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion Data);
    @Nullable
    public cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion getData() {
        return mData;
    }

    @NonNull
    public static LayoutListenTaskTypeOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload inflates without a parent, like the deprecated overload it calls.
     */
    @NonNull
    public static LayoutListenTaskTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutListenTaskTypeOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the root view gets no layout parameters from a
        // parent.
        return ViewDataBinding.<LayoutListenTaskTypeOneBinding>inflateInternal(inflater, R.layout.layout_listen_task_type_one, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LayoutListenTaskTypeOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutListenTaskTypeOneBinding>inflateInternal(inflater, R.layout.layout_listen_task_type_one, root, attachToRoot, component);
    }
    public static LayoutListenTaskTypeOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutListenTaskTypeOneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout; any other layout's binding throws
        // ClassCastException here.
        return (LayoutListenTaskTypeOneBinding)bind(component, view, R.layout.layout_listen_task_type_one);
    }
}
