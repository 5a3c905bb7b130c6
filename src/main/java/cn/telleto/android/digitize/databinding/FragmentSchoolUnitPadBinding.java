/*
 * Gives typed access to the two id-bearing views of fragment_school_unit_pad and holds two
 * bindable values, a StudyBookViewModel and a RecyclerView adapter. Each static inflate or bind
 * method forwards, with or without an explicit binding component, to ViewDataBinding using this
 * layout's resource id, and casts the result to this type. Callers then pass vm and adapter
 * through the abstract setters, which a concrete subclass implements, and read them back through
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

/** Binding for fragment_school_unit_pad: the views the code uses and the variables vm, adapter. */
public abstract class FragmentSchoolUnitPadBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnBookChange;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBookUnits;
    /**
     * Held only as a reference; getVm returns whatever the last setVm stored, and null until one
     * has been stored.
     */
    @Bindable
    protected welderex.hub.StudyBookViewModel mVm;
    /**
     * Uses the raw adapter type, so any RecyclerView.Adapter is accepted whatever its view holder
     * type.
     */
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    /**
     * Both views arrive already found in the inflated tree; _localFieldCount tells ViewDataBinding
     * how many observable fields it must track.
     */
    protected FragmentSchoolUnitPadBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnBookChange, androidx.recyclerview.widget.RecyclerView rvBookUnits) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBookChange = btnBookChange;
        this.rvBookUnits = rvBookUnits;
    }

    @Nullable
    public welderex.hub.StudyBookViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable welderex.hub.StudyBookViewModel vm);

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters and the caller attaches the view itself.
     */
    @NonNull
    public static FragmentSchoolUnitPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSchoolUnitPadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from fragment_school_unit_pad, using the default binding
     * component.
     */
    public static FragmentSchoolUnitPadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSchoolUnitPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here: inflateInternal inflates the layout by resource id and
        // returns its binding, which is cast to this type.
        return ViewDataBinding.<FragmentSchoolUnitPadBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_unit_pad, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSchoolUnitPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSchoolUnitPadBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_unit_pad, null, false, component);
    }

    @Deprecated
    public static FragmentSchoolUnitPadBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's layout-id lookup resolves the binding for the view, and the result is cast
        // to this type.
        return (FragmentSchoolUnitPadBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_unit_pad);
    }
}
