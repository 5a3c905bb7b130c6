/*
 * Declares the binding for the task-two reading layout. Seven of its views are exposed as final
 * fields, and three bindable variables (a ReadTaskOneViewModel, a RecyclerView adapter and a
 * ReadTrainTaskTwoClickProxy) are held in protected fields. The setters are abstract, so the
 * concrete subclass decides which views each new value refreshes; the getters just return the
 * stored fields. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_read_task_two layout, using the default binding component
 * unless one is passed in.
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

import cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel;

public abstract class FragmentReadTaskTwoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivQuestionImg1;
    @NonNull
    public final android.widget.ImageView ivQuestionImg2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTaskAnswer;
    @NonNull
    public final android.widget.TextView tvTaskContent;
    @NonNull
    public final android.widget.TextView tvTaskNumber;
    @NonNull
    public final android.widget.TextView tvTaskTip;
    @NonNull
    public final android.widget.TextView tvTaskTitle;
    // variables
    @Bindable
    protected ReadTaskOneViewModel mVm;
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable
    protected cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskTwoClickProxy mClick;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
     * already found and are only stored here.
     */
    public FragmentReadTaskTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivQuestionImg1
        , android.widget.ImageView ivQuestionImg2
        , androidx.recyclerview.widget.RecyclerView rvTaskAnswer
        , android.widget.TextView tvTaskContent
        , android.widget.TextView tvTaskNumber
        , android.widget.TextView tvTaskTip
        , android.widget.TextView tvTaskTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQuestionImg1 = ivQuestionImg1;
        this.ivQuestionImg2 = ivQuestionImg2;
        this.rvTaskAnswer = rvTaskAnswer;
        this.tvTaskContent = tvTaskContent;
        this.tvTaskNumber = tvTaskNumber;
        this.tvTaskTip = tvTaskTip;
        this.tvTaskTitle = tvTaskTitle;
    }
    /**
     * Abstract so that the concrete binding chooses which views a new view model refreshes.
     */
    public abstract void setVm(@Nullable ReadTaskOneViewModel vm);
    @Nullable
    public ReadTaskOneViewModel getVm() {
        return mVm;
    }
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);
    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
    public abstract void setClick(@Nullable cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskTwoClickProxy click);
    @Nullable
    public cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskTwoClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentReadTaskTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReadTaskTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReadTaskTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast is applied to the binding that inflateInternal creates for this layout.
        return (FragmentReadTaskTwoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_read_task_two, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentReadTaskTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentReadTaskTwoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_read_task_two, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view of this layout that is already inflated, using the default component.
     */
    public static FragmentReadTaskTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReadTaskTwoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Same lookup with an explicit component; the result is cast to this binding type.
        return (FragmentReadTaskTwoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_read_task_two);
    }
}
