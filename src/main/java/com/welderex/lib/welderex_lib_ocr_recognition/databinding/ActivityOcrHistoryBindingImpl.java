/*
 * Builds the activity_ocr_history binding in one of two ways: from the slot array that mapBindings
 * fills, or from views a caller has already found. The layout has no variables or observed fields,
 * so mDirtyFlags is the only changing state. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. All three touch
 * it under the instance lock.
 */
package com.welderex.lib.welderex_lib_ocr_recognition.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds activity_ocr_history: no variables. Dirty bits: 0x1 everything. */
public class ActivityOcrHistoryBindingImpl extends ActivityOcrHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 7 have no entry because
        // those views are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_back, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_edit, 4);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.empty_view, 5);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_select_all, 6);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.switch_auto_save, 8);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_delete, 9);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycler_view, 10);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_cancel, 11);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.edit_layout, 12);
    }

    @Nullable
    private final android.widget.TextView mboundView7;
    /**
     * Public, so code outside this class can write it directly; it begins as all ones, so the
     * binding reads as pending until something narrows or clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOcrHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 to 12, matching the highest index placed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityOcrHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes the slot whose id was registered above; for example, bindings[9] is
        // the view mapped from btn_delete and becomes btnDelete. The order must follow the
        // superclass parameter list.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 7 holds a TextView that has no id mapping; it may be null when the tree lacks it,
        // hence the check.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        // Clearing each tag after mapping has read it frees the view's tag for other use.
        if (this.mboundView7 != null) this.mboundView7.setTag(null);
        if (this.btnDelete != null) this.btnDelete.setTag(null);
        if (this.editLayout != null) this.editLayout.setTag(null);
        if (this.emptyView != null) this.emptyView.setTag(null);
        if (this.ivBack != null) this.ivBack.setTag(null);
        if (this.ivEdit != null) this.ivEdit.setTag(null);
        if (this.recyclerView != null) this.recyclerView.setTag(null);
        if (this.rootLayout != null) this.rootLayout.setTag(null);
        if (this.switchAutoSave != null) this.switchAutoSave.setTag(null);
        if (this.tvCancel != null) this.tvCancel.setTag(null);
        if (this.tvSelectAll != null) this.tvSelectAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The module mapper maps the views itself and hands them over; it then sets the dirty flags and root tag. */
    public ActivityOcrHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @Nullable android.widget.FrameLayout a0, @Nullable android.widget.ImageView a1, @Nullable android.widget.ImageView a2, @Nullable android.widget.LinearLayout a3, @Nullable android.widget.LinearLayout a4, @Nullable androidx.recyclerview.widget.RecyclerView a5, @Nullable com.google.android.material.switchmaterial.SwitchMaterial a6, @Nullable android.widget.TextView a7, @Nullable android.widget.TextView a8, @Nullable android.widget.TextView a9) {
        // The argument letters do not follow slot order: a3 becomes btnDelete, a4 emptyView and a0
        // rootLayout. editLayout is looked up by id in view instead of being passed in, so it is
        // null if view holds no such id.
        super(bindingComponent, view, 0
            , a3
            , (android.widget.LinearLayout) view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.edit_layout)
            , a4
            , a1
            , a2
            , a5
            , a0
            , a6
            , a7
            , a8);
        // Nothing here clears tags, tags the root or calls invalidateAll, so mDirtyFlags keeps its
        // all-ones start value.
        this.mboundView7 = a9;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits are replaced by 0x1; any nonzero value
            // still reads as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
