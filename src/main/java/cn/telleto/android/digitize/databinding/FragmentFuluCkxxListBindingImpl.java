/*
 * Binds the RecyclerView in fragment_fulu_ckxx_list to an adapter and to a list of word
 * definitions read from vm. It keeps adapter and vm in its own private fields, and executeBindings
 * applies them through two static helpers: one sets the adapter and the other hands over the list.
 * When vm is a FuluCkxxViewModel, its wordDefinitions LiveData is registered as local field 0. A
 * new value then reaches onFieldChange, which sets bit 0x8, and the resulting pass hands the new
 * list over.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_fulu_ckxx_list: adapter, vm; the list shows vm.wordDefinitions. Dirty bits: 0x1 adapter, 0x2 vm, 0x4 everything, 0x8 vm.wordDefinitions. */
public class FragmentFuluCkxxListBindingImpl extends FragmentFuluCkxxListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // recycle_view goes to slot 1, which the constructor keeps privately as mboundView1.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view, 1);
    }

    /**
     * The base class has no field or getter for these variables; only setVariable and the setters
     * below reach them.
     */
    @Nullable
    private androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    /**
     * Untyped: executeBindings checks the runtime type before it reads any list.
     */
    @Nullable
    private java.lang.Object mVm;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFuluCkxxListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentFuluCkxxListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 watches the wordDefinitions LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 means rebind everything, and both masks in executeBindings include it.
            mDirtyFlags = 0x4L;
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
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.vm == variableId) {
            // No cast is needed because the field is Object. A value of any other type is accepted
            // and simply yields no list.
            setVm(variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setVm(@Nullable java.lang.Object Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vm.wordDefinitions; only a change of its value (fieldId 0) rebinds.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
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
        // 0x5 is adapter or a full rebind. For example, setAdapter alone gives 0x1 & 0x5 = 0x1, so
        // the adapter is applied and the list step below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            welderex.hub.DataBindingAdapters.setRecyclerAdapter(this.mboundView1, mAdapter);
        }
        // 0xe is vm (0x2), a full rebind (0x4) or a new LiveData value (0x8). Any of these
        // re-reads the list and renews the registration.
        if ((dirtyFlags & 0xeL) != 0) {
            // Null or any vm that is not a FuluCkxxViewModel gives a null LiveData here.
            androidx.lifecycle.MutableLiveData<java.util.List<Object>> words = mVm instanceof cn.telleto.android.digitize.module.fulu.vm.FuluCkxxViewModel
                    ? ((cn.telleto.android.digitize.module.fulu.vm.FuluCkxxViewModel) mVm).getWordDefinitions() : null;
            // Replaces whatever LiveData slot 0 watched before, so a replaced vm's list no longer
            // triggers passes; with null, nothing is watched.
            updateLiveDataRegistration(0, words);
            // A null LiveData and a LiveData with no value yet both pass null as the list.
            welderex.hub.DataBindingAdapters.refreshRecyclerList(this.mboundView1, words != null ? words.getValue() : null);
        }
    }
}
