/*
 * Concrete binding for activity_read_bookshelf that feeds the list view in slot 3 from two
 * sources: the adapter variable and the bookshelfBooks LiveData of the vm variable. Each setter
 * stores the value, ORs in a dirty bit under the lock, notifies property listeners and requests a
 * rebind. A change of the observed LiveData arrives through onFieldChange and raises bit 0x10.
 * executeBindings snapshots and clears the flags, re-applies the adapter when 0x1 or 0x8 is set,
 * and re-registers and re-reads the book list when 0x4, 0x8 or 0x10 is set.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds activity_read_bookshelf: adapter, click, vm; the plan list shows vm.bookshelfBooks. Dirty bits: 0x1 adapter, 0x2 click, 0x4 vm, 0x8 everything, 0x10 vm.bookshelfBooks. */
public class ActivityReadBookshelfBindingImpl extends ActivityReadBookshelfBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes, and the list view in slot 3 has no entry here, so mapBindings
        // finds it by its binding tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.appbar_layout, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.compose_read_info, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    /**
     * The flags start with all bits set; the constructor's invalidateAll then replaces them with
     * 0x8, which still reaches both branches of executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityReadBookshelfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityReadBookshelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for observing the bookshelfBooks LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // Variable ids come from BR, and an unknown id leaves all state untouched and returns
        // false.
        if (BR.adapter == variableId) {
            setAdapter((java.lang.Object) variable);
        }
        else if (BR.click == variableId) {
            setClick((java.lang.Object) variable);
        }
        else if (BR.vm == variableId) {
            setVm((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable java.lang.Object Adapter) {
        // The field is written before the flag is raised, so a rebind that sees the flag also sees
        // the new value.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setClick(@Nullable java.lang.Object Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * A new vm raises 0x4, which makes executeBindings move the slot 0 observer from the old vm's
     * LiveData to the new one.
     */
    public void setVm(@Nullable java.lang.Object Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vm.bookshelfBooks; only a change of its value (fieldId 0) rebinds.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x9 covers adapter (0x1) and everything (0x8); for example, a list change alone
        // gives 0x10 & 0x9 = 0, so the adapter is not re-applied, and a value that is not a
        // RecyclerView.Adapter throws at this cast.
        if ((dirtyFlags & 0x9L) != 0) {
            welderex.hub.DataBindingAdapters.setRecyclerAdapter(this.mboundView3, (androidx.recyclerview.widget.RecyclerView.Adapter) mAdapter);
        }
        // The mask 0x1c covers vm (0x4), everything (0x8) and a list change (0x10); for example,
        // after invalidateAll, 0x8 & 0x1c = 0x8, so the list is read.
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null vm, or a vm of any other class, yields no LiveData, which unregisters slot 0
            // and leads to a null list being passed on.
            androidx.lifecycle.MutableLiveData<Object> books = mVm instanceof cn.telleto.android.digitize.module.reader.vm.ReadBookshelfViewModel
                    ? ((cn.telleto.android.digitize.module.reader.vm.ReadBookshelfViewModel) mVm).getBookshelfBooks() : null;
            updateLiveDataRegistration(0, books);
            Object list = books != null ? books.getValue() : null;
            // Values that are not a List, including a null LiveData value, are passed on as null.
            welderex.hub.DataBindingAdapters.refreshRecyclerList(this.mboundView3, list instanceof java.util.List ? (java.util.List<?>) list : null);
        }
    }
}
