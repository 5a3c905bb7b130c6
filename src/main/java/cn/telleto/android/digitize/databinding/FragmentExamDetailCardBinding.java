/*
 * Declares the binding for the fragment_exam_detail_card layout. It holds two untyped bindable
 * variables, click and vm, in protected fields, and a subclass fills them through its setters. The
 * static inflate and bind methods build an instance for this layout: the short overloads add the
 * default DataBindingComponent and fall through to the deprecated ones, which pass the layout
 * resource to ViewDataBinding. No view references are kept, so callers reach the layout through
 * getRoot or the variables.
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

/** Binding for fragment_exam_detail_card: the views the code uses and the variables click, vm. */
public abstract class FragmentExamDetailCardBinding extends ViewDataBinding {

    /**
     * Both fields are typed Object, so any value can be assigned. Each getter returns whatever a
     * setter last stored, or null until one has.
     */
    @Bindable
    protected java.lang.Object mClick;
    @Bindable
    protected java.lang.Object mVm;

    /**
     * Protected, so only a subclass can build an instance; the arguments go straight to
     * ViewDataBinding.
     */
    protected FragmentExamDetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public java.lang.Object getClick() {
        return mClick;
    }

    /**
     * Abstract: storing the value, marking it dirty and scheduling a rebind are left to the
     * subclass.
     */
    public abstract void setClick(@Nullable java.lang.Object click);

    @Nullable
    public java.lang.Object getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable java.lang.Object vm);

    @NonNull
    public static FragmentExamDetailCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExamDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is not attached to anything and gets no layout
        // params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentExamDetailCardBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_exam_detail_card; the cast further down
        // assumes the view came from that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExamDetailCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take an explicit component, and the overloads above call them
        // with the default one.
        return ViewDataBinding.<FragmentExamDetailCardBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_exam_detail_card, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentExamDetailCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentExamDetailCardBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_exam_detail_card, null, false, component);
    }

    @Deprecated
    public static FragmentExamDetailCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentExamDetailCardBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_exam_detail_card);
    }
}
