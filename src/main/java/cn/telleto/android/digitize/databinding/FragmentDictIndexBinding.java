/*
 * Base type for the dictionary-index binding. It exposes the word list, a tip text, the quick
 * index bar and two ViewStubProxy wrappers for views inflated later, and it has no variables. The
 * inflate and bind forms fill in the default component and pass this layout's id to the library,
 * which creates the subclass that fills these fields.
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

/** Binding for fragment_dict_index: the views the code uses. */
public abstract class FragmentDictIndexBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvIndexScrollerTip;
    @NonNull
    public final cn.telleto.android.digitize.widgets.QuickIndexBar qibIndexScroller;
    /** The loading overlay (layout_loading_binding), inflated on first use. */
    @NonNull
    public final androidx.databinding.ViewStubProxy loadingViewStub;
    /** The first-use guide (layout_guide_image), inflated on first use. */
    @NonNull
    public final androidx.databinding.ViewStubProxy guideImageStub;

    /**
     * The subclass builds the stub proxies around the ViewStubs it finds in the layout. Until a
     * stub is inflated, its proxy's root view is null.
     */
    protected FragmentDictIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycleView, androidx.appcompat.widget.AppCompatTextView tvIndexScrollerTip, cn.telleto.android.digitize.widgets.QuickIndexBar qibIndexScroller, androidx.databinding.ViewStubProxy loadingViewStub, androidx.databinding.ViewStubProxy guideImageStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.tvIndexScrollerTip = tvIndexScrollerTip;
        this.qibIndexScroller = qibIndexScroller;
        this.loadingViewStub = loadingViewStub;
        this.guideImageStub = guideImageStub;
    }

    @NonNull
    public static FragmentDictIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short forms take the default component from DataBindingUtil and hand off to the
        // deprecated forms below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDictIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDictIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDictIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters.
        return ViewDataBinding.<FragmentDictIndexBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_dict_index, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDictIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDictIndexBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_dict_index, null, false, component);
    }

    @Deprecated
    public static FragmentDictIndexBinding bind(@NonNull View view, @Nullable Object component) {
        // The library chooses the binding class by layout id, so the cast needs a view inflated
        // from this layout.
        return (FragmentDictIndexBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_dict_index);
    }
}
