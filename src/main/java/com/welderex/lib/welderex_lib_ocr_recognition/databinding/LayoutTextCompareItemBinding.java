/*
 * Holds typed references to six views of layout_text_compare_item and offers the static factories
 * that create or attach the binding. The views are an AppAudioPlayView, three FrameLayouts and two
 * TextViews. The short inflate and bind overloads supply DataBindingUtil's default component. They
 * end in deprecated forms that pass the layout resource to inflateInternal or to the inherited
 * bind. All six fields are final and assigned only in the protected constructor, which receives
 * the views a subclass found by id.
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

/** Binding for layout_text_compare_item: the views the code uses. */
public abstract class LayoutTextCompareItemBinding extends ViewDataBinding {

    /**
     * A custom view type from com.welderex.widget. Its playback behavior is defined outside this
     * binding.
     */
    @NonNull
    public final com.welderex.widget.AppAudioPlayView audioContent;
    /**
     * contentAction, infoAction and translationAction are all FrameLayouts, so only their names
     * tell them apart at the call site.
     */
    @NonNull
    public final android.widget.FrameLayout contentAction;
    /**
     * contentText and translationText share the TextView type. Nothing in this binding writes text
     * to either.
     */
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.FrameLayout infoAction;
    @NonNull
    public final android.widget.FrameLayout translationAction;
    @NonNull
    public final android.widget.TextView translationText;

    /**
     * The arguments come in the order audioContent, contentAction, contentText, infoAction,
     * translationAction, translationText. Swapping two FrameLayouts or the two TextViews still
     * compiles but binds the wrong views.
     */
    protected LayoutTextCompareItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welderex.widget.AppAudioPlayView audioContent, android.widget.FrameLayout contentAction, android.widget.TextView contentText, android.widget.FrameLayout infoAction, android.widget.FrameLayout translationAction, android.widget.TextView translationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioContent = audioContent;
        this.contentAction = contentAction;
        this.contentText = contentText;
        this.infoAction = infoAction;
        this.translationAction = translationAction;
        this.translationText = translationText;
    }

    @NonNull
    public static LayoutTextCompareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A parent with attachToRoot false gives the item that parent's layout params without
        // adding it. true attaches it immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTextCompareItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the item is returned detached and its XML layout params are not
        // resolved.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTextCompareItemBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout instead of inflating anew.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTextCompareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form with an explicit binding component. Every inflate overload that takes a
        // parent ends here.
        return ViewDataBinding.<LayoutTextCompareItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_text_compare_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutTextCompareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutTextCompareItemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_text_compare_item, null, false, component);
    }

    @Deprecated
    public static LayoutTextCompareItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the inherited bind result, which is typed as ViewDataBinding, to this class.
        return (LayoutTextCompareItemBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_text_compare_item);
    }
}
