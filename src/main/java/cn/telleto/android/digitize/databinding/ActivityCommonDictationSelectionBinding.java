/*
 * Declares the base binding for the dictation-selection layout: it exposes the rv_book
 * RecyclerView and holds the adapter variable, leaving setAdapter to the subclass. The inflate and
 * bind helpers all resolve to inflateInternal or the component-based bind with this layout's
 * resource id, using the default DataBindingComponent when none is given.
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

/** Binding for activity_common_dictation_selection: the views the code uses. */
public abstract class ActivityCommonDictationSelectionBinding extends ViewDataBinding {


    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBook;

    /**
     * Typed as Object, so any value can be stored here. The subclass only puts it on rvBook when
     * it is a RecyclerView.Adapter.
     */
    @Bindable
    protected java.lang.Object mAdapter;

    /**
     * rvBook comes from the subclass's mapped bindings array and is fixed for the binding's
     * lifetime.
     */
    protected ActivityCommonDictationSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvBook) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBook = rvBook;
    }

    @Nullable
    public java.lang.Object getAdapter() {
        return mAdapter;
    }

    /**
     * Storing mAdapter alone would not reach rvBook, because only the subclass's executeBindings
     * applies it after a dirty bit and a rebind request.
     */
    public abstract void setAdapter(@Nullable java.lang.Object adapter);

    @NonNull
    public static ActivityCommonDictationSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommonDictationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityCommonDictationSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCommonDictationSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommonDictationSelectionBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_common_dictation_selection, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCommonDictationSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with no attaching, so the returned root is not added to any view.
        return ViewDataBinding.<ActivityCommonDictationSelectionBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_common_dictation_selection, null, false, component);
    }

    @Deprecated
    public static ActivityCommonDictationSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCommonDictationSelectionBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_common_dictation_selection);
    }
}
