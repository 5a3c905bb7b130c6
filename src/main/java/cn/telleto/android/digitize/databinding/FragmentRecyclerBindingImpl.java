/*
 * Ties the fragment_recycler layout, a LinearLayout root holding one RecyclerView, to a single
 * adapter variable. setVariable stores the adapter, raises dirty bit 0x1 and requests a rebind,
 * while invalidateAll raises the full-refresh bit 0x2 and requests a rebind. executeBindings later
 * takes the flags and zeroes them under the lock; if either bit was set, it hands the list view
 * and the stored adapter to DataBindingAdapters.setRecyclerAdapter. The flag word is the only
 * state shared between the setters and the rebind pass, and each read or write of it happens under
 * the object's lock.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_recycler: adapter (the list's adapter). Dirty bits: 0x1 adapter, 0x2 everything. */
public class FragmentRecyclerBindingImpl extends FragmentRecyclerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @Nullable
    private androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so the
     * first pass counts as a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 2 covers the root at index 0 and the list at index 1; there are no includes
        // or id-tagged views, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag once the view has been taken from the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies the adapter even if setVariable is
        // never called; in that case mAdapter is still null and that null is passed on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false and changes no state, so the caller can tell the variable
        // does not belong to this layout.
        if (BR.adapter == variableId) {
            this.mAdapter = (androidx.recyclerview.widget.RecyclerView.Adapter) variable;
            synchronized(this) {
                // OR-ing keeps a pending full refresh (0x2) from being lost when the adapter bit
                // is added.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.adapter);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers the adapter bit and the full-refresh bit; after invalidateAll the flags
        // are 0x2, 0x2 & 0x3 = 0x2 is non-zero, and the adapter is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            welderex.hub.DataBindingAdapters.setRecyclerAdapter(this.mboundView1, mAdapter);
        }
    }
}
