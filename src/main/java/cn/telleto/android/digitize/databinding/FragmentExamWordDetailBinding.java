/*
 * Declares the binding for fragment_exam_word_detail. It exposes two RecyclerViews, for
 * pronunciations and for examples, and a detail TextView as final fields set by the protected
 * constructor. It also declares three bindable variables: one adapter per list and a ViewModel.
 * The setters are abstract; in the concrete binding each one marks its own dirty bit, and the
 * rebind pass attaches each adapter to its list. The static inflate and bind overloads add the
 * default DataBindingComponent and pass this layout's resource to ViewDataBinding.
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

/** Binding for fragment_exam_word_detail: the views the code uses and the variables pronAdapter, exampleAdapter, vm. */
public abstract class FragmentExamWordDetailBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once, so the lists that adapters are attached to never
     * change for a given binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvExamWordProns;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvExamWordExamples;
    @NonNull
    public final android.widget.TextView tvExamDetail;

    /**
     * There is one adapter variable per list: mPronAdapter is meant for rvExamWordProns and
     * mExampleAdapter for rvExamWordExamples. Setting one does not affect the other list.
     */
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mPronAdapter;
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mExampleAdapter;
    /**
     * Typed as the base ViewModel, so any subclass can be stored, and readers must cast to reach
     * its data.
     */
    @Bindable
    protected androidx.lifecycle.ViewModel mVm;

    /**
     * Both RecyclerViews share a type, so swapping the first two arguments compiles and would give
     * each list the other's adapter.
     */
    protected FragmentExamWordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvExamWordProns, androidx.recyclerview.widget.RecyclerView rvExamWordExamples,
            android.widget.TextView tvExamDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvExamWordProns = rvExamWordProns;
        this.rvExamWordExamples = rvExamWordExamples;
        this.tvExamDetail = tvExamDetail;
    }

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getPronAdapter() {
        return mPronAdapter;
    }

    /**
     * Abstract: in the concrete binding, this setter stores the adapter and marks bit 0x1.
     */
    public abstract void setPronAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter pronAdapter);

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getExampleAdapter() {
        return mExampleAdapter;
    }

    /**
     * Abstract: in the concrete binding, this setter stores the adapter and marks bit 0x2.
     */
    public abstract void setExampleAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter exampleAdapter);

    @Nullable
    public androidx.lifecycle.ViewModel getVm() {
        return mVm;
    }

    /**
     * Stores the ViewModel. In the concrete binding, this variable is not tested by any rebind
     * check.
     */
    public abstract void setVm(@Nullable androidx.lifecycle.ViewModel vm);

    @NonNull
    public static FragmentExamWordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExamWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false: the caller attaches getRoot itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentExamWordDetailBinding bind(@NonNull View view) {
        // Expects a view inflated from fragment_exam_word_detail; the deprecated overload casts to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExamWordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The final inflate step for both public overloads, which differ only in the parent and
        // attach flag.
        return ViewDataBinding.<FragmentExamWordDetailBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_exam_word_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentExamWordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentExamWordDetailBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_exam_word_detail, null, false, component);
    }

    @Deprecated
    public static FragmentExamWordDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentExamWordDetailBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_exam_word_detail);
    }
}
