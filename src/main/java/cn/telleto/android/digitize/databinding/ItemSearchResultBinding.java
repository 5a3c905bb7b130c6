/*
 * Gives the item_search_result layout a typed binding with no variables and no public views, only
 * factories that inflate the layout or attach to an existing one. The short inflate and bind forms
 * add DataBindingUtil's default component and delegate to the deprecated forms. Those pass this
 * layout's id to the library, which creates the concrete subclass for the inflated root.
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

/** Binding for item_search_result: the views the code uses. */
public abstract class ItemSearchResultBinding extends ViewDataBinding {


    /**
     * The subclass passes 0 here, since the layout has nothing to observe.
     */
    protected ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated views under root. False uses root, when non-null,
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved until the caller attaches
        // the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchResultBinding bind(@NonNull View view) {
        // The view must be the root of an item_search_result layout. The result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_search_result, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_search_result, null, false, component);
    }

    @Deprecated
    public static ItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSearchResultBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_search_result);
    }
}
