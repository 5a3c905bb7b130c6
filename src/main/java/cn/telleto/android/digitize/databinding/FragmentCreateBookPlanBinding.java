/*
 * Typed handles for the fragment_create_book_plan layout, together with two variable slots,
 * adapter and vm, and the static inflate and bind entry points. The handles cover three TextViews,
 * a ChipGroup and a TextInputLayout. Short overloads add DataBindingUtil's default component and
 * forward to deprecated ones. Those name the layout resource so ViewDataBinding builds the
 * concrete binding, which is cast to this type. Both variables sit in protected fields read by
 * plain getters, while storing them is left to the abstract setters' implementations.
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

/** Binding for fragment_create_book_plan: the views the code uses and the variables adapter, vm. */
public abstract class FragmentCreateBookPlanBinding extends ViewDataBinding {

    /**
     * Final handles set once by the constructor; the concrete binding supplies them from the
     * inflated tree.
     */
    @NonNull
    public final android.widget.TextView btnPlanCommit;
    @NonNull
    public final android.widget.TextView btnPlanDelete;
    @NonNull
    public final android.widget.TextView btnPlanRandom;
    @NonNull
    public final com.google.android.material.chip.ChipGroup cgPlanUnits;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputAreaUnitStart;
    @Bindable
    protected java.lang.Object mAdapter;
    @Bindable
    protected java.lang.Object mVm;

    /**
     * Views arrive in parameter order and are only stored; _localFieldCount comes from the
     * concrete binding.
     */
    protected FragmentCreateBookPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnPlanCommit, android.widget.TextView btnPlanDelete, android.widget.TextView btnPlanRandom, com.google.android.material.chip.ChipGroup cgPlanUnits, com.google.android.material.textfield.TextInputLayout inputAreaUnitStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlanCommit = btnPlanCommit;
        this.btnPlanDelete = btnPlanDelete;
        this.btnPlanRandom = btnPlanRandom;
        this.cgPlanUnits = cgPlanUnits;
        this.inputAreaUnitStart = inputAreaUnitStart;
    }

    @Nullable
    public java.lang.Object getAdapter() {
        return mAdapter;
    }

    /**
     * Abstract: the concrete binding decides how the value is stored and when views are refreshed.
     */
    public abstract void setAdapter(@Nullable java.lang.Object adapter);

    @Nullable
    public java.lang.Object getVm() {
        return mVm;
    }

    /**
     * Abstract like setAdapter; getVm returns whatever the implementation last stored in mVm.
     */
    public abstract void setVm(@Nullable java.lang.Object vm);

    @NonNull
    public static FragmentCreateBookPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCreateBookPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCreateBookPlanBinding bind(@NonNull View view) {
        // Expects the root of a fragment_create_book_plan view; the binding is looked up by that
        // resource id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCreateBookPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCreateBookPlanBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_create_book_plan, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCreateBookPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root comes back detached.
        return ViewDataBinding.<FragmentCreateBookPlanBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_create_book_plan, null, false, component);
    }

    @Deprecated
    public static FragmentCreateBookPlanBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCreateBookPlanBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_create_book_plan);
    }
}
