/*
 * Wires the fragment layout's views and its two included layouts into one binding object and keeps
 * their rebinding in step. The public constructor has mapBindings walk the inflated root into a
 * nine-slot array, using sIncludes for the toolbar and footer includes and sViewsWithIds for the
 * views with ids. The private constructor hands those slots to the superclass, registers the
 * includes as children and marks everything dirty. There are no variables or observables, so one
 * dirty bit stands for the whole tree. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings handle this binding and then pass the call on to both included bindings.
 */
package com.welderex.collection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds collection_lib_substance_edit_fragment: no variables. Dirty bits: 0x1 everything. */
public class CollectionLibSubstanceEditFragmentBindingImpl extends CollectionLibSubstanceEditFragmentBinding {

    /**
     * Describes the includes nested directly in the root view at slot 0: layout_toolbar_bdd lands
     * in slot 4 and layout_footer_collection_actions in slot 3, each paired with its layout
     * resource by array position, so the three arrays given to setIncludes must keep the same
     * length and order.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root and slots 3 and 4 are taken
     * by the includes, so the ids fill 1, 2 and 5 to 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar_bdd", "layout_footer_collection_actions"}, new int[] {4, 3}, new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_toolbar_bdd, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_footer_collection_actions});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.bottom_layout, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.content_rv, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_empty, 5);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.layout_content, 6);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycler_view, 7);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.toolbar, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll overwrites it with
     * 0x1, the only bit this class uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CollectionLibSubstanceEditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 9 must cover every slot index used by sIncludes and sViewsWithIds, the
        // highest being 8 for the toolbar view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CollectionLibSubstanceEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields. Slots 1 and 8 are wrapped in holder
        // objects instead of being passed as bare views, while slots 3 and 4 already hold the
        // bindings made for the includes, so they are cast, not wrapped.
        super(bindingComponent, root, 0
            , new com.welderex.collection.databinding.CollectionLibSubstanceEditFragmentBinding.BottomLayoutHolder((View) bindings[1])
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.welderex.collection.databinding.LayoutFooterCollectionActionsBinding) bindings[3]
            , (cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , new com.welderex.collection.databinding.CollectionLibSubstanceEditFragmentBinding.ToolbarHolder((View) bindings[8])
            );
        // Registers both included bindings as children so they follow this binding's rebind
        // scheduling; this must come before invalidateAll below, which calls into them.
        setContainedBinding(this.includeFooterAction);
        setContainedBinding(this.includeToolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout carried for mapBindings, leaving the root free for setRootTag
        // to store this binding so DataBindingUtil.getBinding can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Included bindings keep their own dirty state, so a full refresh has to invalidate each
        // of them separately.
        this.includeFooterAction.invalidateAll();
        this.includeToolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true when an include still has work even though this binding is clean, for
        // example after only the footer was invalidated.
        if (this.includeFooterAction.hasPendingBindings()) {
            return true;
        }
        if (this.includeToolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable ids are recognized, so every call returns false whatever id or value is
        // passed.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeFooterAction.setLifecycleOwner(lifecycleOwner);
        this.includeToolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag first, under the lock, means an invalidation that arrives during
            // the steps below sets the bit again and is not lost.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; the only work is running the included
        // bindings, footer first, then toolbar.
        executeBindingsOn(this.includeFooterAction);
        executeBindingsOn(this.includeToolbarLayout);
    }
}
