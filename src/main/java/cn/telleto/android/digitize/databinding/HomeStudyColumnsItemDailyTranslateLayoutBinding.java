/*
 * Declares the typed binding for home_study_columns_item_daily_translate_layout, which carries no
 * view fields and no variables. Callers inflate or bind through the static methods. The overloads
 * without a component fill in DataBindingUtil's default and forward to deprecated overloads, which
 * name the layout id and let ViewDataBinding choose and build the concrete subclass. The result
 * comes back as this abstract type and is used through ViewDataBinding's methods such as getRoot.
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

/** Binding for home_study_columns_item_daily_translate_layout: the views the code uses. */
public abstract class HomeStudyColumnsItemDailyTranslateLayoutBinding extends ViewDataBinding {


    /**
     * Only forwards to ViewDataBinding; the implementing subclass passes the root and a local
     * field count of 0.
     */
    protected HomeStudyColumnsItemDailyTranslateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeStudyColumnsItemDailyTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeStudyColumnsItemDailyTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeStudyColumnsItemDailyTranslateLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeStudyColumnsItemDailyTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id, attaching it to the parent when attachToRoot is
        // true, then returns its binding.
        return ViewDataBinding.<HomeStudyColumnsItemDailyTranslateLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_daily_translate_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeStudyColumnsItemDailyTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeStudyColumnsItemDailyTranslateLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_daily_translate_layout, null, false, component);
    }

    @Deprecated
    public static HomeStudyColumnsItemDailyTranslateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be a root inflated from this layout, so that the binding found by layout
        // id is of this type.
        return (HomeStudyColumnsItemDailyTranslateLayoutBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_daily_translate_layout);
    }
}
