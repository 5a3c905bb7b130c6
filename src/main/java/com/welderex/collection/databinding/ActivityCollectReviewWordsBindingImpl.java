/*
 * Implements the review-words binding. The static tables put the included toolbar layout in slot 1
 * and the recycler view id in slot 2, with the root layout in slot 0, and mapBindings fills a
 * three-element array from them. The layout declares no variables, so all binding work is one
 * dirty bit that clears when executeBindings runs. Invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to the toolbar's own binding.
 */
package com.welderex.collection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds activity_collect_review_words: no variables. Dirty bits: 0x1 everything. */
public class ActivityCollectReviewWordsBindingImpl extends ActivityCollectReviewWordsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots in all. The include sits on the view at index 0, the root, and
        // fills slot 1 with a layout_toolbar_collect binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar_collect"}, new int[] {1}, new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_toolbar_collect});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions still get slots, so the abstract class can
        // expose them.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycler_view, 2);
    }

    /**
     * Starts with every bit set, so a binding counts as pending until the first invalidateAll
     * narrows the flags to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCollectReviewWordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views and included bindings indexed by
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityCollectReviewWordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welderex.collection.databinding.LayoutToolbarCollectBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Registers the toolbar binding as a child, so it is rebound along with this one.
        setContainedBinding(this.includeToolbar);
        // Clears the tags the layout carried on the views. setRootTag then tags the root with this
        // binding.
        if (this.recyclerView != null) this.recyclerView.setTag(null);
        if (this.rootLayout != null) this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind.
        invalidateAll();
    }

    /** The module mapper maps the views itself and hands them over; it then sets the dirty flags and root tag. */
    public ActivityCollectReviewWordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @Nullable com.welderex.collection.databinding.LayoutToolbarCollectBinding a0, @Nullable android.widget.LinearLayout a1) {
        // Only the recycler view is looked up here, by id on the given view. The toolbar binding
        // and the root layout come in as arguments.
        super(bindingComponent, view, 0
            , a0
            , (androidx.recyclerview.widget.RecyclerView) view.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycler_view)
            , a1);
        if (this.includeToolbar != null) setContainedBinding(this.includeToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 stands for the whole layout, since nothing narrower can change.
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated before requestRebind, so its own bindings run when this one
        // executes.
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is rejected and the result is false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock lets a concurrent invalidateAll set the bit again
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Only the toolbar has bindings to run.
        executeBindingsOn(this.includeToolbar);
    }
}
