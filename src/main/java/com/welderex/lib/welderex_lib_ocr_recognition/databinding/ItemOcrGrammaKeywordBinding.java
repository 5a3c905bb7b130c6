/*
 * Typed holder for the item_ocr_gramma_keyword layout, whose single exposed view is the keyword
 * TextView. An instance comes either from one of the inflate overloads, which create a new item,
 * or from bind, which wraps an existing item view. The short overloads add DataBindingUtil's
 * default component and delegate to deprecated forms that name the layout resource. A subclass
 * looks up the TextView and passes it to the protected constructor.
 */
package com.welderex.lib.welderex_lib_ocr_recognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for item_ocr_gramma_keyword: the views the code uses. */
public abstract class ItemOcrGrammaKeywordBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor. Nothing in this binding writes text into it, since the
     * layout takes no variables.
     */
    @NonNull
    public final android.widget.TextView tvKeyword;

    /**
     * The TextView reaches the base type only through this constructor, and the field is final
     * after it.
     */
    protected ItemOcrGrammaKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvKeyword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvKeyword = tvKeyword;
    }

    @NonNull
    public static ItemOcrGrammaKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the item gets the parent's layout params but is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOcrGrammaKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the item is detached and carries no parent-derived layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOcrGrammaKeywordBinding bind(@NonNull View view) {
        // Returns a binding for a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOcrGrammaKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form with an explicit binding component. The other inflate overloads pass the
        // default.
        return ViewDataBinding.<ItemOcrGrammaKeywordBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_ocr_gramma_keyword, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemOcrGrammaKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOcrGrammaKeywordBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_ocr_gramma_keyword, null, false, component);
    }

    @Deprecated
    public static ItemOcrGrammaKeywordBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the inherited bind result, which is typed as ViewDataBinding.
        return (ItemOcrGrammaKeywordBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_ocr_gramma_keyword);
    }
}
