/*
 * Declares the binding for fragment_exam_multi_input. It exposes two TextViews, the commit control
 * and the answer text, as final fields that the protected constructor sets once. The static
 * inflate overloads add the default DataBindingComponent and end in
 * ViewDataBinding.inflateInternal with this layout's resource. The bind overloads wrap a view
 * already inflated from this layout. The layout has no variables, so callers work with these views
 * directly rather than through setters.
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

/** Binding for fragment_exam_multi_input: the views the code uses. */
public abstract class FragmentExamMultiInputBinding extends ViewDataBinding {

    /**
     * Final and marked non-null: the subclass hands over the views it found by id, and they stay
     * the same for the binding's lifetime.
     */
    @NonNull
    public final android.widget.TextView btnExamInputCommit;
    @NonNull
    public final android.widget.TextView tvMultiInputAnswer;

    /**
     * The argument order must match the subclass's casts of bindings slots 1 and 2; both are
     * TextViews, so swapping them would compile and silently exchange the views.
     */
    protected FragmentExamMultiInputBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnExamInputCommit, android.widget.TextView tvMultiInputAnswer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExamInputCommit = btnExamInputCommit;
        this.tvMultiInputAnswer = tvMultiInputAnswer;
    }

    @NonNull
    public static FragmentExamMultiInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExamMultiInputBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false: the caller must add getRoot to its own hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentExamMultiInputBinding bind(@NonNull View view) {
        // Expects a view inflated from fragment_exam_multi_input; the deprecated overload casts
        // the result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExamMultiInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentExamMultiInputBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_exam_multi_input, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentExamMultiInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentExamMultiInputBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_exam_multi_input, null, false, component);
    }

    @Deprecated
    public static FragmentExamMultiInputBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentExamMultiInputBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_exam_multi_input);
    }
}
