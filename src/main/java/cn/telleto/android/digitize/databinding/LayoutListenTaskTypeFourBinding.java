/*
 * Declares the binding for the type-four listening task layout. It holds the four views that have
 * ids and three bindable values: an answer-list adapter, an image-list adapter and a ReadQuestion.
 * The setters are left to the implementing class. The static inflate and bind methods create or
 * attach a binding for layout_listen_task_type_four, using the default binding component when none
 * is passed.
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

public abstract class LayoutListenTaskTypeFourBinding extends ViewDataBinding {

    /**
     * This field is protected so the implementing subclass can write it in its setter; the getter
     * only reads it back.
     */
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    @Bindable
    protected cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion mData;

    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mImgAdapter;

    @NonNull
    public final android.widget.LinearLayout llImageContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTaskAnswer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTaskImgs;
    @NonNull
    public final android.widget.TextView tvTaskTip;

    /**
     * The views arrive already located and cast by the subclass; this constructor only stores
     * them.
     */
    public LayoutListenTaskTypeFourBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llImageContent
        , androidx.recyclerview.widget.RecyclerView rvTaskAnswer
        , androidx.recyclerview.widget.RecyclerView rvTaskImgs
        , android.widget.TextView tvTaskTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llImageContent = llImageContent;
        this.rvTaskAnswer = rvTaskAnswer;
        this.rvTaskImgs = rvTaskImgs;
        this.tvTaskTip = tvTaskTip;
    }

    /**
     * The setter is abstract so the implementation can record which value changed and schedule a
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

    public abstract void setImgAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter ImgAdapter);
    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getImgAdapter() {
        return mImgAdapter;
    }

    @NonNull
    public static LayoutListenTaskTypeFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes along whatever default component was set through DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutListenTaskTypeFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutListenTaskTypeFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a parent.
        return ViewDataBinding.<LayoutListenTaskTypeFourBinding>inflateInternal(inflater, R.layout.layout_listen_task_type_four, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LayoutListenTaskTypeFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutListenTaskTypeFourBinding>inflateInternal(inflater, R.layout.layout_listen_task_type_four, root, attachToRoot, component);
    }
    public static LayoutListenTaskTypeFourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutListenTaskTypeFourBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout; a view bound to another layout
        // yields a different binding type and throws ClassCastException.
        return (LayoutListenTaskTypeFourBinding)bind(component, view, R.layout.layout_listen_task_type_four);
    }
}
