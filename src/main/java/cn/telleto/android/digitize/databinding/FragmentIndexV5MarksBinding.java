/*
 * Declares the typed binding for the marks index layout. The two view stubs and the RecyclerView
 * are exposed as final fields, and the adapter and WordIndexViewModel are held as bindable
 * variables whose setters FragmentIndexV5MarksBindingImpl implements. The static inflate and bind
 * methods name the layout resource and pass the work to ViewDataBinding; the shorter overloads
 * supply the default binding component.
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
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.WordIndexViewModel;

public abstract class FragmentIndexV5MarksBinding extends ViewDataBinding {

    @NonNull
    public final ViewStubProxy guideImageStub;

    @NonNull
    public final ViewStubProxy loadingViewStub;

    @NonNull
    public final RecyclerView recycleView;

    @Bindable
    protected RecyclerView.Adapter mAdapter;

    @Bindable
    protected WordIndexViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the implementation
     * passes 2, one for each LiveData it watches.
     */
    public FragmentIndexV5MarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewStubProxy guideImageStub, ViewStubProxy loadingViewStub, RecyclerView recycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideImageStub = guideImageStub;
        this.loadingViewStub = loadingViewStub;
        this.recycleView = recycleView;
    }

    /**
     * Implementations store the adapter, mark it dirty and request a rebind rather than touching
     * the RecyclerView directly.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        // Returns the last adapter passed to setAdapter, or null before any call.
        return mAdapter;
    }

    public abstract void setVm(@Nullable WordIndexViewModel vm);

    @Nullable
    public WordIndexViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentIndexV5MarksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentIndexV5MarksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentIndexV5MarksBinding>inflateInternal(inflater, R.layout.fragment_index_v5_marks, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentIndexV5MarksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentIndexV5MarksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<FragmentIndexV5MarksBinding>inflateInternal(inflater, R.layout.fragment_index_v5_marks, null, false, component);
    }

    public static FragmentIndexV5MarksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIndexV5MarksBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (FragmentIndexV5MarksBinding)bind(component, view, R.layout.fragment_index_v5_marks);
    }
}
