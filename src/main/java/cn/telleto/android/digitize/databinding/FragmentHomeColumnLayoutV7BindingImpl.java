/*
 * Concrete binding for fragment_home_column_layout_v7 that declares no variables and tracks one
 * dirty bit meaning everything. The constructor fills a three-slot array (root, included binding,
 * module container), links the included binding, and requests a first rebind. Invalidation, the
 * pending check, the lifecycle owner and executeBindings are each passed on to the included
 * more-learn binding, so the two rebind together.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds fragment_home_column_layout_v7: no variables. Dirty bits: 0x1 everything. */
public class FragmentHomeColumnLayoutV7BindingImpl extends FragmentHomeColumnLayoutV7Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 3 equals the slot count given to mapBindings; slot 0, the root, holds one
        // include, which is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"fragment_home_more_learn_layout_bd"}, new int[] {1}, new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_home_more_learn_layout_bd});
        sViewsWithIds = new SparseIntArray();
        // ll_module_fragments is found by its id and stored in slot 2.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.ll_module_fragments, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1, so
     * hasPendingBindings returns true until the first executeBindings sets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeColumnLayoutV7BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the superclass constructor and returns the views indexed as the
        // static tables describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHomeColumnLayoutV7BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.telleto.android.digitize.databinding.FragmentHomeMoreLearnLayoutBdBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Links the included binding to this one so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.includeMoreModule);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: any earlier bits are replaced by the single all-fields bit.
            mDirtyFlags = 0x1L;
        }
        this.includeMoreModule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding counts too: with flags 0 here but bits set in
        // the child, this still returns true.
        if (this.includeMoreModule.hasPendingBindings()) {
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
        // Passed on so the included layout uses the same lifecycle as this one.
        this.includeMoreModule.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the only work left is the included
        // binding's pending bindings.
        executeBindingsOn(this.includeMoreModule);
    }
}
