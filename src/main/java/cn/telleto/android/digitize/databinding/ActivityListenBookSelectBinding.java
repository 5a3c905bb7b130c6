/*
 * Gives typed access to activity_listen_book_select: a ComposeView meant for the books list and a
 * back ImageView. The subclass finds the two views by id and passes them to the protected
 * constructor, which stores them in final public fields. The static overloads fill in
 * DataBindingUtil's default component and then inflate or bind by this layout id.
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

/** Binding for activity_listen_book_select: the views the code uses. */
public abstract class ActivityListenBookSelectBinding extends ViewDataBinding {

    /**
     * A host for Compose content inside the view layout; this binding sets no content on it, so
     * the caller must do that.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeBooksList;
    /**
     * Exposed for the caller to attach a click listener; no binding expression touches it.
     */
    @NonNull
    public final android.widget.ImageView ivBack;

    /**
     * ActivityListenBookSelectBindingImpl passes bindings slot 1 as composeBooksList and slot 2 as
     * ivBack, in this parameter order.
     */
    protected ActivityListenBookSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeBooksList, android.widget.ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeBooksList = composeBooksList;
        this.ivBack = ivBack;
    }

    @NonNull
    public static ActivityListenBookSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListenBookSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityListenBookSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityListenBookSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the view is not added to
        // it.
        return ViewDataBinding.<ActivityListenBookSelectBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_listen_book_select, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityListenBookSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root gets no container layout parameters.
        return ViewDataBinding.<ActivityListenBookSelectBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_listen_book_select, null, false, component);
    }

    @Deprecated
    public static ActivityListenBookSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by this layout id and casts it to the concrete type.
        return (ActivityListenBookSelectBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_listen_book_select);
    }
}
