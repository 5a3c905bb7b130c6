/*
 * Typed handle for one choice in a listening question. It carries four typed variables: passed,
 * checked and answer as Boolean, and option as String. It exposes no views to code. The getters
 * return the stored fields, and the setters are abstract. Instances come from inflating
 * layout_listen_question_choice_item or from binding a tree already built from it, with the short
 * overloads supplying the default binding component.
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

/** Binding for layout_listen_question_choice_item: the views the code uses and the variables passed, checked, answer, option. */
public abstract class LayoutListenQuestionChoiceItemBinding extends ViewDataBinding {

    /**
     * A boxed Boolean, so each of the three flags can also be null, a third state distinct from
     * true and false.
     */
    @Bindable
    protected java.lang.Boolean mPassed;
    @Bindable
    protected java.lang.Boolean mChecked;
    @Bindable
    protected java.lang.Boolean mAnswer;
    @Bindable
    protected java.lang.String mOption;

    /**
     * No view fields are passed; only the component, the root and the observable-field count reach
     * ViewDataBinding.
     */
    protected LayoutListenQuestionChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public java.lang.Boolean getPassed() {
        return mPassed;
    }

    public abstract void setPassed(@Nullable java.lang.Boolean passed);

    @Nullable
    public java.lang.Boolean getChecked() {
        return mChecked;
    }

    public abstract void setChecked(@Nullable java.lang.Boolean checked);

    @Nullable
    public java.lang.Boolean getAnswer() {
        return mAnswer;
    }

    public abstract void setAnswer(@Nullable java.lang.Boolean answer);

    @Nullable
    public java.lang.String getOption() {
        return mOption;
    }

    /**
     * option is the only String variable, and its annotation allows null.
     */
    public abstract void setOption(@Nullable java.lang.String option);

    @NonNull
    public static LayoutListenQuestionChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root. With false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutListenQuestionChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree that has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutListenQuestionChoiceItemBinding bind(@NonNull View view) {
        // Expects a view built from layout_listen_question_choice_item, because the result is cast
        // to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutListenQuestionChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutListenQuestionChoiceItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_listen_question_choice_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutListenQuestionChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutListenQuestionChoiceItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_listen_question_choice_item, null, false, component);
    }

    @Deprecated
    public static LayoutListenQuestionChoiceItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The plain bind result is cast, so a view built from another layout cannot be returned as
        // this type.
        return (LayoutListenQuestionChoiceItemBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_listen_question_choice_item);
    }
}
