/*
 * Concrete binding for fragment_listen_task_four that pushes values from a ReadViewModel and a
 * RecyclerView adapter into the views. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. The view model's two LiveData fields are
 * observed in slots 0 and 1, and they are registered again on each pass that reads them.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class FragmentListenTaskFourBindingImpl extends FragmentListenTaskFourBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no expression-free views with IDs, so mapBindings needs no index
        // table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView3;

    public FragmentListenTaskFourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a seven-slot array, indexes 0 to 6, from
        // the tags the layout compiler put on bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentListenTaskFourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots; array indexes 5, 6, 1 and 4 are the commit
        // button, next button, describe text and hint text.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags the layout left on each view, now that the views are resolved.
        this.btnListenCommit.setTag(null);
        this.btnListenNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTaskDescribe.setTag(null);
        this.tvTaskTishi.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first full pass so every view gets filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is the all-invalid bit, which every view mask in
                // executeBindings includes, so every view group is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps generic BR ids to the typed setters; an unknown id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException.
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
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x8 falls only in the 0x18 mask, so the next pass reattaches the adapter without
            // rereading the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable welderex.hub.ReadViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls in both the 0x15 and the 0x16 masks, so a new view model rereads both
            // taskDone and listenTask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is taskDone and 1 is
        // listenTask.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTaskDone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmListenTask((androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTaskDone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmTaskDone, int fieldId) {
        // LiveData changes arrive as BR._all; only then is the slot's bit set and true returned,
        // so a rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListenTask(androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask> VmListenTask, int fieldId) {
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
        // Copies and zeroes the flags under the lock, so changes that arrive while views are being
        // updated set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once so the whole pass works on one view model and one adapter.
        welderex.hub.ReadViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmTaskDoneGetValue = false;
        java.lang.String btnListenCommitTextValue = null;
        java.util.List<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion> vmListenTaskQuestion = null;
        java.lang.String vmListenTaskPlainTishi = null;
        java.lang.String vmListenTaskDescribe = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmTaskDone = null;
        androidx.lifecycle.LiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask> vmListenTask = null;
        cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask vmListenTaskValue = null;
        boolean vmNextTaskNotNull = false;
        boolean btnListenNextVisible = false;

        // 0x17 is the union of the taskDone and listenTask groups, so all view-model reads are
        // skipped when only the adapter changed.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.taskDone
                    vmTaskDone = vm.taskDone;
                }
                // Observes the current taskDone LiveData in slot 0, so later value changes reach
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, vmTaskDone);

                // read safeUnbox(vm.taskDone.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmTaskDoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmTaskDone != null ? vmTaskDone.getValue() : null);
                // Records the branch in bits 0x40/0x100 or 0x20/0x80; only 0x40 is tested later,
                // to decide whether nextTask must be read.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxVmTaskDoneGetValue) {
                        dirtyFlags |= 0x40L | 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x20L | 0x80L;
                    }
                }

                // read vm.taskDone ? @string/listen_btn_restart : @string/dictation_commit
                btnListenCommitTextValue = btnListenCommit.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxVmTaskDoneGetValue ? R.string.listen_btn_restart : R.string.dictation_commit);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    // read vm.listenTask
                    vmListenTask = vm.listenTask;
                }
                // Slot 1 observes listenTask, so a new task value sets bit 0x2 through
                // onFieldChange.
                updateLiveDataRegistration(1, vmListenTask);

                if (vmListenTask != null) {
                    // read vm.listenTask.getValue()
                    vmListenTaskValue = vmListenTask.getValue();
                }

                // With no current task the three values stay null, and the texts and the question
                // list are then set from null.
                if (vmListenTaskValue != null) {
                    // read vm.listenTask.plainTishi
                    vmListenTaskPlainTishi = vmListenTaskValue.getPlainTishi();
                    // read vm.listenTask.describe
                    vmListenTaskDescribe = vmListenTaskValue.getDescribe();
                    // read vm.listenTask.question
                    vmListenTaskQuestion = vmListenTaskValue.getQuestion();
                }
            }
        }
        // nextTask is read only when taskDone is true, because the next button's visibility
        // ignores it otherwise.
        if ((dirtyFlags & 0x40L) != 0) {
            // read vm.nextTask != null
            vmNextTaskNotNull = (vm != null ? vm.getNextTask() : null) != null;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // read vm.taskDone ? vm.nextTask != null : false
            btnListenNextVisible = androidxDatabindingViewDataBindingSafeUnboxVmTaskDoneGetValue ? vmNextTaskNotNull : false;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnListenCommit, btnListenCommitTextValue);
            welderex.hub.ViewVisibilityUtils.setVisible(this.btnListenNext, btnListenNextVisible);
            // The card at index 3 is shown exactly when taskDone is true.
            welderex.hub.ViewVisibilityUtils.setVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxVmTaskDoneGetValue);
        }
        // 0x18 covers the adapter bit and the all-invalid bit.
        if ((dirtyFlags & 0x18L) != 0) {
            welderex.hub.DataBindingAdapters.setRecyclerAdapter(this.mboundView2, adapter);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // In the same pass, the recycler at index 2 gets its adapter above first and then the
            // current task's question list here.
            welderex.hub.DataBindingAdapters.refreshRecyclerList(this.mboundView2, vmListenTaskQuestion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskDescribe, vmListenTaskDescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskTishi, vmListenTaskPlainTishi);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass runs. Worked case: setVm ORs 0x4; 0x4 & 0x15 and 0x4 & 0x16 are both non-zero, so
     * both groups rebind, while 0x4 & 0x18 is zero and the adapter is left alone.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.taskDone
        flag 1 (0x2L): vm.listenTask
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
        flag 5 (0x20L), flag 7 (0x80L): vm.taskDone is false
        flag 6 (0x40L), flag 8 (0x100L): vm.taskDone is true
    flag mapping end*/
}
