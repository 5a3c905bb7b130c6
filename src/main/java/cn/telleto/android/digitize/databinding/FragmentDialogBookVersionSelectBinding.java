/*
 * Base type for the book-version dialog binding. It holds the views the code reaches by id and two
 * untyped variables, adapter and vm. The getters read the protected fields directly, and the
 * setters are left to the generated subclass, which marks them dirty and schedules a rebind. The
 * static inflate and bind forms fill in the default component and pass this layout's id to the
 * library.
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

/** Binding for fragment_dialog_book_version_select: the views the code uses and the variables adapter, vm. */
public abstract class FragmentDialogBookVersionSelectBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvDialogTitle;
    @NonNull
    public final android.widget.ImageView ivDialogClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView btnVersionSure;
    /**
     * Both variables are typed as Object, so any value is accepted here. The subclass checks the
     * real type when it binds.
     */
    @Bindable
    protected java.lang.Object mAdapter;
    @Bindable
    protected java.lang.Object mVm;

    /**
     * The subclass looks up the views from the bindings array before passing them in. The fields
     * are final, so they stay fixed for the binding's life.
     */
    protected FragmentDialogBookVersionSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDialogTitle, android.widget.ImageView ivDialogClose, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView btnVersionSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDialogTitle = tvDialogTitle;
        this.ivDialogClose = ivDialogClose;
        this.recyclerView = recyclerView;
        this.btnVersionSure = btnVersionSure;
    }

    @Nullable
    public java.lang.Object getAdapter() {
        return mAdapter;
    }

    /**
     * An implementation stores the value, raises its dirty bit and requests a rebind. The view
     * changes at the next executeBindings, not during this call.
     */
    public abstract void setAdapter(@Nullable java.lang.Object adapter);

    @Nullable
    public java.lang.Object getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable java.lang.Object vm);

    @NonNull
    public static FragmentDialogBookVersionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so a component set there applies to
        // every binding made through these short forms.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogBookVersionSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogBookVersionSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogBookVersionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only lends layout parameters.
        return ViewDataBinding.<FragmentDialogBookVersionSelectBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_dialog_book_version_select, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDialogBookVersionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogBookVersionSelectBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_dialog_book_version_select, null, false, component);
    }

    @Deprecated
    public static FragmentDialogBookVersionSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class by layout id, so the cast holds only for a view
        // inflated from this layout.
        return (FragmentDialogBookVersionSelectBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_dialog_book_version_select);
    }
}
