/*
 * Binds a web layout that has no variables of its own but contains a toolbar layout with its own
 * binding. The toolbar binding is mapped into slot 1 and registered as a contained binding.
 * Invalidation, pending checks, lifecycle owner and execution are all passed down to it, so the
 * toolbar refreshes whenever this layout does. Watched field 0 sets bit 0x1 when the toolbar
 * reports a change to all its fields. executeBindings clears the bits and runs the toolbar's
 * bindings.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_web_clean_layout: no variables; the included toolbar binds with it. Dirty bits: 0x1 the include, 0x2 everything. */
public class FragmentWebCleanLayoutBindingImpl extends FragmentWebCleanLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar is included under the root (slot 0) and its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_binding_toolbar"}, new int[] {1},
            new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_binding_toolbar});
        // The content frame takes slot 2, after the toolbar's slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.webview_content, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWebCleanLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the toolbar binding and the frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentWebCleanLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included toolbar binding.
        super(bindingComponent, root, 1
            , (LayoutBindingToolbarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this the toolbar's containing binding, so a rebind the toolbar requests is run
        // through this binding's pass.
        setContainedBinding(this.includeToolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the everything bit here; the toolbar is also invalidated, so the whole tree
            // rebinds.
            mDirtyFlags = 0x2L;
        }
        if (includeToolbarLayout != null) {
            includeToolbarLayout.invalidateAll();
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
        // Pending if either this layout or the included toolbar still has work.
        return includeToolbarLayout != null && includeToolbarLayout.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so the toolbar's LiveData observers follow the same lifecycle as this
        // layout's.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbarLayout != null) {
            includeToolbarLayout.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include; a change of all its fields asks for a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 marks a toolbar change; the next pass runs the toolbar's bindings.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // All bits are dropped at once, since this layout writes no view of its own.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        if (includeToolbarLayout != null) {
            // Runs the toolbar's pending bindings as part of this pass rather than waiting for a
            // separate one.
            executeBindingsOn(includeToolbarLayout);
        }
    }
}
