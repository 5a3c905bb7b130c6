/*
 * Typed holder for the item_fulu_ckxx_layout views plus one bindable variable, info, declared as a
 * plain Object. Setting info goes through the abstract setInfo, which the concrete binding
 * implements by marking it dirty and requesting a rebind. The static factories inflate or bind the
 * layout with the default or a given component, and the short overloads delegate to the deprecated
 * ones that name the resource.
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

/** Binding for item_fulu_ckxx_layout: the views the code uses and the variables info. */
public abstract class ItemFuluCkxxLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvHotWordHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSymbol;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVariant;
    /**
     * Declared as Object, so any value can be stored. The concrete binding only shows it when it
     * is a FuluCkxxInfo.
     */
    @Bindable
    protected java.lang.Object mInfo;

    protected ItemFuluCkxxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvHotWordHeader, androidx.appcompat.widget.AppCompatTextView tvSymbol, androidx.appcompat.widget.AppCompatTextView tvVariant) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHotWordHeader = tvHotWordHeader;
        this.tvSymbol = tvSymbol;
        this.tvVariant = tvVariant;
    }

    /**
     * Returns the last value passed to setInfo, which may be null.
     */
    @Nullable
    public java.lang.Object getInfo() {
        return mInfo;
    }

    /**
     * Implementations must store the value in mInfo and schedule a rebind so the header text
     * updates.
     */
    public abstract void setInfo(@Nullable java.lang.Object info);

    @NonNull
    public static ItemFuluCkxxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; inflating with root and attachToRoot true adds the row to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFuluCkxxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFuluCkxxLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFuluCkxxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds the binding registered for item_fulu_ckxx_layout; the static type ties the result
        // to this class.
        return ViewDataBinding.<ItemFuluCkxxLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_fulu_ckxx_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemFuluCkxxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFuluCkxxLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_fulu_ckxx_layout, null, false, component);
    }

    @Deprecated
    public static ItemFuluCkxxLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_fulu_ckxx_layout, or the cast fails.
        return (ItemFuluCkxxLayoutBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_fulu_ckxx_layout);
    }
}
