/*
 * Holds an adapter variable for the word detail layout and hands it to the pager found under the
 * root. setAdapter stores the value, sets bit 0x1 and asks for a rebind. executeBindings takes and
 * clears the bits, then applies the value only when it is a RecyclerView.Adapter and the adapter
 * or everything bit is set.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_word_detail_v5: adapter (shown by vp_detail_pager). Dirty bits: 0x1 adapter, 0x2 everything. */
public class FragmentWordDetailV5BindingImpl extends FragmentWordDetailV5Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the root is the only mapped view, so the pager is looked up by id at
        // bind time.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept as Object; only a RecyclerView.Adapter value is ever applied.
     */
    @Nullable
    private java.lang.Object mAdapter;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWordDetailV5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentWordDetailV5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the everything bit, which the 0x3 mask in executeBindings includes.
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            // Any object is accepted here; its type is checked only when the binding runs.
            setAdapter((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable java.lang.Object Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // ORs the bit so that other pending changes survive until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps changes set meanwhile for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Object adapter = mAdapter;
        // 0x3 is adapter (0x1) or everything (0x2). Example: setting a RecyclerView.Adapter sets
        // 0x1, so the pager receives it. A null or other object fails instanceof and leaves the
        // pager's current adapter in place.
        if ((dirtyFlags & 0x3L) != 0 && adapter instanceof androidx.recyclerview.widget.RecyclerView.Adapter) {
            ((androidx.viewpager2.widget.ViewPager2) getRoot().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.vp_detail_pager)).setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter<?>) adapter);
        }
    }
}
