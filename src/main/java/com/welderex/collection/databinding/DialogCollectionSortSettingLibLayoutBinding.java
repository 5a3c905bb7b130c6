/*
 * Holds typed references to the ten TextViews of the sort-setting dialog layout and offers static
 * factories that inflate that layout or bind a view already inflated from it. The overloads
 * without a component argument fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those pass this layout's resource id to ViewDataBinding's inflateInternal
 * or bind, which pick the concrete subclass. That subclass finds the views and hands them to the
 * protected constructor, which stores each in a final field.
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

/** Binding for dialog_collection_sort_setting_lib_layout: the views the code uses. */
public abstract class DialogCollectionSortSettingLibLayoutBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so the reference stays fixed for
     * the life of the binding.
     */
    @NonNull
    public final android.widget.TextView sortByPinyinAToZ;

    @NonNull
    public final android.widget.TextView sortByPinyinZToA;

    @NonNull
    public final android.widget.TextView sortByTimeNear;

    @NonNull
    public final android.widget.TextView sortByTimeDistant;

    @NonNull
    public final android.widget.TextView sortByUnmaster;

    @NonNull
    public final android.widget.TextView unMasterTips;

    @NonNull
    public final android.widget.TextView sortByMaster;

    @NonNull
    public final android.widget.TextView masterTips;

    @NonNull
    public final android.widget.TextView sortByRandom;

    @NonNull
    public final android.widget.TextView cancelBtn;

    /**
     * The ten view arguments are assigned by position and all share the TextView type. Swapping
     * two of them still compiles but points the fields at the wrong views, so callers must keep
     * this order. _bindingComponent, _root and _localFieldCount go unchanged to the
     * ViewDataBinding constructor.
     */
    protected DialogCollectionSortSettingLibLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView sortByPinyinAToZ, android.widget.TextView sortByPinyinZToA, android.widget.TextView sortByTimeNear, android.widget.TextView sortByTimeDistant, android.widget.TextView sortByUnmaster, android.widget.TextView unMasterTips, android.widget.TextView sortByMaster, android.widget.TextView masterTips, android.widget.TextView sortByRandom, android.widget.TextView cancelBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortByPinyinAToZ = sortByPinyinAToZ;
        this.sortByPinyinZToA = sortByPinyinZToA;
        this.sortByTimeNear = sortByTimeNear;
        this.sortByTimeDistant = sortByTimeDistant;
        this.sortByUnmaster = sortByUnmaster;
        this.unMasterTips = unMasterTips;
        this.sortByMaster = sortByMaster;
        this.masterTips = masterTips;
        this.sortByRandom = sortByRandom;
        this.cancelBtn = cancelBtn;
    }

    /**
     * Adds the default component and forwards. With attachToRoot false, root only lends layout
     * params to the inflated view. With a null root no params are applied.
     */
    @NonNull
    public static DialogCollectionSortSettingLibLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, the same as passing a null root and attachToRoot false, through the
     * two-argument component overload.
     */
    @NonNull
    public static DialogCollectionSortSettingLibLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view that already holds this layout's hierarchy, such as one inflated elsewhere. It
     * forwards with the default component.
     */
    public static DialogCollectionSortSettingLibLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null and is passed through to inflateInternal together with this
     * layout's resource id.
     */
    @Deprecated
    @NonNull
    public static DialogCollectionSortSettingLibLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCollectionSortSettingLibLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_collection_sort_setting_lib_layout, root, attachToRoot, component);
    }

    /**
     * Always inflates detached: the root is fixed to null and attachToRoot to false.
     */
    @Deprecated
    @NonNull
    public static DialogCollectionSortSettingLibLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCollectionSortSettingLibLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_collection_sort_setting_lib_layout, null, false, component);
    }

    /**
     * The cast relies on bind(component, view, layoutId) returning a binding for this layout id.
     */
    @Deprecated
    public static DialogCollectionSortSettingLibLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCollectionSortSettingLibLayoutBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.dialog_collection_sort_setting_lib_layout);
    }
}
