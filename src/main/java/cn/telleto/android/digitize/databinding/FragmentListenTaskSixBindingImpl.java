/*
 * Drives the task-six layout from a ReadViewModel through three observed LiveData: isSubmitting in
 * slot 0, isFinished in slot 1 and getReadTask in slot 2. Submitting swaps which of the card and
 * the lesson text is shown; finished disables the commit button, changes its label and, with a
 * non-null title, shows the next button; the task's plain contents and image list fill the
 * description and set its and the image row's visibility. Setters and callbacks only set dirty
 * bits, which executeBindings clears under the lock. Bits: 0x1 isSubmitting, 0x2 isFinished, 0x4
 * readTask, 0x8 vm, 0x10 invalidate-all.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class FragmentListenTaskSixBindingImpl extends FragmentListenTaskSixBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no bound expressions, so they take the last slots 7 to 9
        // after the seven expression-bound views.
        sViewsWithIds.put(R.id.iv_question_img_1, 7);
        sViewsWithIds.put(R.id.fl_content_container, 8);
        sViewsWithIds.put(R.id.ll_bottom_btns, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;

    public FragmentListenTaskSixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size, one slot per tracked view in this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentListenTaskSixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots, one each for isSubmitting, isFinished and readTask.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.btnListenCommit.setTag(null);
        this.btnListenNext.setTag(null);
        this.llImageContent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLessonContent.setTag(null);
        this.tvTaskDescribe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask 0x19, 0x1a and 0x1c, so a full invalidate reruns all
                // three groups.
                mDirtyFlags = 0x10L;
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
        if (BR.vm == variableId) {
            setVm((welderex.hub.ReadViewModel) variable);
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
            // 0x8 is in all three masks, so a new view model reads all three LiveData again and
            // moves their observers to the new instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateLiveDataRegistration call in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMiddleTaskType((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTaskDone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmListenTask((androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMiddleTaskType(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMiddleTaskType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x1 only feeds mask 0x19, which refreshes the card and lesson text
                        // visibility.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmTaskDone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmTaskDone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 only feeds mask 0x1a, which refreshes the commit and next buttons.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmListenTask(androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask> VmListenTask, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x4 only feeds mask 0x1c, which refreshes the description and the image
                        // row.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set by another thread during this pass
        // wait for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        welderex.hub.ReadViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmMiddleTaskType = null;
        java.lang.Boolean vmMiddleTaskTypeGetValue = null;
        boolean javaLangObjectNullVmMiddleTaskType = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmTaskDone = null;
        java.lang.Boolean vmTaskDoneGetValue = null;
        boolean vmTaskDoneValue = false;
        boolean javaLangObjectNullVmTaskDone = false;
        androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask> vmListenTask = null;
        boolean flag = false;
        boolean javaLangObjectNullVmListenTaskJavaLangObjectNull = false;
        java.lang.String javaLangObjectNullVmTaskDoneFalseBtnListenCommitResourcesGetString11JavaLangObjectNullVmTaskDoneTrueBtnListenCommitResourcesGetString10 = null;
        boolean javaLangObjectNullVmTitleJavaLangObjectNull = false;
        boolean javaLangObjectNullVmTaskDoneJavaLangObjectNullVmTitleJavaLangObjectNull = false;
        int javaLangObjectNullVmListenTaskImgsSize = 0;
        int javaLangObjectNullVmListenTaskPlainContentsLength = 0;
        boolean javaLangObjectNullVmListenTaskJavaLangObjectNullVmListenTaskImgsSize = false;
        java.lang.String javaLangObjectNullVmListenTaskPlainContents = null;
        cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask javaLangObjectNullVmListenTask = null;
        java.util.List<java.lang.String> javaLangObjectNullVmListenTaskImgs = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 covers isSubmitting, vm and full invalidate.
                if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    vmMiddleTaskType = vm.isSubmitting();
                }
                updateLiveDataRegistration(0, vmMiddleTaskType);

                if (vmMiddleTaskType != null) {
                    vmMiddleTaskTypeGetValue = vmMiddleTaskType.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or value
                // counts as not submitting.
                flag = androidx.databinding.ViewDataBinding.safeUnbox(vmMiddleTaskTypeGetValue);
                // The card and tvLessonContent get opposite values: not submitting shows the card
                // and hides the lesson text, submitting does the reverse.
                javaLangObjectNullVmMiddleTaskType = androidx.databinding.ViewDataBinding.safeUnbox(!flag);
            }
                if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    vmTaskDone = vm.isFinished();
                }
                updateLiveDataRegistration(1, vmTaskDone);

                if (vmTaskDone != null) {
                    vmTaskDoneGetValue = vmTaskDone.getValue();
                }
                // A null finished value unboxes to false, so a fresh screen shows the commit
                // button enabled.
                vmTaskDoneValue = androidx.databinding.ViewDataBinding.safeUnbox(vmTaskDoneGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    // bit 0x100 lets the next button be checked only when the task is done
                    if(vmTaskDoneValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // Finished picks task_already_done_disable and not finished picks
                    // task_already_done; the label is set in the same pass as the enabled state.
                    javaLangObjectNullVmTaskDoneFalseBtnListenCommitResourcesGetString11JavaLangObjectNullVmTaskDoneTrueBtnListenCommitResourcesGetString10 = vmTaskDoneValue ? this.btnListenCommit.getResources().getString(R.string.task_already_done_disable) : this.btnListenCommit.getResources().getString(R.string.task_already_done);
                    // The commit button is enabled only while the task is not finished.
                    javaLangObjectNullVmTaskDone = androidx.databinding.ViewDataBinding.safeUnbox(!vmTaskDoneValue);
            }
                if ((dirtyFlags & 0x1cL) != 0) {

                // 0x1c covers readTask, vm and full invalidate.
                if (vm != null) {
                    vmListenTask = vm.getReadTask();
                }
                updateLiveDataRegistration(2, vmListenTask);

                if (vmListenTask != null) {
                    javaLangObjectNullVmListenTask = vmListenTask.getValue();
                }

                if (javaLangObjectNullVmListenTask != null) {
                    javaLangObjectNullVmListenTaskImgs = javaLangObjectNullVmListenTask.getImgs();
                    javaLangObjectNullVmListenTaskPlainContents = javaLangObjectNullVmListenTask.getPlainContents();
                }

                // Null contents or images leave the lengths at 0; for example an empty string and
                // a two-item image list hide the description but show the image row.
                if (javaLangObjectNullVmListenTaskPlainContents != null) {
                    javaLangObjectNullVmListenTaskPlainContentsLength = javaLangObjectNullVmListenTaskPlainContents.length();
                }
                if (javaLangObjectNullVmListenTaskImgs != null) {
                    javaLangObjectNullVmListenTaskImgsSize = javaLangObjectNullVmListenTaskImgs.size();
                }

                javaLangObjectNullVmListenTaskJavaLangObjectNull = (javaLangObjectNullVmListenTaskPlainContentsLength) > (0);
                javaLangObjectNullVmListenTaskJavaLangObjectNullVmListenTaskImgsSize = (javaLangObjectNullVmListenTaskImgsSize) > (0);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // Runs only on passes where the task is finished and 0x1a was dirty; a null view
                // model or title gives false.
                javaLangObjectNullVmTitleJavaLangObjectNull = vm != null && vm.getTitle() != null;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
                // Next is visible only when finished and the title is non-null; finished with a
                // null title still hides it.
                javaLangObjectNullVmTaskDoneJavaLangObjectNullVmTitleJavaLangObjectNull = vmTaskDoneValue ? javaLangObjectNullVmTitleJavaLangObjectNull : false;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.btnListenCommit.setEnabled(javaLangObjectNullVmTaskDone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnListenCommit, javaLangObjectNullVmTaskDoneFalseBtnListenCommitResourcesGetString11JavaLangObjectNullVmTaskDoneTrueBtnListenCommitResourcesGetString10);
            welderex.hub.ViewVisibilityUtils.setVisible(this.btnListenNext, javaLangObjectNullVmTaskDoneJavaLangObjectNullVmTitleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            welderex.hub.ViewVisibilityUtils.setVisible(this.llImageContent, javaLangObjectNullVmListenTaskJavaLangObjectNullVmListenTaskImgsSize);
            welderex.hub.ViewVisibilityUtils.setVisible(this.tvTaskDescribe, javaLangObjectNullVmListenTaskJavaLangObjectNull);
            // The contents are set on tvTaskDescribe even when empty; only its visibility depends
            // on the length.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskDescribe, javaLangObjectNullVmListenTaskPlainContents);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            welderex.hub.ViewVisibilityUtils.setVisible(this.mboundView1, javaLangObjectNullVmMiddleTaskType);
            welderex.hub.ViewVisibilityUtils.setVisible(this.tvLessonContent, flag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
