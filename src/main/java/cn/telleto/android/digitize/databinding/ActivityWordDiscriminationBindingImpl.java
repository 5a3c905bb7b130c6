/*
 * Wires up the word discrimination layout. The constructor maps the inflated tree into six slots,
 * passes the typed views to the parent, and keeps the root LinearLayout privately. No variables
 * are bound, so the code manages only mDirtyFlags and two nested bindings, the toolbar and the
 * search input, and passes invalidation, the lifecycle owner, pending checks and execution on to
 * both. Each nested binding owns one flag bit, and a third bit means rebind everything.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

public class ActivityWordDiscriminationBindingImpl extends ActivityWordDiscriminationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the toolbar include, 2 is the search include, and 3 to 5
        // are the id-tagged views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Both includes sit directly in the slot 0 view. The parallel arrays pair each layout name
        // with its slot and its layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_bdd", "layout_word_discrimination_search_bd"},
            new int[] {1, 2},
            new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_toolbar_bdd,
                cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_word_discrimination_search_bd});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_discrimination_list, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.qib_discrimination_index, 4);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_index_scroller_tip, 5);
    }
    /**
     * The root has no public field in the parent class, so it is kept here so that its tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWordDiscriminationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWordDiscriminationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: id 0 is searchInputLayout and id 1 is
        // includeToolbarLayout, which matches onFieldChange and the flag bits 0x1 and 0x2.
        super(bindingComponent, root, 2
            , (cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding) bindings[1]
            , (cn.telleto.android.digitize.widgets.QuickIndexBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (cn.telleto.android.digitize.databinding.LayoutWordDiscriminationSearchBdBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Links the toolbar binding to this one, so the toolbar's rebind requests go through here.
        setContainedBinding(this.includeToolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Links the search binding the same way as the toolbar.
        setContainedBinding(this.searchInputLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone means rebind everything and replaces any bits set for the includes.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated as well, the toolbar first and then the search input.
        includeToolbarLayout.invalidateAll();
        searchInputLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here. The toolbar is asked first, and
        // the search binding only when the toolbar has none.
        if (includeToolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (searchInputLayout.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same owner as this one.
        includeToolbarLayout.setLifecycleOwner(lifecycleOwner);
        searchInputLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 goes to the search binding and id 1 to the toolbar; any other id is reported as no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchInputLayout((cn.telleto.android.digitize.databinding.LayoutWordDiscriminationSearchBdBinding) object, fieldId);
            case 1 :
                return onChangeIncludeToolbarLayout((cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchInputLayout(cn.telleto.android.digitize.databinding.LayoutWordDiscriminationSearchBdBinding SearchInputLayout, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a change to the whole object sets bit 0x1 and returns true, which makes
                    // the base class schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeToolbarLayout(cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding IncludeToolbarLayout, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Follows the same rule for the toolbar, using bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change during execution sets a new
            // bit instead of being lost.
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run before the search input's.
        executeBindingsOn(includeToolbarLayout);
        executeBindingsOn(searchInputLayout);
    }
    // dirty flags: 0x1L searchInputLayout, 0x2L includeToolbarLayout, 0x4L rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
