/*
 * Binds the footer layout's views to fields without binding any variables. The static table gives
 * three view ids slots 1 to 3, and mapBindings fills a four-slot array whose slot 0 holds the root
 * LinearLayout. The private constructor passes those views to the superclass and then marks the
 * binding dirty. The dirty flags start with all bits set, invalidateAll narrows them to one bit
 * and schedules a rebind, and executeBindings only clears them because there are no expressions to
 * evaluate.
 */
package com.welderex.collection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import welderex.hub.ResourceIds;

public class LayoutFooterLibCollectionBindingImpl extends LayoutFooterLibCollectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slot indices in the array built by mapBindings, so each one must stay
        // below the slot count of 4 passed in the constructor.
        sViewsWithIds.put(ResourceIds.add_collection_btn, 1);
        sViewsWithIds.put(ResourceIds.ll_tab_word_hint, 2);
        sViewsWithIds.put(ResourceIds.ll_tab_sentence_hint, 3);
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public LayoutFooterLibCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 is the root view at slot 0 plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFooterLibCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the superclass constructor's view parameters, not the slot
        // order, so slot 3 is passed before slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view now that mapping has finished with it.
        this.boundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is ever used, because the layout has no variables.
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
        boolean variableSet = true;
            // Accepts any variable id and ignores the value, always returning true.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
