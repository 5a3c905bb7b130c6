/*
 * Inflates or binds the fragment_read_task_three layout and keeps typed references to five of its
 * views plus three bindable variables: vm, adapter and click. The static inflate and bind methods
 * without a component use DataBindingUtil's default one and delegate to deprecated overloads that
 * pass the layout id to ViewDataBinding. The view references are set once in the constructor,
 * while the variables change only through the abstract setters and are read back through the
 * getters.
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

/** Binding for fragment_read_task_three: the views the code uses and the variables vm, adapter, click. */
public abstract class FragmentReadTaskThreeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivQuestionImg1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTaskAnswer;
    @NonNull
    public final android.widget.TextView tvTaskNumber;
    @NonNull
    public final android.widget.TextView tvTaskTip;
    @NonNull
    public final android.widget.TextView tvTaskTitle;
    /**
     * This is protected so a subclass can store the model. It is null until a model is set.
     */
    @Bindable
    protected welderex.hub.ReadingTaskViewModel mVm;
    /**
     * The raw RecyclerView.Adapter type lets any adapter be stored here, and the field is null
     * until set.
     */
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable
    protected cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskThreeFragment.ClickHandler mClick;

    /**
     * The local field count goes to ViewDataBinding unchanged, and the five views must be passed
     * in parameter order.
     */
    protected FragmentReadTaskThreeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivQuestionImg1, androidx.recyclerview.widget.RecyclerView rvTaskAnswer, android.widget.TextView tvTaskNumber, android.widget.TextView tvTaskTip, android.widget.TextView tvTaskTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQuestionImg1 = ivQuestionImg1;
        this.rvTaskAnswer = rvTaskAnswer;
        this.tvTaskNumber = tvTaskNumber;
        this.tvTaskTip = tvTaskTip;
        this.tvTaskTitle = tvTaskTitle;
    }

    /**
     * Returns the stored model as it is, which may be null.
     */
    @Nullable
    public welderex.hub.ReadingTaskViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable welderex.hub.ReadingTaskViewModel vm);

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * The setter is abstract, so how the adapter reaches rvTaskAnswer is up to the subclass.
     */
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

    @Nullable
    public cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskThreeFragment.ClickHandler getClick() {
        return mClick;
    }

    public abstract void setClick(@Nullable cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskThreeFragment.ClickHandler click);

    /**
     * Uses the default binding component. With attachToRoot true, the new tree is added to root.
     */
    @NonNull
    public static FragmentReadTaskThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so no container layout parameters are
     * applied.
     */
    @NonNull
    public static FragmentReadTaskThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view instead of creating a new one.
     */
    public static FragmentReadTaskThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This deprecated overload takes an explicit component, and the layout id selects
     * fragment_read_task_three.
     */
    @Deprecated
    @NonNull
    public static FragmentReadTaskThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReadTaskThreeBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_three, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentReadTaskThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentReadTaskThreeBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_three, null, false, component);
    }

    @Deprecated
    public static FragmentReadTaskThreeBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic result is cast to this type, so the view must come from this layout.
        return (FragmentReadTaskThreeBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_three);
    }
}
