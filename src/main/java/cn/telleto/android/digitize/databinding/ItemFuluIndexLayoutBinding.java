/*
 * Typed holder for the word, pinyin and define text views of item_fulu_index_layout, with no
 * variables. The static factories inflate or bind the layout on their own. When it is included in
 * item_fulu_index, the enclosing binding creates it and writes its texts.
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

/** Binding for item_fulu_index_layout: the views the code uses. */
public abstract class ItemFuluIndexLayoutBinding extends ViewDataBinding {

    /**
     * Shows the word, which the enclosing row may fill from HTML.
     */
    @NonNull
    public final android.widget.TextView tvWord;
    @NonNull
    public final android.widget.TextView tvPinyin;
    @NonNull
    public final android.widget.TextView tvDefine;

    /**
     * Receives the three views in the same order as slots 1 to 3 of the concrete binding.
     */
    protected ItemFuluIndexLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvWord, android.widget.TextView tvPinyin, android.widget.TextView tvDefine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvWord = tvWord;
        this.tvPinyin = tvPinyin;
        this.tvDefine = tvDefine;
    }

    @NonNull
    public static ItemFuluIndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFuluIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is not attached anywhere; the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFuluIndexLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFuluIndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds the concrete binding registered for item_fulu_index_layout.
        return ViewDataBinding.<ItemFuluIndexLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_fulu_index_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemFuluIndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFuluIndexLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_fulu_index_layout, null, false, component);
    }

    @Deprecated
    public static ItemFuluIndexLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_fulu_index_layout.
        return (ItemFuluIndexLayoutBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_fulu_index_layout);
    }
}
