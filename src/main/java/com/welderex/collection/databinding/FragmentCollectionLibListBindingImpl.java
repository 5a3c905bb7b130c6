/*
 * Concrete binding for the list fragment, with two ways to construct it. One maps views from the
 * root through the id table and then resets tags, sets the root tag and invalidates. The other
 * takes views already found and only calls the parent constructor. The root FrameLayout sits in
 * slot 0 and the RecyclerView in slot 1. With no variables or observed fields, the dirty flag has
 * a single bit that invalidateAll sets, hasPendingBindings reads and executeBindings clears, each
 * under the instance lock.
 */
package com.welderex.collection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds fragment_collection_lib_list: no variables. Dirty bits: 0x1 everything. */
public class FragmentCollectionLibListBindingImpl extends FragmentCollectionLibListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only recycle_view needs an entry. The root takes slot 0 without one.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view, 1);
    }

    /**
     * Public, so code outside the class can read or write it. The all-ones start value stays until
     * invalidateAll or executeBindings replaces it, and the four-argument constructor calls
     * neither.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCollectionLibListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root FrameLayout and 1 for recycle_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentCollectionLibListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the RecyclerView first, so slot 1 is passed before slot 0.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Each tag reset is skipped when its view is null instead of throwing.
        if (this.recycleView != null) this.recycleView.setTag(null);
        if (this.rootLayout != null) this.rootLayout.setTag(null);
        setRootTag(root);
        // After this, the flag is 0x1 and a rebind is requested.
        invalidateAll();
    }

    /** The module mapper maps the views itself and hands them over; it then sets the dirty flags and root tag. */
    public FragmentCollectionLibListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @Nullable android.widget.FrameLayout a0, @Nullable androidx.recyclerview.widget.RecyclerView a1) {
        // a1 and a0 are passed in reverse order to match the parent's
        // RecyclerView-then-FrameLayout parameters.
        super(bindingComponent, view, 0
            , a1
            , a0);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit and marks the whole binding dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The result is always false because the layout has no variables to accept.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire bind step. No view properties are written.
            mDirtyFlags = 0;
        }
    }
}
