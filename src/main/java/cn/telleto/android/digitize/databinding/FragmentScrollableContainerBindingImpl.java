/*
 * Fills the scrollable container fields from the inflated view tree and nests the binding of the
 * included "more learn" layout. It declares no variables and updates no view of its own. Instead
 * it passes invalidation, pending-work checks, the lifecycle owner and binding execution on to the
 * included binding. As a result, rebinding this object is in practice rebinding its child.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class FragmentScrollableContainerBindingImpl extends FragmentScrollableContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count passed to mapBindings. The include, declared on the root at
        // index 0, puts the child binding into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_home_more_learn_layout_bd"},
            new int[] {1},
            new int[] {R.layout.fragment_home_more_learn_layout_bd});
        // Id-located views take slots 2 to 5, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_top_modules, 2);
        sViewsWithIds.put(R.id.groupNavLayout, 3);
        sViewsWithIds.put(R.id.group_nav_tab, 4);
        sViewsWithIds.put(R.id.containerLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentScrollableContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentScrollableContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single case, id 0, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (cn.telleto.android.digitize.databinding.FragmentHomeMoreLearnLayoutBdBinding) bindings[1]
            );
        // This marks this binding as the container of the included binding.
        setContainedBinding(this.includeMoreModule);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, and the child is invalidated too, so both sides
                // rebind.
                mDirtyFlags = 0x2L;
        }
        includeMoreModule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding's flags or the child's are nonzero.
        if (includeMoreModule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that the included binding uses the same lifecycle as its
        // parent.
        includeMoreModule.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMoreModule((cn.telleto.android.digitize.databinding.FragmentHomeMoreLearnLayoutBdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMoreModule(cn.telleto.android.digitize.databinding.FragmentHomeMoreLearnLayoutBdBinding IncludeMoreModule, int fieldId) {
        // Only BR._all sets bit 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs; executeBindingsOn then carries out any
            // bindings the child has pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeMoreModule);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeMoreModule
        flag 1 (0x2L): null
    flag mapping end*/
}
