/*
 * Gives typed access to the search history header's linear layout and its "look all" text view,
 * and builds an instance either by inflating that layout or by binding a view already inflated
 * from it. The short factory methods fill in DataBindingUtil's default component and pass through
 * to the deprecated overloads. Those overloads hand the layout resource to ViewDataBinding, whose
 * mapper picks the concrete binding that comes back.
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

/** Binding for search_history_header_layout: the views the code uses. */
public abstract class SearchHistoryHeaderLayoutBinding extends ViewDataBinding {
    @Nullable
    public final android.widget.LinearLayout llSearchHistory;
    @NonNull
    public final android.widget.TextView lookAllSearchHistory;

    /**
     * Keeps the two child views the concrete binding found in the inflated tree; the local field
     * count goes up to ViewDataBinding, which uses it to size its tracking of observed fields.
     */
    protected SearchHistoryHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llSearchHistory, android.widget.TextView lookAllSearchHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSearchHistory = llSearchHistory;
        this.lookAllSearchHistory = lookAllSearchHistory;
    }

    @NonNull
    public static SearchHistoryHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root and attachToRoot pass through unchanged, so with attachToRoot true the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchHistoryHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must put the returned root
        // into a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from this layout; the cast in the two-argument bind relies on
     * the mapper resolving this layout to a binding of this type.
     */
    public static SearchHistoryHeaderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchHistoryHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SearchHistoryHeaderLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.search_history_header_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SearchHistoryHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SearchHistoryHeaderLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.search_history_header_layout, null, false, component);
    }

    @Deprecated
    public static SearchHistoryHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchHistoryHeaderLayoutBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.search_history_header_layout);
    }
}
