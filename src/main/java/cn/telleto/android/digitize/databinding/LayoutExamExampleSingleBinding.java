/*
 * Exposes the sentence text view of the single exam example layout and one bindable variable,
 * data, typed as Object. Callers pass the value through the abstract setData. Instances come from
 * the static factories. The short factories add DataBindingUtil's default component and forward to
 * the factories that take one. Those pass this layout resource to ViewDataBinding, which builds
 * the implementation subclass.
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

/** Binding for layout_exam_example_single: the views the code uses and the variables data. */
public abstract class LayoutExamExampleSingleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvExampleSetence;
    /**
     * Holds the value last given to setData. getData returns it as is.
     */
    @Bindable
    protected java.lang.Object mData;

    /**
     * Only the one view with an id is passed in. It is stored once in a final field.
     */
    protected LayoutExamExampleSingleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvExampleSetence) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvExampleSetence = tvExampleSetence;
    }

    @Nullable
    public java.lang.Object getData() {
        return mData;
    }

    /**
     * The subclass decides how the value is stored and applied to the views.
     */
    public abstract void setData(@Nullable java.lang.Object data);

    @NonNull
    public static LayoutExamExampleSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutExamExampleSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated root of this layout.
     */
    public static LayoutExamExampleSingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutExamExampleSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout resource and returns its binding subclass.
        return ViewDataBinding.<LayoutExamExampleSingleBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_exam_example_single, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutExamExampleSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutExamExampleSingleBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_exam_example_single, null, false, component);
    }

    @Deprecated
    public static LayoutExamExampleSingleBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast because the generic bind returns the base binding type.
        return (LayoutExamExampleSingleBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_exam_example_single);
    }
}
