/*
 * Wires up the book detail layout. The constructor walks the inflated tree once, using an include
 * table and a table from view ids to slots, and hands the views it finds to the parent
 * constructor. There are no variables or expressions, so the only state is mDirtyFlags and the
 * nested toolbar binding; invalidateAll, onFieldChange and executeBindings update that flag word
 * and pass each step on to the toolbar. Every read and write of mDirtyFlags in these methods
 * happens inside synchronized(this).
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

public class ActivityWenkuBookDetailBindingImpl extends ActivityWenkuBookDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 slots: 0 is the root, 1 is the included toolbar, and 2 to 22 are the id-tagged views
        // below. The constructor passes the same count to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // Declares that the view in slot 0 holds one include, layout_toolbar_bdd, whose binding
        // goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_bdd"},
            new int[] {1},
            new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_toolbar_bdd});
        // Maps each view's resource id to its slot, and the constructor casts bindings[n] by these
        // numbers. For example, btn_add_bookshelf is put in slot 5 and becomes btnAddBookshelf.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.sv_book_detail_root, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.materialCardView, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_cover, 4);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_add_bookshelf, 5);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_book_detail_title, 6);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_author_pre, 7);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_book_detail_author, 8);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_classify_pre, 9);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_book_detail_classify, 10);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_type_pre, 11);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.cg_book_detail_types, 12);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_book_detail_subscription, 13);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_book_detail_sub_expand, 14);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.guideline, 15);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.ll_book_detail_menu, 16);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_book_detail_chapters, 17);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_active_broadcast, 18);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_book_detail_chapters, 19);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fl_payment_content, 20);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_login_tip, 21);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_purchase, 22);
    }

    public ActivityWenkuBookDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings does the single walk of the tree and returns the filled slot array, which
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityWenkuBookDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observed slot, id 0, which onFieldChange uses
        // for the toolbar binding. The arguments follow the parent constructor's order, not slot
        // order.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.chip.ChipGroup) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag that mapBindings used to find the root, which leaves the view's tag free
        // for other uses.
        this.clBookDetailRoot.setTag(null);
        // Links the toolbar binding to this one, so the toolbar's rebind requests go through this
        // binding.
        setContainedBinding(this.includeToolbarLayout);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so that the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 already means rebind everything and
                // covers the 0x1 bit.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, because this binding does not track the toolbar's
        // properties itself.
        includeToolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value that the field
            // holds at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the toolbar also counts as pending here.
        if (includeToolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables: any id is ignored, nothing is stored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the toolbar the same owner, so both bindings observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed; any other id is reported as no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbarLayout((cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbarLayout(cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding IncludeToolbarLayout, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 0x1 and returns true, which makes the base class schedule a rebind.
                    // Any other field id returns false and triggers nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before any work runs, so a change that arrives during the rebind
            // sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to run, so the only work is running the toolbar
        // binding's pending bindings.
        executeBindingsOn(includeToolbarLayout);
    }
    // dirty flags: 0x1L includeToolbarLayout, 0x2L rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
