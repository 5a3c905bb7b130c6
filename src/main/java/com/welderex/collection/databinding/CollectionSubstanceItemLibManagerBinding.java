/*
 * Declares the typed view fields for collection_substance_item_lib_manager and the static ways to
 * get one, either by inflating the layout fresh or by binding a view already inflated from it. The
 * short inflate and bind overloads fill in the default DataBindingComponent and forward to the
 * deprecated overloads. Those pass the layout resource to ViewDataBinding's inflateInternal or
 * bind. A concrete subclass supplies the view references through the protected constructor.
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

/** Binding for collection_substance_item_lib_manager: the views the code uses. */
public abstract class CollectionSubstanceItemLibManagerBinding extends ViewDataBinding {

    /**
     * Each of the nine fields holds a LinearLayout found in the inflated layout and is fixed once
     * the constructor runs.
     */
    @NonNull
    public final android.widget.LinearLayout collectSettingCopyLl;
    @NonNull
    public final android.widget.LinearLayout collectSettingDeleteLl;
    @NonNull
    public final android.widget.LinearLayout collectSettingExportLl;
    @NonNull
    public final android.widget.LinearLayout collectSettingImportLl;
    @NonNull
    public final android.widget.LinearLayout collectSettingMoveLl;
    @NonNull
    public final android.widget.LinearLayout collectSettingQrscanLl;
    @NonNull
    public final android.widget.LinearLayout collectSettingRenameLl;
    @NonNull
    public final android.widget.LinearLayout collectSettingShowLl;
    @NonNull
    public final android.widget.LinearLayout collectSettingSortLl;

    /**
     * Parameters after _localFieldCount come in alphabetical field order; a subclass must pass
     * views in exactly this order, because all nine share the LinearLayout type and a swap would
     * still compile.
     */
    protected CollectionSubstanceItemLibManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout collectSettingCopyLl, android.widget.LinearLayout collectSettingDeleteLl, android.widget.LinearLayout collectSettingExportLl, android.widget.LinearLayout collectSettingImportLl, android.widget.LinearLayout collectSettingMoveLl, android.widget.LinearLayout collectSettingQrscanLl, android.widget.LinearLayout collectSettingRenameLl, android.widget.LinearLayout collectSettingShowLl, android.widget.LinearLayout collectSettingSortLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectSettingCopyLl = collectSettingCopyLl;
        this.collectSettingDeleteLl = collectSettingDeleteLl;
        this.collectSettingExportLl = collectSettingExportLl;
        this.collectSettingImportLl = collectSettingImportLl;
        this.collectSettingMoveLl = collectSettingMoveLl;
        this.collectSettingQrscanLl = collectSettingQrscanLl;
        this.collectSettingRenameLl = collectSettingRenameLl;
        this.collectSettingShowLl = collectSettingShowLl;
        this.collectSettingSortLl = collectSettingSortLl;
    }

    @NonNull
    public static CollectionSubstanceItemLibManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CollectionSubstanceItemLibManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from this layout; the default component is filled in before
     * delegating.
     */
    public static CollectionSubstanceItemLibManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component argument selects the DataBindingComponent; the non-deprecated overloads pass
     * DataBindingUtil.getDefaultComponent() here.
     */
    @Deprecated
    @NonNull
    public static CollectionSubstanceItemLibManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CollectionSubstanceItemLibManagerBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.collection_substance_item_lib_manager, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CollectionSubstanceItemLibManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CollectionSubstanceItemLibManagerBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.collection_substance_item_lib_manager, null, false, component);
    }

    /**
     * The result of ViewDataBinding.bind for this layout's resource is cast to this type.
     */
    @Deprecated
    public static CollectionSubstanceItemLibManagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (CollectionSubstanceItemLibManagerBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.collection_substance_item_lib_manager);
    }
}
