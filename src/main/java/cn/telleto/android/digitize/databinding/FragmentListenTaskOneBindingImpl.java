/*
 * Binds a ReadViewModel's read task LiveData and an adapter to the task layout: the task's
 * describe string goes into tvTaskDescribe, and its question list plus the adapter go to the
 * RecyclerView through DataBindingAdapters.setListData. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. Bits: 0x1 readTask, 0x2 vm, 0x4
 * adapter, 0x8 invalidate-all.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class FragmentListenTaskOneBindingImpl extends FragmentListenTaskOneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // btnListenCommit has an id but no bound expression, so it takes slot 3 of the bindings
        // array after the expression-bound views in slots 0 to 2.
        sViewsWithIds.put(R.id.btn_listen_commit, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public FragmentListenTaskOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array that mapBindings fills, one slot per tracked view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentListenTaskOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of LiveData slots used, matching the single
        // updateLiveDataRegistration(0, ...) call.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTaskDescribe.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass refreshes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xf and 0xb in executeBindings, so a full invalidate
                // refreshes the list and the description.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller setting variables by id can tell this layout
        // lacks it.
        if (BR.vm == variableId) {
            setVm((welderex.hub.ReadViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable welderex.hub.ReadViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is inside both masks, so a new view model refreshes the list and the
            // description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x4 is in 0xf but not in 0xb, so swapping the adapter reruns setListData without
            // setting the description text again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmListenTask((androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmListenTask(androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask> VmListenTask, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; other ids return false and cause
        // no rebind.
        switch (fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by another thread during this
            // pass wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        welderex.hub.ReadViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        java.util.List<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion> javaLangObjectNullVmListenTaskQuestion = null;
        java.lang.String javaLangObjectNullVmListenTaskDescribe = null;
        androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask> vmListenTask = null;
        cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask javaLangObjectNullVmListenTask = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if (vm != null) {
                    vmListenTask = vm.getReadTask();
                }
                // Registering again on every pass moves observation to the new LiveData when the
                // view model changes; a null view model registers null in slot 0.
                updateLiveDataRegistration(0, vmListenTask);

                if (vmListenTask != null) {
                    javaLangObjectNullVmListenTask = vmListenTask.getValue();
                }

                // 0xb covers readTask, vm and full invalidate; an adapter-only change skips
                // reading the description.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (javaLangObjectNullVmListenTask != null) {
                            javaLangObjectNullVmListenTaskDescribe = javaLangObjectNullVmListenTask.getDescribe();
                        }
                }

                // With a null view model or a null task value, both the question list and the
                // description stay null and are bound as null.
                if (javaLangObjectNullVmListenTask != null) {
                    javaLangObjectNullVmListenTaskQuestion = javaLangObjectNullVmListenTask.getQuestion();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            welderex.hub.DataBindingAdapters.setListData(this.mboundView2, javaLangObjectNullVmListenTaskQuestion, adapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskDescribe, javaLangObjectNullVmListenTaskDescribe);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.readTask
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
