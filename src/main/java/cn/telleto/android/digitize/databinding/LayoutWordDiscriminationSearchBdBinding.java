/*
 * Declares the typed binding for layout_word_discrimination_search_bd and exposes its search
 * EditText to callers. The overloads that take no component fill in DataBindingUtil's default
 * component. They forward to the deprecated overloads, which hand this layout's resource to
 * ViewDataBinding's inflateInternal or bind and cast the result to this type. The subclass in this
 * package finds the EditText and passes it to the constructor.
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

/** Binding for layout_word_discrimination_search_bd: the views the code uses. */
public abstract class LayoutWordDiscriminationSearchBdBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; the subclass supplies the view mapped from the
     * tv_search_content id.
     */
    @NonNull
    public final android.widget.EditText tvSearchContent;

    /**
     * The EditText is stored exactly as given, after the base constructor has recorded the root
     * and field count.
     */
    protected LayoutWordDiscriminationSearchBdBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText tvSearchContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSearchContent = tvSearchContent;
    }

    @NonNull
    public static LayoutWordDiscriminationSearchBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stands in for the missing argument, then the deprecated overload
        // does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWordDiscriminationSearchBdBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root view is returned detached and without parent-resolved layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutWordDiscriminationSearchBdBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWordDiscriminationSearchBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true and root is non-null, the new view is added to root; otherwise
        // root only supplies layout parameters.
        return ViewDataBinding.<LayoutWordDiscriminationSearchBdBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_word_discrimination_search_bd, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutWordDiscriminationSearchBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutWordDiscriminationSearchBdBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_word_discrimination_search_bd, null, false, component);
    }

    @Deprecated
    public static LayoutWordDiscriminationSearchBdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of layout_word_discrimination_search_bd.
        return (LayoutWordDiscriminationSearchBdBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_word_discrimination_search_bd);
    }
}
