/*
 * Wires this layout's views into a binding object. The id table assigns five views to fixed slots
 * in the array that mapBindings fills, and the root card takes slot 0. The private constructor
 * passes those slots to the base class. The layout declares no variables, so the dirty-flag cycle
 * only records that a first rebind is due and then clears that record.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class HomeStudyColumnsItemDailyAnalyzeLayoutBindingImpl extends HomeStudyColumnsItemDailyAnalyzeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array; ids use slots 1 to 5 after
        // the root at 0, which is why mapBindings is asked for an array of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.discrimination_iv_more, 1);
        sViewsWithIds.put(R.id.discrimination_iv_setting, 2);
        sViewsWithIds.put(R.id.daily_analyze_ll, 3);
        sViewsWithIds.put(R.id.discrimination_word_tv, 4);
        sViewsWithIds.put(R.id.start_analyze_btn, 5);
    }

    public HomeStudyColumnsItemDailyAnalyzeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeStudyColumnsItemDailyAnalyzeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root card is found through its binding tag; clearing that tag removes the lookup
        // marker before setRootTag stores this binding on the root.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Requesting a full rebind at construction makes hasPendingBindings report true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; any nonzero value counts as pending.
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
        // No variables exist, so every id is accepted and true is returned without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing depends on variables, so a rebind only resets the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // bit 0: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
