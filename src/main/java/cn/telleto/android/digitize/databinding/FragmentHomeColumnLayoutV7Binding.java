/*
 * Exposes the views of the fragment_home_column_layout_v7 layout that callers reach by field: a
 * child binding for the included more-learn layout and the ll_module_fragments container. Callers
 * get an instance from inflate or bind. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the overloads marked deprecated. Those pass
 * this layout's resource id to ViewDataBinding, which builds the concrete subclass.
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

/** Binding for fragment_home_column_layout_v7: the views the code uses. */
public abstract class FragmentHomeColumnLayoutV7Binding extends ViewDataBinding {

    /**
     * Child binding for the included fragment_home_more_learn_layout_bd; the included layout's
     * views are reached through this object's own fields, not through this class.
     */
    @NonNull
    public final cn.telleto.android.digitize.databinding.FragmentHomeMoreLearnLayoutBdBinding includeMoreModule;
    @NonNull
    public final android.widget.LinearLayout llModuleFragments;

    /**
     * Only stores views that were already found; the subclass locates them in the view tree before
     * this constructor runs.
     */
    protected FragmentHomeColumnLayoutV7Binding(Object _bindingComponent, View _root, int _localFieldCount, cn.telleto.android.digitize.databinding.FragmentHomeMoreLearnLayoutBdBinding includeMoreModule, android.widget.LinearLayout llModuleFragments) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeMoreModule = includeMoreModule;
        this.llModuleFragments = llModuleFragments;
    }

    @NonNull
    public static FragmentHomeColumnLayoutV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeColumnLayoutV7Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is detached and gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeColumnLayoutV7Binding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeColumnLayoutV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeColumnLayoutV7Binding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_column_layout_v7, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeColumnLayoutV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeColumnLayoutV7Binding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_column_layout_v7, null, false, component);
    }

    @Deprecated
    public static FragmentHomeColumnLayoutV7Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the binding built for the view matches this layout.
        return (FragmentHomeColumnLayoutV7Binding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_column_layout_v7);
    }
}
