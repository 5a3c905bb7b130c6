/*
 * Binds the page indicator item, which has no variables or observed fields; its only work is
 * applying a font to the indicator text. The constructor maps four views, clears the tags of the
 * tag-bound ones and calls invalidateAll. invalidateAll's single bit 0x1 makes the next
 * executeBindings set the font, and later passes find no bit and do nothing.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.FontHelper;

public class ItemWordPageIndicatorBindingImpl extends ItemWordPageIndicatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two divider views are found by id into slots 2 and 3; the root (0) and tvIndicator
        // (1) are found by binding tag.
        sViewsWithIds.put(R.id.iv_word_phrase_divider, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemWordPageIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWordPageIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and tvIndicator carry binding tags to clear; the id-mapped views are left
        // alone.
        this.tvIndicator.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes from invalidateAll, so the font is applied on the first pass and after
        // each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            FontHelper.applyFont(this.tvIndicator, "font/wys_lwddgjyycd.ttf");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
