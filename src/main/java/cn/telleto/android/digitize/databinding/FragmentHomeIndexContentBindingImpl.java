/*
 * Concrete binding for fragment_home_index_content with no variables and one all-fields dirty bit.
 * The constructor fills an eight-slot array: root at 0, views found by id at 1, 2 and 4 to 7, and
 * the included popup binding at 3. It then links that child, clears the root's tag and requests a
 * first rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * on to the included popup binding.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds fragment_home_index_content: no variables. Dirty bits: 0x1 everything. */
public class FragmentHomeIndexContentBindingImpl extends FragmentHomeIndexContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots, the same count given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 3 is the included layout_tab_drop_popwindow, a child of ll_unit_drop_content (slot 4).
        sIncludes.setIncludes(4, new String[] {"layout_tab_drop_popwindow"}, new int[] {3}, new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_tab_drop_popwindow});
        // Slot 3 is missing from this table because the include fills it; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_book_change, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fl_unit_drop_panel, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.ll_unit_drop_content, 4);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_index_title, 5);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.view_layout_cover, 6);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_index_close, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeIndexContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views come back from mapBindings indexed by the static tables, so each cast below
        // has to match the type in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentHomeIndexContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes no fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (cn.telleto.android.digitize.databinding.LayoutTabDropPopwindowBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Makes the included popup binding report its rebind requests through this one.
        setContainedBinding(this.includeDropPop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // All-fields bit; any earlier value is replaced.
            mDirtyFlags = 0x1L;
        }
        // Invalidating here also marks the popup binding dirty, so a full refresh reaches both.
        this.includeDropPop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the popup counts as pending here even when this binding's flags are 0.
        if (this.includeDropPop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        // No variables are declared, so every variableId is rejected.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included popup runs under the same lifecycle owner.
        this.includeDropPop.setLifecycleOwner(lifecycleOwner);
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
        // No expressions exist here, so only the popup's pending bindings remain to run.
        executeBindingsOn(this.includeDropPop);
    }
}
