/*
 * Declares the typed handle for fragment_school_book_words. It exposes the rvBookUnits list and
 * the toolBar view, plus toolbarConfig and vm variables stored as plain Objects. The getters read
 * the stored fields, and the abstract setters are left to FragmentSchoolBookWordsBindingImpl.
 * Static inflate and bind overloads fill in DataBindingUtil's default component and pass this
 * layout's resource id to ViewDataBinding through the deprecated overloads that take a component.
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

/** Binding for fragment_school_book_words: the views the code uses and the variables toolbarConfig, vm. */
public abstract class FragmentSchoolBookWordsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBookUnits;
    /**
     * This Toolbar holds the included toolbar layout, which the implementation places inside view
     * slot 2.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;
    /**
     * Cast to BaseToolbarConfig by the implementation when bound, so a value of another type fails
     * at that point.
     */
    @Bindable
    protected java.lang.Object mToolbarConfig;
    @Bindable
    protected java.lang.Object mVm;

    protected FragmentSchoolBookWordsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvBookUnits, androidx.appcompat.widget.Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBookUnits = rvBookUnits;
        this.toolBar = toolBar;
    }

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
    public static FragmentSchoolBookWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to the given parent at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSchoolBookWordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSchoolBookWordsBinding bind(@NonNull View view) {
        // The view must come from this layout, because the deprecated overload casts the result to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSchoolBookWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSchoolBookWordsBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_book_words, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSchoolBookWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the root itself.
        return ViewDataBinding.<FragmentSchoolBookWordsBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_book_words, null, false, component);
    }

    @Deprecated
    public static FragmentSchoolBookWordsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSchoolBookWordsBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_book_words);
    }
}
