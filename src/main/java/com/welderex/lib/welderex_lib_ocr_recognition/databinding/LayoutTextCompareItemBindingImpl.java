/*
 * Connects an inflated text-compare item layout to its binding. The constructor collects the six
 * id-bearing views plus the root LinearLayout into a seven-slot array, passes the six views to the
 * base class and attaches this binding to the root. The layout declares no variables, so the cycle
 * of invalidateAll, requestRebind and executeBindings only sets and clears one dirty bit and never
 * writes to a view.
 */
package com.welderex.lib.welderex_lib_ocr_recognition.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout_text_compare_item: no variables. Dirty bits: 0x1 everything. */
public class LayoutTextCompareItemBindingImpl extends LayoutTextCompareItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.audio_content, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.content_action, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.content_text, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.info_action, 4);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.translation_action, 5);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.translation_text, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutTextCompareItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutTextCompareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the base constructor wants: the audio view from slot
        // 1, the FrameLayouts from slots 2, 4 and 5, and the TextViews from slots 3 and 6. The 0
        // is the count of observed local fields, and there are none here.
        super(bindingComponent, root, 0
            , (com.welderex.widget.AppAudioPlayView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on the root view. setRootTag then stores this
        // binding on root, so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so hasPendingBindings is true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist, so every id is rejected and the method returns false.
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
            // This only clears the flags. With no expressions there is nothing to write, and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
