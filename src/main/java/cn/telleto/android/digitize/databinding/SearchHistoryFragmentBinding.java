/*
 * Declares the typed binding for search_history_fragment, exposing a RecyclerView, a
 * NestedScrollView, an ImageView and the nested binding of an included header layout. The header
 * is reached as a SearchHistoryHeaderLayoutBinding rather than a plain view, so callers use its
 * own fields. The inflate and bind overloads without a component add DataBindingUtil's default
 * component. They forward to the deprecated overloads, which pass this layout's resource to
 * ViewDataBinding's inflateInternal or bind.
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

/** Binding for search_history_fragment: the views the code uses. */
public abstract class SearchHistoryFragmentBinding extends ViewDataBinding {
    /**
     * Mapped from the history_recycle_view id; set once in the constructor.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView historyRecycleView;
    /**
     * The included header's own binding object; its rebinds and lifecycle owner are driven by the
     * subclass in this package.
     */
    @NonNull
    public final SearchHistoryHeaderLayoutBinding includeHistoryHead;
    /**
     * Mapped from the iv_history_close id.
     */
    @NonNull
    public final android.widget.ImageView ivHistoryClose;
    /**
     * Mapped from the nested_scrollview id.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollview;

    /**
     * The parameter order is RecyclerView, header binding, ImageView, NestedScrollView, which need
     * not follow the slot numbers used by the subclass.
     */
    protected SearchHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView historyRecycleView, SearchHistoryHeaderLayoutBinding includeHistoryHead, android.widget.ImageView ivHistoryClose, androidx.core.widget.NestedScrollView nestedScrollview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyRecycleView = historyRecycleView;
        this.includeHistoryHead = includeHistoryHead;
        this.ivHistoryClose = ivHistoryClose;
        this.nestedScrollview = nestedScrollview;
    }

    @NonNull
    public static SearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component fills in for the missing argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchHistoryFragmentBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, including its included header.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the view is added to root; otherwise
        // root only supplies layout parameters.
        return ViewDataBinding.<SearchHistoryFragmentBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.search_history_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SearchHistoryFragmentBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.search_history_fragment, null, false, component);
    }

    @Deprecated
    public static SearchHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of search_history_fragment.
        return (SearchHistoryFragmentBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.search_history_fragment);
    }
}
