/*
 * Declares the typed binding for the words index layout. It exposes the two view stubs, a
 * QuickIndexBar, the RecyclerView and a tip text view as final fields, and keeps the adapter and
 * WordIndexViewModel as bindable variables whose setters are left abstract for a subclass. The
 * static inflate and bind methods name the layout resource and pass the work to ViewDataBinding;
 * the shorter overloads fill in the default binding component.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.widgets.QuickIndexBar;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.WordIndexViewModel;

public abstract class FragmentIndexV5WordsBinding extends ViewDataBinding {

    @NonNull
    public final ViewStubProxy guideImageStub;

    @NonNull
    public final ViewStubProxy loadingViewStub;

    @NonNull
    public final QuickIndexBar qibIndexScroller;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final AppCompatTextView tvIndexScrollerTip;

    @Bindable
    protected RecyclerView.Adapter mAdapter;

    @Bindable
    protected WordIndexViewModel mVm;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observable slots the
     * subclass will track.
     */
    public FragmentIndexV5WordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewStubProxy guideImageStub, ViewStubProxy loadingViewStub,
            QuickIndexBar qibIndexScroller, RecyclerView recycleView,
            AppCompatTextView tvIndexScrollerTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideImageStub = guideImageStub;
        this.loadingViewStub = loadingViewStub;
        this.qibIndexScroller = qibIndexScroller;
        this.recycleView = recycleView;
        this.tvIndexScrollerTip = tvIndexScrollerTip;
    }

    /**
     * Left abstract so the subclass can record the adapter as a pending change before it reaches
     * the RecyclerView.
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
        // Returns the last view model set, or null before any call.
        return mVm;
    }

    @NonNull
    public static FragmentIndexV5WordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentIndexV5WordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentIndexV5WordsBinding>inflateInternal(inflater, R.layout.fragment_index_v5_words, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentIndexV5WordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentIndexV5WordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<FragmentIndexV5WordsBinding>inflateInternal(inflater, R.layout.fragment_index_v5_words, null, false, component);
    }

    public static FragmentIndexV5WordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIndexV5WordsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (FragmentIndexV5WordsBinding)bind(component, view, R.layout.fragment_index_v5_words);
    }
}
