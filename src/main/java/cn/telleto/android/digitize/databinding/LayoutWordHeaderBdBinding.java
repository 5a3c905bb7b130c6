/*
 * Declares the typed binding for layout_word_header_bd, exposing a LinearLayout and the TextView
 * inside that layout. The inflate and bind overloads without a component add DataBindingUtil's
 * default component. They delegate to the deprecated overloads, which pass the layout resource to
 * ViewDataBinding's inflateInternal or bind and cast the result. The subclass in this package
 * looks up both views by id and passes them in.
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

/** Binding for layout_word_header_bd: the views the code uses. */
public abstract class LayoutWordHeaderBdBinding extends ViewDataBinding {

    /**
     * Mapped from the ll_header_word id; a LinearLayout distinct from the root.
     */
    @NonNull
    public final android.widget.LinearLayout llHeaderWord;
    /**
     * Mapped from the tv_word id; set once in the constructor.
     */
    @NonNull
    public final android.widget.TextView tvWord;

    /**
     * The LinearLayout comes before the TextView, and the subclass passes its slots in that order.
     */
    protected LayoutWordHeaderBdBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llHeaderWord, android.widget.TextView tvWord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHeaderWord = llHeaderWord;
        this.tvWord = tvWord;
    }

    @NonNull
    public static LayoutWordHeaderBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component fills in for the missing argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWordHeaderBdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached for the caller to place.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutWordHeaderBdBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWordHeaderBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the view is added to root; otherwise root
        // only lends layout parameters.
        return ViewDataBinding.<LayoutWordHeaderBdBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_word_header_bd, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutWordHeaderBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutWordHeaderBdBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_word_header_bd, null, false, component);
    }

    @Deprecated
    public static LayoutWordHeaderBdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of layout_word_header_bd.
        return (LayoutWordHeaderBdBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_word_header_bd);
    }
}
