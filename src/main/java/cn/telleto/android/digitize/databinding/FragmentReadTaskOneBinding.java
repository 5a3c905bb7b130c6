/*
 * Inflates or binds the fragment_read_task_one layout and keeps typed references to ten of its
 * views plus two bindable variables, vm and click. Callers go through a static inflate or bind
 * method: the plain overloads pass DataBindingUtil's default component to the deprecated ones,
 * which hand the layout id to the ViewDataBinding machinery. The view references are fixed once in
 * the constructor. The variables are replaced through the abstract setters and read back through
 * the getters.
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

/** Binding for fragment_read_task_one: the views the code uses and the variables vm, click. */
public abstract class FragmentReadTaskOneBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnTaskNo;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnTaskYes;
    @NonNull
    public final android.widget.ImageView ivQuestionImg1;
    @NonNull
    public final android.widget.LinearLayout llImageContent;
    @NonNull
    public final android.widget.LinearLayout llTaskAnswerContent;
    @NonNull
    public final android.widget.LinearLayout llTaskTitle;
    @NonNull
    public final android.widget.TextView tvDismiss;
    @NonNull
    public final android.widget.TextView tvTaskNumber;
    @NonNull
    public final android.widget.TextView tvTaskQuestion;
    @NonNull
    public final android.widget.TextView tvTaskTitle;
    /**
     * The field is protected so that a subclass can write it, and it stays null until a model is
     * set.
     */
    @Bindable
    protected cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel mVm;
    @Bindable
    protected cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskOneClickProxy mClick;

    /**
     * The constructor passes _localFieldCount to ViewDataBinding unchanged. The view arguments are
     * stored in the order given, so each caller must pass them in the parameter order.
     */
    protected FragmentReadTaskOneBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnTaskNo, com.google.android.material.button.MaterialButton btnTaskYes, android.widget.ImageView ivQuestionImg1, android.widget.LinearLayout llImageContent, android.widget.LinearLayout llTaskAnswerContent, android.widget.LinearLayout llTaskTitle, android.widget.TextView tvDismiss, android.widget.TextView tvTaskNumber, android.widget.TextView tvTaskQuestion, android.widget.TextView tvTaskTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTaskNo = btnTaskNo;
        this.btnTaskYes = btnTaskYes;
        this.ivQuestionImg1 = ivQuestionImg1;
        this.llImageContent = llImageContent;
        this.llTaskAnswerContent = llTaskAnswerContent;
        this.llTaskTitle = llTaskTitle;
        this.tvDismiss = tvDismiss;
        this.tvTaskNumber = tvTaskNumber;
        this.tvTaskQuestion = tvTaskQuestion;
        this.tvTaskTitle = tvTaskTitle;
    }

    /**
     * Returns the stored model as it is, which may be null.
     */
    @Nullable
    public cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel getVm() {
        return mVm;
    }

    /**
     * The method is abstract, so how a new model is stored and applied to the views is up to the
     * subclass.
     */
    public abstract void setVm(@Nullable cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel vm);

    @Nullable
    public cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskOneClickProxy getClick() {
        return mClick;
    }

    public abstract void setClick(@Nullable cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskOneClickProxy click);

    /**
     * Delegates with the default binding component. With attachToRoot true, the inflated tree is
     * added to root.
     */
    @NonNull
    public static FragmentReadTaskOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so layout parameters from a container are not
     * applied to the root view.
     */
    @NonNull
    public static FragmentReadTaskOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated instead of inflating a new one.
     */
    public static FragmentReadTaskOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This deprecated overload takes an explicit component, and the layout id fixes which layout
     * is inflated.
     */
    @Deprecated
    @NonNull
    public static FragmentReadTaskOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReadTaskOneBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_one, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentReadTaskOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentReadTaskOneBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_one, null, false, component);
    }

    /**
     * The result of the generic bind is cast to this type, so the view has to come from
     * fragment_read_task_one.
     */
    @Deprecated
    public static FragmentReadTaskOneBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentReadTaskOneBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_one);
    }
}
