/*
 * Exposes six views of home_column_item_characteristic_layout_bd as public final fields: four
 * TextViews, a RecyclerView and a CardView, so callers reach them without lookups. The protected
 * constructor receives those views already resolved by the implementing subclass and only stores
 * them. The static inflate and bind methods resolve the layout id and delegate to ViewDataBinding,
 * which builds the subclass and returns it under this type. The overloads without a component use
 * DataBindingUtil's default one.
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

/** Binding for home_column_item_characteristic_layout_bd: the views the code uses. */
public abstract class HomeColumnItemCharacteristicLayoutBdBinding extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor, in the same order as its parameters, and
     * never reassigned.
     */
    @NonNull
    public final android.widget.TextView btnPastPeriod;
    @NonNull
    public final android.widget.TextView columnItemTitle;
    @NonNull
    public final android.widget.TextView columnItemUpdateNum;
    @NonNull
    public final android.widget.TextView columnIntroduction;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView videoCourseContent;
    @NonNull
    public final androidx.cardview.widget.CardView cvMicrolessonEntry;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; the implementing
     * subclass passes 0. Each view argument must already be the right type, because the casts
     * happen in the caller.
     */
    protected HomeColumnItemCharacteristicLayoutBdBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnPastPeriod, android.widget.TextView columnItemTitle, android.widget.TextView columnItemUpdateNum, android.widget.TextView columnIntroduction, androidx.recyclerview.widget.RecyclerView videoCourseContent, androidx.cardview.widget.CardView cvMicrolessonEntry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPastPeriod = btnPastPeriod;
        this.columnItemTitle = columnItemTitle;
        this.columnItemUpdateNum = columnItemUpdateNum;
        this.columnIntroduction = columnIntroduction;
        this.videoCourseContent = videoCourseContent;
        this.cvMicrolessonEntry = cvMicrolessonEntry;
    }

    @NonNull
    public static HomeColumnItemCharacteristicLayoutBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeColumnItemCharacteristicLayoutBdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeColumnItemCharacteristicLayoutBdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeColumnItemCharacteristicLayoutBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeColumnItemCharacteristicLayoutBdBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_column_item_characteristic_layout_bd, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeColumnItemCharacteristicLayoutBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root is returned detached, to be added to a
        // container later.
        return ViewDataBinding.<HomeColumnItemCharacteristicLayoutBdBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_column_item_characteristic_layout_bd, null, false, component);
    }

    @Deprecated
    public static HomeColumnItemCharacteristicLayoutBdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout, so the binding returned for its
        // layout id is of this type.
        return (HomeColumnItemCharacteristicLayoutBdBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_column_item_characteristic_layout_bd);
    }
}
