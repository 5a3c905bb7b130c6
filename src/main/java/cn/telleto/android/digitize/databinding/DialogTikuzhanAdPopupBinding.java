/*
 * Abstract binding type for dialog_tikuzhan_ad_popup, exposing a FloatingActionButton and an
 * ImageView found by id. A subclass constructor passes both views in, and they are kept in public
 * final fields for direct access. The static inflate and bind methods take the default component
 * from DataBindingUtil when none is given and forward to deprecated overloads. Those overloads
 * hand the layout's resource id to ViewDataBinding's inflateInternal or bind and cast the result
 * to this type.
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

/** Binding for dialog_tikuzhan_ad_popup: the views the code uses. */
public abstract class DialogTikuzhanAdPopupBinding extends ViewDataBinding {

    /**
     * View with id fab_close, set once in the constructor and never reassigned.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabClose;
    /**
     * View with id iv_ad_cover, set once in the constructor and never reassigned.
     */
    @NonNull
    public final android.widget.ImageView ivAdCover;

    /**
     * fabClose and ivAdCover are stored in the fields with the same names, in the order the
     * subclass casts them.
     */
    protected DialogTikuzhanAdPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.floatingactionbutton.FloatingActionButton fabClose, android.widget.ImageView ivAdCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabClose = fabClose;
        this.ivAdCover = ivAdCover;
    }

    @NonNull
    public static DialogTikuzhanAdPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root is optional and attachToRoot decides whether
        // the view joins it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTikuzhanAdPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no container layout parameters
        // apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogTikuzhanAdPopupBinding bind(@NonNull View view) {
        // The view must be a root inflated from dialog_tikuzhan_ad_popup for bind to return this
        // binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogTikuzhanAdPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation of the layout by resource id and creation of its binding both happen inside
        // inflateInternal.
        return ViewDataBinding.<DialogTikuzhanAdPopupBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_tikuzhan_ad_popup, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogTikuzhanAdPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false matches the single-argument inflate.
        return ViewDataBinding.<DialogTikuzhanAdPopupBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_tikuzhan_ad_popup, null, false, component);
    }

    @Deprecated
    public static DialogTikuzhanAdPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the untyped result of bind so fabClose and ivAdCover are reachable.
        return (DialogTikuzhanAdPopupBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_tikuzhan_ad_popup);
    }
}
