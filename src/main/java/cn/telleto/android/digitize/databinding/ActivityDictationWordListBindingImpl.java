/*
 * Binds the dictation word-list screen, which has an included toolbar binding, a RecyclerView and
 * an add-word TextView, to a ToolbarWordViewModel and a DictationSimpleWordAdapter. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits and updates only the affected views. Bit 0x1 marks the
 * toolbar-config LiveData, 0x2 the word-list LiveData, 0x4 a new vm, 0x8 a new adapter and 0x10 a
 * full invalidation. The included toolbar binding follows this one for invalidation, pending-state
 * checks, lifecycle owner and execution.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class ActivityDictationWordListBindingImpl extends ActivityDictationWordListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the same 4 view slots passed to mapBindings. The root at index 0 contains an
        // include of layout_binding_toolbar, which mapBindings stores in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_binding_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_binding_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The add-word button has no binding expression, so it is located by id and placed in slot
        // 3.
        sViewsWithIds.put(R.id.btn_add_word, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @Nullable
    private final cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding mboundView0;

    public ActivityDictationWordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views by slot: 0 is the root, 1
        // the RecyclerView, 2 the included toolbar binding and 3 the add-word button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDictationWordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two LiveData slots
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView01.setTag(null);
        this.rvCourse.setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point. This call replaces the all-ones
        // initial mDirtyFlags with the single full-invalidation bit 0x10 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x17, 0x15, 0x16, 0x18) contains 0x10, so
                // one full pass recomputes every view. The include keeps its own flags, so it is
                // invalidated separately.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar binding keeps its own dirty state, so pending work there counts as
        // pending here too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((welderex.hub.ToolbarWordViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((cn.telleto.android.digitize.module.common.dictation.adapter.DictationSimpleWordAdapter) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than vm or adapter and stores nothing.
            return variableSet;
    }

    @Override
    public void setVm(@Nullable welderex.hub.ToolbarWordViewModel Vm) {
        // Only the dirty bit is guarded by the lock. Bit 0x4 is in masks 0x15 and 0x16, so a new
        // vm re-reads both LiveData objects and moves their registrations to it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable cn.telleto.android.digitize.module.common.dictation.adapter.DictationSimpleWordAdapter Adapter) {
        // Bit 0x8 appears only in mask 0x18, so a new adapter reinstalls the RecyclerView adapter
        // without re-reading any LiveData.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toolbar binding, so any LiveData it observes
        // follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the toolbar-config
        // LiveData and 1 for the word list. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHomeToolbarConfig((androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig>) object, fieldId);
            case 1 :
                return onChangeVmWordList((androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.DictWord>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHomeToolbarConfig(androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig> VmHomeToolbarConfig, int fieldId) {
        // LiveData updates arrive as BR._all. Only that id sets bit 0x1 and returns true, which
        // schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWordList(androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.DictWord>> VmWordList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. Changes that arrive during the view
            // updates below then set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<cn.telleto.android.digitize.pojo.DictWord> vmWordListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<cn.telleto.android.digitize.pojo.DictWord>> vmWordList = null;
        cn.telleto.android.digitize.pojo.BaseToolbarConfig vmHomeToolbarConfigGetValue = null;
        androidx.lifecycle.LiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig> vmHomeToolbarConfig = null;
        welderex.hub.ToolbarWordViewModel vm = mVm;
        cn.telleto.android.digitize.module.common.dictation.adapter.DictationSimpleWordAdapter adapter = mAdapter;

        // 0x17 covers bits 0x1, 0x2, 0x4 and 0x10. If only the adapter bit changed, the vm is not
        // read at all.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        vmHomeToolbarConfig = vm.getToolbarConfigLive();
                    }
                    // Runs even when vm is null, so slot 0 follows whatever the current vm
                    // supplies. A null LiveData leaves the config value null.
                    updateLiveDataRegistration(0, vmHomeToolbarConfig);


                    if (vmHomeToolbarConfig != null) {
                        vmHomeToolbarConfigGetValue = vmHomeToolbarConfig.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        vmWordList = vm.getDictWordsLive();
                    }
                    updateLiveDataRegistration(1, vmWordList);


                    if (vmWordList != null) {
                        vmWordListGetValue = vmWordList.getValue();
                    }
            }
        }

        // Example: a word-list update sets only 0x2. The toolbar block and the adapter block are
        // then skipped, and only refreshRecyclerList runs.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView0.setConfig(vmHomeToolbarConfigGetValue);
        }
        // The adapter is applied before the list refresh below. On a full pass, the list therefore
        // reaches a RecyclerView that already has this adapter.
        if ((dirtyFlags & 0x18L) != 0) {

            welderex.hub.DataBindingAdapters.setRecyclerAdapter(this.rvCourse, adapter);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            welderex.hub.DataBindingAdapters.refreshRecyclerList(this.rvCourse, vmWordListGetValue);
        }
        // Runs the included toolbar binding's pending work after its config has been set above.
        executeBindingsOn(mboundView0);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
