/*
 * Declares the typed views and the two bindable strings of the system chat bubble layout, along
 * with its static inflate and bind entry points. Callers set the original text and its translation
 * through setContent and setTranslation. The concrete subclass implements these setters by storing
 * the strings in mContent and mTranslation and scheduling a rebind. The short inflate and bind
 * overloads add DataBindingUtil's default component and delegate to the deprecated overloads that
 * name the layout resource.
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

/** Binding for layout_translation_chat_system: the views the code uses. */
public abstract class LayoutTranslationChatSystemBinding extends ViewDataBinding {

    /**
     * The audio views are exposed for callers, but no binding expression touches them.
     */
    @NonNull
    public final com.welderex.widget.AppAudioPlayView ivVoiceContent;
    @NonNull
    public final com.welderex.widget.AppAudioPlayView ivVoiceTranslate;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTranslation;

    /**
     * Both strings start null and are written only by the subclass setters. The subclass's
     * executeBindings copies them into tvContent and tvTranslation.
     */
    @Bindable
    protected String mContent;
    @Bindable
    protected String mTranslation;

    /**
     * View arguments arrive in this order: the two audio views, then the two TextViews. The
     * subclass reorders its slots to match.
     */
    protected LayoutTranslationChatSystemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welderex.widget.AppAudioPlayView ivVoiceContent, com.welderex.widget.AppAudioPlayView ivVoiceTranslate, android.widget.TextView tvContent, android.widget.TextView tvTranslation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVoiceContent = ivVoiceContent;
        this.ivVoiceTranslate = ivVoiceTranslate;
        this.tvContent = tvContent;
        this.tvTranslation = tvTranslation;
    }

    /**
     * The subclass stores the value, marks content dirty and requests a rebind. The TextView
     * changes only on the next executeBindings, not during this call.
     */
    public abstract void setContent(@Nullable String content);

    /**
     * Follows the same flow as setContent, but for the translation TextView.
     */
    public abstract void setTranslation(@Nullable String translation);

    @NonNull
    public static LayoutTranslationChatSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTranslationChatSystemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTranslationChatSystemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTranslationChatSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutTranslationChatSystemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_translation_chat_system, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutTranslationChatSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutTranslationChatSystemBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_translation_chat_system, null, false, component);
    }

    @Deprecated
    public static LayoutTranslationChatSystemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when bind yields a binding for this layout.
        return (LayoutTranslationChatSystemBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_translation_chat_system);
    }
}
