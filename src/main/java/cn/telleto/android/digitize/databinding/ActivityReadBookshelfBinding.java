/*
 * Declares the abstract data-binding type for activity_read_bookshelf. It holds final references
 * to the app bar and the ComposeView, plus three bindable variables (adapter, click, vm), all
 * typed as Object. The getters read the protected fields directly, while the setters are abstract,
 * so the subclass decides which dirty bits to raise and when to rebind. The static inflate and
 * bind methods resolve the layout id and pass through ViewDataBinding's inflateInternal or bind,
 * using the default component unless one is given.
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

/** Binding for activity_read_bookshelf: the views the code uses and the variables adapter, click, vm. */
public abstract class ActivityReadBookshelfBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbarLayout;
    /**
     * This binding only holds the reference to the ComposeView and sets no content on it.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeReadInfo;
    /**
     * The bindable variables are typed Object, so nothing checks their class when they are set;
     * the subclass casts them or type-checks them when it uses them.
     */
    @Bindable
    protected java.lang.Object mAdapter;
    @Bindable
    protected java.lang.Object mClick;
    @Bindable
    protected java.lang.Object mVm;

    protected ActivityReadBookshelfBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbarLayout, androidx.compose.ui.platform.ComposeView composeReadInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.composeReadInfo = composeReadInfo;
    }

    /**
     * Returns the last stored value, which may not be shown on screen yet while a rebind is still
     * pending.
     */
    @Nullable
    public java.lang.Object getAdapter() {
        return mAdapter;
    }

    /**
     * This is abstract so the implementation can mark the adapter dirty and schedule a rebind in
     * addition to storing the value.
     */
    public abstract void setAdapter(@Nullable java.lang.Object adapter);

    @Nullable
    public java.lang.Object getClick() {
        return mClick;
    }

    public abstract void setClick(@Nullable java.lang.Object click);

    @Nullable
    public java.lang.Object getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable java.lang.Object vm);

    @NonNull
    public static ActivityReadBookshelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReadBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing root view of this layout through the default component.
     */
    public static ActivityReadBookshelfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReadBookshelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReadBookshelfBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_read_bookshelf, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityReadBookshelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller adds the returned root to a container.
        return ViewDataBinding.<ActivityReadBookshelfBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_read_bookshelf, null, false, component);
    }

    @Deprecated
    public static ActivityReadBookshelfBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns whatever binding the layout id maps to, and the cast narrows it to
        // this type.
        return (ActivityReadBookshelfBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_read_bookshelf);
    }
}
