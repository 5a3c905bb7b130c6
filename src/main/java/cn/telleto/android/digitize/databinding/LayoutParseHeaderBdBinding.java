/*
 * Holds the layout_parse_header_bd views that callers reach directly: llHeaderPhrase, a
 * LinearLayout, and tvParse, a TextView, both final and set once by the subclass constructor. The
 * static inflate and bind methods are the only way in. The overloads lacking a component look up
 * DataBindingUtil's default one and forward. The overloads taking a component hand the
 * layout_parse_header_bd constant to ViewDataBinding, which picks the subclass.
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

/** Binding for layout_parse_header_bd: the views the code uses. */
public abstract class LayoutParseHeaderBdBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llHeaderPhrase;
    @NonNull
    public final android.widget.TextView tvParse;

    protected LayoutParseHeaderBdBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llHeaderPhrase, android.widget.TextView tvParse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHeaderPhrase = llHeaderPhrase;
        this.tvParse = tvParse;
    }

    @NonNull
    public static LayoutParseHeaderBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters; with true, the new tree also
        // becomes a child of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutParseHeaderBdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutParseHeaderBdBinding bind(@NonNull View view) {
        // Returns the existing binding if the view already has one; the view must come from
        // layout_parse_header_bd for the cast to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutParseHeaderBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutParseHeaderBdBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_parse_header_bd, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutParseHeaderBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutParseHeaderBdBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_parse_header_bd, null, false, component);
    }

    @Deprecated
    public static LayoutParseHeaderBdBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutParseHeaderBdBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_parse_header_bd);
    }
}
