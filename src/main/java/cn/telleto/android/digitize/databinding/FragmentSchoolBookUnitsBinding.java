/*
 * Declares the typed handle for fragment_school_book_units. It exposes the btnUnitsStart text view
 * and three variables, adapter, toolbarConfig and vm, all stored as plain Objects. The getters
 * only read the stored fields. The abstract setters are implemented in
 * FragmentSchoolBookUnitsBindingImpl, which casts each value to its real type when binding. Static
 * inflate and bind overloads fall back to DataBindingUtil's default component and delegate to
 * deprecated overloads that pass this layout's resource id to ViewDataBinding.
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

/** Binding for fragment_school_book_units: the views the code uses and the variables adapter, toolbarConfig, vm. */
public abstract class FragmentSchoolBookUnitsBinding extends ViewDataBinding {

    /**
     * This is the only view given a public field; the two title views and the list are kept
     * private in the implementation.
     */
    @NonNull
    public final android.widget.TextView btnUnitsStart;
    /**
     * Cast to a RecyclerView.Adapter when bound, so a value of another type fails at bind time,
     * not when it is set.
     */
    @Bindable
    protected java.lang.Object mAdapter;
    @Bindable
    protected java.lang.Object mToolbarConfig;
    /**
     * Cast to StudyBookViewModel when bound; its main title, subtitle and sub-book list feed the
     * layout's text views and list.
     */
    @Bindable
    protected java.lang.Object mVm;

    protected FragmentSchoolBookUnitsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnUnitsStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUnitsStart = btnUnitsStart;
    }

    @Nullable
    public java.lang.Object getAdapter() {
        return mAdapter;
    }

    /**
     * The stored value is a plain field and is not observed, so a new adapter takes effect only
     * through this setter.
     */
    public abstract void setAdapter(@Nullable java.lang.Object adapter);

    @Nullable
    public java.lang.Object getToolbarConfig() {
        return mToolbarConfig;
    }

    public abstract void setToolbarConfig(@Nullable java.lang.Object toolbarConfig);

    @Nullable
    public java.lang.Object getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable java.lang.Object vm);

    @NonNull
    public static FragmentSchoolBookUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSchoolBookUnitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSchoolBookUnitsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSchoolBookUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSchoolBookUnitsBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_book_units, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSchoolBookUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSchoolBookUnitsBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_book_units, null, false, component);
    }

    @Deprecated
    public static FragmentSchoolBookUnitsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_school_book_units.
        return (FragmentSchoolBookUnitsBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_book_units);
    }
}
