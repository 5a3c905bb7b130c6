/*
 * Concrete binding for layout_tab_drop_popwindow with no variables, so it only locates views and
 * tracks a pending-rebind flag. A static table gives each of thirteen view ids a slot from 1 to
 * 13. The public constructor has mapBindings fill a fourteen-slot array, slot 0 being the root
 * LinearLayout, and the private constructor casts slots 1 to 13 into the superclass fields in
 * order. invalidateAll sets dirty bit 0x1 and requests a rebind, and executeBindings clears it.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout_tab_drop_popwindow: no variables. Dirty bits: 0x1 everything. */
public class LayoutTabDropPopwindowBindingImpl extends LayoutTabDropPopwindowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A new view needs an entry here, a larger slot count in the public constructor and a cast
        // at the matching position in the private one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.cg_index_filter, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.chip_index_filter_all, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.chip_index_filter_master, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.chip_index_filter_undone, 4);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_index_selection_secondry, 5);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.ll_index_selection_content, 6);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.ll_index_selection_toggle, 7);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_drop_mainlist, 8);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_index_filter_name, 9);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_index_showing_title, 10);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_index_selection_primary, 11);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.ll_drop_list_book_list, 12);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rl_dropdown_top_content, 13);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutTabDropPopwindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the root at slot 0 plus the thirteen ids above, and it must be at least
        // the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LayoutTabDropPopwindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameters. Slots 2, 3 and 4 are all Chips and
        // become chipIndexFilterAll, chipIndexFilterMaster and chipIndexFilterUndone, so
        // reordering the table without these casts would hand each field the wrong chip without
        // any error.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.chip.ChipGroup) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set so the first rebind pass runs, even though it binds nothing.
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
        boolean variableSet = true;
        // No variable ids are known, so every call returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
