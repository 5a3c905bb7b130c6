/*
 * Binds the single-list layout: it maps the inflated views, nests the included toolbar binding and
 * turns toolbar config updates into dirty bits. setToolbarConfigData sets bit 0x1 and asks for a
 * rebind. executeBindings later takes the bits under the lock, copies the config into the toolbar
 * binding and then runs the toolbar's own pending bindings. invalidateAll sets bit 0x2, so a full
 * pass applies the config even if it was never set.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.pojo.BaseToolbarConfig;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class ActivityFuluSingleListBindingImpl extends ActivityFuluSingleListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, index 0, includes layout_binding_toolbar, whose binding fills slot 1 of the
        // three-slot bindings array; fragment_container takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_binding_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_binding_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    @Nullable
    private final cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding mboundView0;

    public ActivityFuluSingleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFuluSingleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Drops the tag that mapBindings used to find the root; setRootTag below then ties this
        // binding to the root view.
        this.llFuluRoot.setTag(null);
        this.mboundView0 = (cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it overwrites any pending bit; 0x2 is enough because
                // executeBindings tests the mask 0x3, which covers both bits.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work if this binding has any dirty bit or the included toolbar still
        // has unapplied bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id except toolbarConfigData, so a caller that sets variables by id
        // learns this layout does not declare it; a value of another type under that id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 75: variable id of toolbarConfigData
        if (BR.toolbarConfigData == variableId) {
            setToolbarConfigData((BaseToolbarConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarConfigData(@Nullable BaseToolbarConfig ToolbarConfigData) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also sees the new value; null is passed on to the toolbar unchanged.
        this.mToolbarConfigData = ToolbarConfigData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolbarConfigData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is observed, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included toolbar's LiveData is observed under the same
        // lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a setter that runs during this
            // pass sets a new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.telleto.android.digitize.pojo.BaseToolbarConfig toolbarConfigData = mToolbarConfigData;
        // 0x3 is bit 0 (new config) or bit 1 (invalidateAll); after only setToolbarConfigData,
        // dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and setConfig runs; with neither bit set, the
        // toolbar keeps its previous config.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setConfig(toolbarConfigData);
        }
        // Runs the toolbar's pending bindings within this pass, after its config was set above.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarConfigData
        flag 1 (0x2L): null
    flag mapping end*/
}
