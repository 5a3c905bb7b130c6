/*
 * Declares the typed handle for the fragment_school_book_select layout. It exposes the
 * rvSchoolBooksOthers list view and a toolbarConfig variable held as a plain Object, and it offers
 * static inflate and bind entry points. Each shorter overload fills in DataBindingUtil's default
 * component and delegates to the deprecated overload that takes an explicit component; that
 * overload passes this layout's resource id to ViewDataBinding. getToolbarConfig only reads the
 * stored field, and the abstract setter is left to the subclass.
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

/** Binding for fragment_school_book_select: the views the code uses and the variables toolbarConfig. */
public abstract class FragmentSchoolBookSelectBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSchoolBooksOthers;
    /**
     * Typed as Object here; the implementation casts it to BaseToolbarConfig when binding, so a
     * value of another type fails at that point, not when it is set.
     */
    @Bindable
    protected java.lang.Object mToolbarConfig;

    protected FragmentSchoolBookSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvSchoolBooksOthers) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSchoolBooksOthers = rvSchoolBooksOthers;
    }

    @Nullable
    public java.lang.Object getToolbarConfig() {
        return mToolbarConfig;
    }

    /**
     * FragmentSchoolBookSelectBindingImpl implements this by storing the value, raising its dirty
     * bit and requesting a rebind.
     */
    public abstract void setToolbarConfig(@Nullable java.lang.Object toolbarConfig);

    @NonNull
    public static FragmentSchoolBookSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSchoolBookSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSchoolBookSelectBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated instead of inflating one; the view must come
        // from this layout, because the deprecated overload passes the layout id along and casts
        // the result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSchoolBookSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSchoolBookSelectBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_book_select, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSchoolBookSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the root to a
        // container itself.
        return ViewDataBinding.<FragmentSchoolBookSelectBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_book_select, null, false, component);
    }

    @Deprecated
    public static FragmentSchoolBookSelectBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSchoolBookSelectBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_school_book_select);
    }
}
