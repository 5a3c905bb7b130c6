/*
 * Binds a layout that includes layout_toolbar_bdd and holds a RecyclerView, with no variables of
 * its own. mapBindings fills three slots: the root, the nested toolbar binding and the list. Each
 * lifecycle call on this binding is passed to the nested one: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all cover both. The constructor registers the nested
 * binding and ends with invalidateAll, so both are bound on the first pass.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds activity_layout_voice_follow_reading (toolbar include, list): no variables. Dirty bits: 0x1 everything. */
public class ActivityLayoutVoiceFollowReadingBindingImpl extends ActivityLayoutVoiceFollowReadingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 means the include sits directly in the root view, and its binding lands in slot
        // 1 of the three-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar_bdd"}, new int[] {1}, new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_toolbar_bdd});
        sViewsWithIds = new SparseIntArray();
        // The list takes slot 2, after the include's slot 1.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLayoutVoiceFollowReadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityLayoutVoiceFollowReadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers the nested binding as a child of this one so that it follows this binding's
        // state.
        setContainedBinding(this.includeToolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the toolbar dirty too; without this a full refresh would leave the included layout
        // unbound.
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
        // Reports work pending when only the toolbar has unbound changes, even if this binding's
        // own flags are zero.
        if (this.includeToolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the toolbar's lifecycle-aware bindings run as well; without it
        // they would have no owner.
        this.includeToolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Its own flag is cleared first; then the nested toolbar is bound in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeToolbarLayout);
    }
}
