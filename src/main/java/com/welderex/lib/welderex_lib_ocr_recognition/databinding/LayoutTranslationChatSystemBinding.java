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

    @NonNull
    public final android.widget.ImageView ivVoiceTranslate;

    protected LayoutTranslationChatSystemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivVoiceTranslate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVoiceTranslate = ivVoiceTranslate;
    }

    @NonNull
    public static LayoutTranslationChatSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTranslationChatSystemBinding inflate(@NonNull LayoutInflater inflater) {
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
        return (LayoutTranslationChatSystemBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_translation_chat_system);
    }
}
