/*
 * Declares the fragment_read_task_four layout binding: the two question image views found by id
 * and three bindable variables, a view model, a RecyclerView adapter and a click proxy. Getters
 * read the protected fields, and the abstract setters are completed by the concrete binding. All
 * static factories pass this layout's resource to ViewDataBinding, either inflating a new tree or
 * binding an existing one.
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

/** Binding for fragment_read_task_four: the views the code uses and the variables vm, adapter, click. */
public abstract class FragmentReadTaskFourBinding extends ViewDataBinding {

    /**
     * Both image views are final and assigned once in the constructor. The concrete binding passes
     * them from the id-mapped slots 1 and 2.
     */
    @NonNull
    public final android.widget.ImageView ivQuestionImg1;
    @NonNull
    public final android.widget.ImageView ivQuestionImg2;
    @Bindable
    protected cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel mVm;
    /**
     * The raw Adapter type lets any adapter be bound. The concrete binding refills the answer
     * fields only when the adapter is an InputAdapter.
     */
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    /**
     * The concrete binding calls this from the submit button's click. While it is null, clicks do
     * nothing.
     */
    @Bindable
    protected cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskFourClickProxy mClick;

    /**
     * _localFieldCount is the number of LiveData slots the concrete binding watches;
     * FragmentReadTaskFourBindingImpl passes 2.
     */
    protected FragmentReadTaskFourBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivQuestionImg1, android.widget.ImageView ivQuestionImg2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQuestionImg1 = ivQuestionImg1;
        this.ivQuestionImg2 = ivQuestionImg2;
    }

    /**
     * The concrete setter stores the model, sets dirty bit 0x1 and requests a rebind. That rebind
     * re-registers the model's task and question LiveData.
     */
    public abstract void setVm(@Nullable cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel vm);

    @Nullable
    public cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel getVm() {
        return mVm;
    }

    /**
     * In the concrete binding, a new adapter is reassigned to the RecyclerView, and an
     * InputAdapter also has its field list rebuilt.
     */
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public abstract void setClick(@Nullable cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskFourClickProxy click);

    @Nullable
    public cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskFourClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentReadTaskFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReadTaskFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a view inflated from fragment_read_task_four.
     */
    public static FragmentReadTaskFourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReadTaskFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReadTaskFourBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_four, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentReadTaskFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentReadTaskFourBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_four, null, false, component);
    }

    @Deprecated
    public static FragmentReadTaskFourBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentReadTaskFourBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_four);
    }
}
