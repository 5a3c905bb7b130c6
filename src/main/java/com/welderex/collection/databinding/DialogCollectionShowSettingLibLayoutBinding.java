/*
 * Declares the seventeen typed view fields of dialog_collection_show_setting_lib_layout and the
 * static helpers that inflate this layout or bind an existing view from it. Each helper without a
 * component argument adds the default DataBindingComponent and forwards to a deprecated overload.
 * That overload names the layout resource and returns what ViewDataBinding's inflateInternal or
 * bind produces. A concrete subclass finds the views and passes them, in the constructor's
 * parameter order, to be stored once.
 */
package com.welderex.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for dialog_collection_show_setting_lib_layout: the views the code uses. */
public abstract class DialogCollectionShowSettingLibLayoutBinding extends ViewDataBinding {

    /**
     * Holds a ConstraintLayout; the concrete binding casts slot 1 to this type, so the view with
     * id close_iv must be a ConstraintLayout in the layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout closeIv;
    @NonNull
    public final android.widget.ImageView defineIv;
    /**
     * defineLine, fantiLine and pinyinLine are typed only as View, so they offer just the base
     * View API.
     */
    @NonNull
    public final android.view.View defineLine;
    @NonNull
    public final android.widget.LinearLayout defineLl;
    @NonNull
    public final android.widget.TextView defineTv;
    @NonNull
    public final android.widget.ImageView fantiIv;
    @NonNull
    public final android.view.View fantiLine;
    @NonNull
    public final android.widget.LinearLayout fantiLl;
    @NonNull
    public final android.widget.ImageView pinyinIv;
    @NonNull
    public final android.view.View pinyinLine;
    @NonNull
    public final android.widget.LinearLayout pinyinLl;
    @NonNull
    public final android.widget.TextView pinyinTv;
    @NonNull
    public final android.widget.ImageView posAmeIv;
    @NonNull
    public final android.widget.LinearLayout posAmeLl;
    @NonNull
    public final android.widget.TextView titleTv;
    @NonNull
    public final android.widget.ImageView ziciIv;
    @NonNull
    public final android.widget.LinearLayout ziciLl;

    /**
     * The seventeen view parameters follow alphabetical field order, and several share a type
     * (five ImageViews, five LinearLayouts, three TextViews, three plain Views), so a misordered
     * call can still compile.
     */
    protected DialogCollectionShowSettingLibLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout closeIv, android.widget.ImageView defineIv, android.view.View defineLine, android.widget.LinearLayout defineLl, android.widget.TextView defineTv, android.widget.ImageView fantiIv, android.view.View fantiLine, android.widget.LinearLayout fantiLl, android.widget.ImageView pinyinIv, android.view.View pinyinLine, android.widget.LinearLayout pinyinLl, android.widget.TextView pinyinTv, android.widget.ImageView posAmeIv, android.widget.LinearLayout posAmeLl, android.widget.TextView titleTv, android.widget.ImageView ziciIv, android.widget.LinearLayout ziciLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.defineIv = defineIv;
        this.defineLine = defineLine;
        this.defineLl = defineLl;
        this.defineTv = defineTv;
        this.fantiIv = fantiIv;
        this.fantiLine = fantiLine;
        this.fantiLl = fantiLl;
        this.pinyinIv = pinyinIv;
        this.pinyinLine = pinyinLine;
        this.pinyinLl = pinyinLl;
        this.pinyinTv = pinyinTv;
        this.posAmeIv = posAmeIv;
        this.posAmeLl = posAmeLl;
        this.titleTv = titleTv;
        this.ziciIv = ziciIv;
        this.ziciLl = ziciLl;
    }

    @NonNull
    public static DialogCollectionShowSettingLibLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCollectionShowSettingLibLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from this layout; the default component is supplied before
     * delegating.
     */
    public static DialogCollectionShowSettingLibLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCollectionShowSettingLibLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCollectionShowSettingLibLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_collection_show_setting_lib_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogCollectionShowSettingLibLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCollectionShowSettingLibLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_collection_show_setting_lib_layout, null, false, component);
    }

    @Deprecated
    public static DialogCollectionShowSettingLibLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind for this layout's resource is cast to this type.
        return (DialogCollectionShowSettingLibLayoutBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_collection_show_setting_lib_layout);
    }
}
