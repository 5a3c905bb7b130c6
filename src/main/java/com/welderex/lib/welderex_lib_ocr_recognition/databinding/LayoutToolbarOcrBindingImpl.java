/*
 * Binds the toolbar layout, where the Toolbar itself is the root. The first constructor asks
 * mapBindings for twelve slots with no id table and keeps slots 1, 4, 8 and 9 as private fields. A
 * second public constructor takes views that were already found and skips tagging and
 * invalidation. No variables exist, so the dirty-flag cycle only sets and clears one bit.
 */
package com.welderex.lib.welderex_lib_ocr_recognition.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout_toolbar_ocr: no variables. Dirty bits: 0x1 everything. */
public class LayoutToolbarOcrBindingImpl extends LayoutToolbarOcrBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, slots are filled only from binding tags in the layout.
        sViewsWithIds = null;
    }

    @Nullable
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.widget.ImageView mboundView8;
    @Nullable
    private final android.widget.ImageView mboundView9;
    public long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutToolbarOcrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarOcrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view, which is the Toolbar passed to the base class.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Each slot may be null, so a tag is cleared only on a view that was found.
        if (this.mboundView1 != null) this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        if (this.mboundView4 != null) this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        if (this.mboundView8 != null) this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        if (this.mboundView9 != null) this.mboundView9.setTag(null);
        if (this.toolbar != null) this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The module mapper maps the views itself and hands them over; it then sets the dirty flags and root tag. */
    public LayoutToolbarOcrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @Nullable android.widget.ImageView a0, @Nullable android.widget.ImageView a1, @Nullable android.widget.ImageView a2, @Nullable androidx.appcompat.widget.Toolbar a3, @Nullable android.widget.TextView a4) {
        // The argument order differs from the slot order: a0 goes to slot 1, a4 to slot 4, a1 to
        // slot 8, a2 to slot 9, and a3 is the Toolbar. Neither setRootTag nor invalidateAll runs
        // here. mDirtyFlags therefore keeps its all-ones start value, and hasPendingBindings stays
        // true until the flags are cleared.
        super(bindingComponent, view, 0
            , a3);
        this.mboundView1 = a0;
        this.mboundView4 = a4;
        this.mboundView8 = a1;
        this.mboundView9 = a2;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit stands for everything, because there is nothing finer to track.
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
        // Every variable id is rejected with false.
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
            // Only clears the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
}
