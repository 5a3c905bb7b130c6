/*
 * Inflates or binds the fragment_read_task_two_result_dialog layout, exposing its continue button
 * and four bindable variables: answer, right, stars and wrong. The variables are typed as Object
 * here, and their concrete types are set by the binding implementation, which casts answer to
 * String and the other three to Integer. The static inflate and bind methods without a component
 * use the default one and delegate to deprecated overloads that pass the layout id to
 * ViewDataBinding.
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

/** Binding for fragment_read_task_two_result_dialog: the views the code uses and the variables answer, right, stars, wrong. */
public abstract class FragmentReadTaskTwoResultDialogBinding extends ViewDataBinding {

    /**
     * The only view exposed as a field, assigned once in the constructor.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnResultContinue;
    /**
     * It is stored as Object, but FragmentReadTaskTwoResultDialogBindingImpl casts it to String
     * when binding, so a value of another type fails at that point.
     */
    @Bindable
    protected java.lang.Object mAnswer;
    /**
     * The implementation casts right, stars and wrong to Integer when binding.
     */
    @Bindable
    protected java.lang.Object mRight;
    @Bindable
    protected java.lang.Object mStars;
    @Bindable
    protected java.lang.Object mWrong;

    /**
     * The local field count goes to ViewDataBinding unchanged.
     */
    protected FragmentReadTaskTwoResultDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnResultContinue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResultContinue = btnResultContinue;
    }

    /**
     * Returns the value last stored, which may be null.
     */
    @Nullable
    public java.lang.Object getAnswer() {
        return mAnswer;
    }

    /**
     * The setter is abstract, and the implementation in this package stores the value and requests
     * a rebind.
     */
    public abstract void setAnswer(@Nullable java.lang.Object answer);

    @Nullable
    public java.lang.Object getRight() {
        return mRight;
    }

    public abstract void setRight(@Nullable java.lang.Object right);

    @Nullable
    public java.lang.Object getStars() {
        return mStars;
    }

    public abstract void setStars(@Nullable java.lang.Object stars);

    @Nullable
    public java.lang.Object getWrong() {
        return mWrong;
    }

    public abstract void setWrong(@Nullable java.lang.Object wrong);

    /**
     * Uses the default component. With attachToRoot true, the dialog content is added to root.
     */
    @NonNull
    public static FragmentReadTaskTwoResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so no container layout parameters are
     * applied.
     */
    @NonNull
    public static FragmentReadTaskTwoResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReadTaskTwoResultDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReadTaskTwoResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReadTaskTwoResultDialogBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_two_result_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentReadTaskTwoResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentReadTaskTwoResultDialogBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_two_result_dialog, null, false, component);
    }

    @Deprecated
    public static FragmentReadTaskTwoResultDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic result is cast to this type, so the view must come from this layout.
        return (FragmentReadTaskTwoResultDialogBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_read_task_two_result_dialog);
    }
}
