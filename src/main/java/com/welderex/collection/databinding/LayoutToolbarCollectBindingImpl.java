/*
 * Supplies the concrete binding for the collect toolbar layout, with no bound variables. The
 * static table gives twelve view ids slots 1 to 12, mapBindings fills a thirteen-slot array with
 * the Toolbar root at slot 0, and the private constructor casts each slot and passes it to
 * LayoutToolbarCollectBinding. Dirty flags begin with all bits set, invalidateAll reduces them to
 * one bit and requests a rebind, and executeBindings just clears them.
 */
package com.welderex.collection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import welderex.hub.ResourceIds;

public class LayoutToolbarCollectBindingImpl extends LayoutToolbarCollectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the array slot that view lands in, and the slots must stay below 13, the
        // count passed to mapBindings.
        sViewsWithIds.put(ResourceIds.iv_back, 1);
        sViewsWithIds.put(ResourceIds.tv_toolbar_left1, 2);
        sViewsWithIds.put(ResourceIds.ll_toolbar_title, 3);
        sViewsWithIds.put(ResourceIds.tv_toolbar_title, 4);
        sViewsWithIds.put(ResourceIds.progress_toolbar, 5);
        sViewsWithIds.put(ResourceIds.tv_toolbar_right2, 6);
        sViewsWithIds.put(ResourceIds.tv_toolbar_right1, 7);
        sViewsWithIds.put(ResourceIds.tv_toolbar_right3, 8);
        sViewsWithIds.put(ResourceIds.iv_toolbar_right1, 9);
        sViewsWithIds.put(ResourceIds.iv_toolbar_right2, 10);
        sViewsWithIds.put(ResourceIds.tv_toolbar_right4, 11);
        sViewsWithIds.put(ResourceIds.toolbar_mask, 12);
    }

    public LayoutToolbarCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 is the Toolbar root at slot 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order; for example,
        // ivToolbarRight1 is slot 9 and tvToolbarRight1 is slot 7, so editing the table means
        // editing this list to match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.welderex.framework.ui.view.AppCircleProgressBar) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // The root view is the Toolbar in slot 0, so it is reached through the superclass field
        // and its tag is cleared once mapping is done.
        this.toolBar.setTag(null);
        // Links this binding to the root view so later lookups from that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables or observed fields.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored, and the method always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
