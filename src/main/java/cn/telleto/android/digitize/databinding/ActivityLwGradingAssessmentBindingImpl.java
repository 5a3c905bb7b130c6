/*
 * Concrete binding for the same layout. It collects the inflated views into an indexed array,
 * passes them to the parent constructor, and tracks when the included toolbar binding needs
 * rebinding. Two static tables tell mapBindings which array slot each view id and the include go
 * into. The constructor then registers the toolbar, tags the root and requests a first rebind.
 * invalidateAll and toolbar change notices set bits in mDirtyFlags under the object's lock.
 * executeBindings clears those bits and runs the toolbar's pending bindings; setVariable changes
 * nothing.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class ActivityLwGradingAssessmentBindingImpl extends ActivityLwGradingAssessmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root view, 1 the included toolbar, and 2 to 10 the views with ids
        // listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits under root view 0 and fills slot 1 from layout_toolbar_bdd.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_bdd"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar_bdd});
        // Each id maps to the array index the private constructor reads, e.g. bottom_panel goes to
        // 3, which becomes bottomPanel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_container, 2);
        sViewsWithIds.put(R.id.bottom_panel, 3);
        sViewsWithIds.put(R.id.tv_countdown, 4);
        sViewsWithIds.put(R.id.tv_countdown_badge, 5);
        sViewsWithIds.put(R.id.ll_dual_actions, 6);
        sViewsWithIds.put(R.id.btn_view_report, 7);
        sViewsWithIds.put(R.id.btn_reassess, 8);
        sViewsWithIds.put(R.id.fl_primary_container, 9);
        sViewsWithIds.put(R.id.btn_primary_action, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLwGradingAssessmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 11 using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLwGradingAssessmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the toolbar binding is local field 0, matching case 0 in
        // onFieldChange. If the layout holds a different view type in any slot, its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Registers the toolbar as a contained binding, so its changes come back through
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.includeToolbarLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root ConstraintLayout's tag is cleared, this attaches the binding to root so
        // it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass of executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped and only 0x2 is left, which
                // is separate from the toolbar bit 0x1.
                mDirtyFlags = 0x2L;
        }
        includeToolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, even when this binding has no dirty bits of its
        // own.
        if (includeToolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar's observers follow the same lifecycle.
        includeToolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbarLayout((cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbarLayout(cn.telleto.android.digitize.databinding.LayoutToolbarBddBinding IncludeToolbarLayout, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true, which lets a rebind follow; every
            // other field id is ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before binding, so a change that arrives during the pass sets
            // fresh bits and triggers another rebind.
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings are the only work here, since this layout binds no
        // expressions of its own.
        executeBindingsOn(includeToolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbarLayout
    flag mapping end*/
}
