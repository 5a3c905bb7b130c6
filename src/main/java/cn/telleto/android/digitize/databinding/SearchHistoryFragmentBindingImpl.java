/*
 * Builds the binding for search_history_fragment, whose header comes from an included layout with
 * its own binding. The constructor maps five slots: root, include, and three id-mapped views. It
 * registers the include as a contained binding and dirties both itself and the include. Later
 * invalidation, pending checks, lifecycle owner and the execute pass are all passed on to the
 * include, so the two bindings stay in step. The only observed field slot is 0, and a full change
 * reported there sets the include bit.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds search_history_fragment: no variables. Dirty bits: 0x1 the include, 0x2 this layout. */
public class SearchHistoryFragmentBindingImpl extends SearchHistoryFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the included search_history_header_layout, a child of the root (slot 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The three parallel arrays give, per include, its layout name, its slot and its layout
        // resource; there is one entry here.
        sIncludes.setIncludes(0, new String[] {"search_history_header_layout"}, new int[] {1}, new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.search_history_header_layout});
        sViewsWithIds = new SparseIntArray();
        // The id-mapped views take slots 2 to 4, after the include at 1.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_history_close, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.nested_scrollview, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.history_recycle_view, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Overwritten with 0x2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchHistoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, include 1, close icon 2, scroll view 3, list 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchHistoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 gives one observed slot. The arguments follow the parent's parameter
        // order, so slot 4 (the list) is passed first and slot 1 (the include) second.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (SearchHistoryHeaderLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the include, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.includeHistoryHead);
        // Stores this binding on the root so a later lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so one call marks both bindings for a full rebind.
        includeHistoryHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too; with its own flags at 0 this still returns true
        // while the header has bindings left.
        if (includeHistoryHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable id is accepted, and the include is not offered the value either.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps lifecycle-aware bindings inside the header tied to the same
        // owner as this layout.
        includeHistoryHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with BR._all marks the binding dirty. For example, flags 0 become 0x1 and
        // true is returned so a rebind follows; any other id pair returns false.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then the include runs its own pending bindings in the same
        // pass.
        executeBindingsOn(includeHistoryHead);
    }
}
