/*
 * Concrete binding for fragment_home_main_splitable. The layout's root is itself the
 * SlidingPaneLayout, so there is no separate root field. mapBindings fills three slots: 0 for the
 * root, 1 for the left pad container and 2 for the main container. The private constructor
 * reorders them into the superclass's parameter order. There are no variables or observed fields,
 * so one dirty bit marks a requested rebind and executeBindings only clears it.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds fragment_home_main_splitable: no variables. Dirty bits: 0x1 everything. */
public class FragmentHomeMainSplitableBindingImpl extends FragmentHomeMainSplitableBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers do not follow the superclass parameter order. fragment_pad_left takes slot
        // 1 but is passed second, and fragment_main takes slot 2 but is passed first.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fragment_pad_left, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fragment_main, 2);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeMainSplitableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHomeMainSplitableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (androidx.slidingpanelayout.widget.SlidingPaneLayout) bindings[0]
            );
        // The root was mapped to slot 0 and handed over as slidingRoot, so its tag is cleared
        // through that field.
        this.slidingRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning is enough here because 0x1 is the only flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first binding pass, because the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notification can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
