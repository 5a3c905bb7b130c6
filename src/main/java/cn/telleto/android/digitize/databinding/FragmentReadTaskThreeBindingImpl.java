/*
 * Keeps the task-three reading screen in sync with a ReadingTaskViewModel. Six of its LiveData
 * fields are observed, and a change to any of them, or a new view model, adapter or click handler,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the flags
 * under the lock, re-reads only the LiveData behind the set bits, and then writes the page text,
 * question texts, options, image row visibility, submit button state and result text. Two views
 * send clicks back into _internalCallbackOnClick. One emits a dismiss status; the other checks the
 * answer, shows a result dialog, saves history and marks the question done.
 */
package cn.telleto.android.digitize.databinding;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.module.reader.ui.ReadTrainResultDialog;
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskThreeFragment;
import cn.telleto.android.digitize.module.reader.ui.TaskThreeCompletion;
import cn.telleto.android.digitize.pojo.ReadMaterialInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.ClickForwarder;
import welderex.hub.DataBindingAdapters;
import welderex.hub.FontHelper;
import welderex.hub.FragmentDismissListener;
import welderex.hub.ReadViewModel;
import welderex.hub.ReadingTaskViewModel;
import welderex.hub.ViewVisibilityUtils;

import java.util.List;

/**
 * Binds the task-three reading layout to a ReadingTaskViewModel, an adapter and a click handler. Each
 * change sets bits in mDirtyFlags (see the flag mapping at the end), and executeBindings redraws
 * only the views whose bits are set.
 */
public class FragmentReadTaskThreeBindingImpl extends FragmentReadTaskThreeBinding implements ClickForwarder.Callback {

    /**
     * No included layouts. sViewsWithIds lists views that have an id but no binding expression;
     * here that is one ImageView.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 10 is the entry the private constructor casts to the ImageView passed to the
        // superclass, so mapBindings needs 11 slots, indices 0 through 10.
        sViewsWithIds.put(R.id.iv_question_img_1, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Page text, rewritten whenever the current question or the question count changes.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Click source 1, which emits the dismiss status.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Row shown only when the current question has at least one image.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Its visibility follows questionDone < 0, its enabled state follows checkResult > 0, and its
     * click (source 2) runs the answer check.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView8;
    /**
     * Result text, shown when questionDone > 0 and filled from resultShowingText.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    /**
     * mapBindings walks the inflated tree once and fills an 11-slot array from the layout markers
     * and sViewsWithIds; the private constructor then unpacks that array.
     */
    public FragmentReadTaskThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentReadTaskThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, the LiveData ids 0 to 5 used by onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that data binding used to locate this view during
        // mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (com.google.android.material.button.MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rvTaskAnswer.setTag(null);
        this.tvTaskNumber.setTag(null);
        this.tvTaskTip.setTag(null);
        this.tvTaskTitle.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new ClickForwarder(this, 1);
        // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick; executeBindings wires
        // 1 to mboundView3 and 2 to mboundView8.
        mCallback16 = new ClickForwarder(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with just the invalidate-all bit and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x200 is part of every mask tested in
                // executeBindings, so this one bit makes every view get rewritten and the click
                // listeners get attached.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are written from observers and setters under the same lock; any set bit means
        // executeBindings still has work to do.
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
        // Routes generic variable ids to the typed setters. An unknown id changes nothing and
        // returns false, which tells the caller that this layout has no such variable.
        if (BR.vm == variableId) {
            setVm((ReadingTaskViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskThreeFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ReadingTaskViewModel Vm) {
        // Only flag 6 is set. Because 0x40 is in every view-model mask (0x251, 0x241, 0x242,
        // 0x244, 0x248, 0x260), a new view model re-reads and re-registers all six LiveData
        // fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x80 takes part only in the 0x280 test, so a new adapter is just reattached to
            // rvTaskAnswer and no view-model value is re-read.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskThreeFragment.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x100 is in no mask in executeBindings, so this rebind updates no view; the handler
            // is read from mClick each time a click happens.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Each case maps one LiveData
        // to its dirty bit, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentQuestion((androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion>) object, fieldId);
            case 1 :
                return onChangeVmResultShowingText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTaskInfo((androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask>) object, fieldId);
            case 3 :
                return onChangeVmCheckResult((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmTaskQuestionCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmQuestionDone((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrentQuestion(androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion> VmCurrentQuestion, int fieldId) {
        // Only the whole-value notification (_all) counts; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmResultShowingText(androidx.lifecycle.MutableLiveData<java.lang.String> VmResultShowingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTaskInfo(androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask> VmTaskInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckResult(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCheckResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTaskQuestionCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTaskQuestionCount, int fieldId) {
        // Bit 0x10 feeds only the page text (mask 0x251), not the question content guarded by
        // 0x241.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQuestionDone(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmQuestionDone, int fieldId) {
        // Bit 0x20 drives submit and result visibility through the 0x260 block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are taken and cleared in one locked step. A change that arrives during this
        // pass sets new bits and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied once so that a setter running during the pass cannot mix old
        // and new values.
        ReadingTaskViewModel vm = mVm;
        RecyclerView.Adapter adapter = mAdapter;
        MutableLiveData<ReadMaterialInfo.ReadQuestion> vmCurrentQuestion = null;
        MutableLiveData<Integer> vmTaskQuestionCount = null;
        MutableLiveData<String> vmResultShowingText = null;
        MutableLiveData<ReadMaterialInfo.ReadTask> vmTaskInfo = null;
        MutableLiveData<Integer> vmCheckResult = null;
        MutableLiveData<Integer> vmQuestionDone = null;
        ReadMaterialInfo.ReadQuestion vmCurrentQuestionGetValue = null;
        Integer vmTaskQuestionCountGetValue = null;
        ReadMaterialInfo.ReadTask vmTaskInfoGetValue = null;
        Integer vmCheckResultGetValue = null;
        Integer vmQuestionDoneGetValue = null;
        int questionPosition = 0;
        String taskPageText = null;
        List<String> vmCurrentQuestionGetValueImg = null;
        String vmCurrentQuestionGetValueDescribe = null;
        List<String> vmCurrentQuestionGetValueOption = null;
        String vmCurrentQuestionGetValueShowingContent = null;
        boolean hasImg = false;
        String vmResultShowingTextGetValue = null;
        String vmTaskInfoGetValueTask = null;
        boolean hasCheckResult = false;
        int questionDoneState = 0;
        boolean showSubmit = false;
        boolean showResult = false;

        // 0x27f covers flags 0 to 6 and 9. Changes to the adapter (7) or the click handler (8)
        // alone skip every view-model read.
        if ((dirtyFlags & 0x27fL) != 0) {

            if ((dirtyFlags & 0x251L) != 0) {

                    if (vm != null) {
                        // read vm.currentQuestion
                        vmCurrentQuestion = vm.getQuestionLiveData();
                        // read vm.taskQuestionCount
                        vmTaskQuestionCount = vm.getPageIndexLiveData();
                    }
                    // Registering a null LiveData (when there is no vm) drops the earlier observer
                    // for that id, so a cleared view model stops driving updates.
                    updateLiveDataRegistration(0, vmCurrentQuestion);
                    updateLiveDataRegistration(4, vmTaskQuestionCount);

                    if (vmCurrentQuestion != null) {
                        // read vm.currentQuestion.getValue()
                        vmCurrentQuestionGetValue = vmCurrentQuestion.getValue();
                    }
                    if (vmTaskQuestionCount != null) {
                        // read vm.taskQuestionCount.getValue()
                        vmTaskQuestionCountGetValue = vmTaskQuestionCount.getValue();
                    }
                    if (vmCurrentQuestionGetValue != null) {
                        // read vm.currentQuestion.getValue().adapterPosition
                        questionPosition = vmCurrentQuestionGetValue.getAdapterPosition();
                    }
                    // Example: adapterPosition 2 and a count of 5 give the format arguments (2,
                    // 5). With no vm or no question, the position stays 0 and the count is null.
                    taskPageText = mboundView1.getResources().getString(R.string.book_task_page, questionPosition, vmTaskQuestionCountGetValue);

                    // Question content is re-read only when the question, the vm or invalidate-all
                    // changed, not when only the count changed.
                    if ((dirtyFlags & 0x241L) != 0) {

                        // With no current question every field stays null, so hasImg is false and
                        // the options and texts below receive null.
                        if (vmCurrentQuestionGetValue != null) {
                            // read vm.currentQuestion.getValue().img
                            vmCurrentQuestionGetValueImg = vmCurrentQuestionGetValue.getImg();
                            // read vm.currentQuestion.getValue().describe
                            vmCurrentQuestionGetValueDescribe = vmCurrentQuestionGetValue.getDescribe();
                            // read vm.currentQuestion.getValue().option
                            vmCurrentQuestionGetValueOption = vmCurrentQuestionGetValue.getOption();
                            // read vm.currentQuestion.getValue().showingContent
                            vmCurrentQuestionGetValueShowingContent = vmCurrentQuestionGetValue.getShowingContent();
                        }

                        // read vm.currentQuestion.getValue().img.size() > 0
                        hasImg = vmCurrentQuestionGetValueImg != null && vmCurrentQuestionGetValueImg.size() > 0;
                    }
                }
            if ((dirtyFlags & 0x242L) != 0) {

                    if (vm != null) {
                        // read vm.resultShowingText
                        vmResultShowingText = vm.getResultLiveData();
                    }
                    updateLiveDataRegistration(1, vmResultShowingText);

                    if (vmResultShowingText != null) {
                        // read vm.resultShowingText.getValue()
                        vmResultShowingTextGetValue = vmResultShowingText.getValue();
                    }
                }
            if ((dirtyFlags & 0x244L) != 0) {

                    if (vm != null) {
                        // read vm.taskInfo
                        vmTaskInfo = vm.getTaskLiveData();
                    }
                    updateLiveDataRegistration(2, vmTaskInfo);

                    if (vmTaskInfo != null) {
                        // read vm.taskInfo.getValue()
                        vmTaskInfoGetValue = vmTaskInfo.getValue();
                    }

                    if (vmTaskInfoGetValue != null) {
                        // read vm.taskInfo.getValue().task
                        vmTaskInfoGetValueTask = vmTaskInfoGetValue.getTask();
                    }
                }
            if ((dirtyFlags & 0x248L) != 0) {

                    if (vm != null) {
                        // read vm.checkResult
                        vmCheckResult = vm.getSelectedIndexLiveData();
                    }
                    updateLiveDataRegistration(3, vmCheckResult);

                    // safeUnbox turns null into 0. For example, 3 enables the submit button, while
                    // 0 or a missing value leaves it disabled.
                    if (vmCheckResult != null) {
                        // read vm.checkResult.getValue()
                        vmCheckResultGetValue = vmCheckResult.getValue();
                    }

                    // read vm.checkResult.getValue() > 0
                    hasCheckResult = ViewDataBinding.safeUnbox(vmCheckResultGetValue) > 0;
                }
            if ((dirtyFlags & 0x260L) != 0) {

                    if (vm != null) {
                        // read vm.questionDone
                        vmQuestionDone = vm.getLastIndexLiveData();
                    }
                    updateLiveDataRegistration(5, vmQuestionDone);

                    if (vmQuestionDone != null) {
                        // read vm.questionDone.getValue()
                        vmQuestionDoneGetValue = vmQuestionDone.getValue();
                    }
                    // Null unboxes to 0. Example: -1 shows submit and hides the result, 2 hides
                    // submit and shows the result, and 0 hides both.
                    questionDoneState = ViewDataBinding.safeUnbox(vmQuestionDoneGetValue);

                    // read vm.questionDone.getValue() < 0
                    showSubmit = questionDoneState < 0;
                    // read vm.questionDone.getValue() > 0
                    showResult = questionDoneState > 0;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x251L) != 0) {
            // Each write block uses the same mask as the read that produced its value, so a view
            // is touched only when its inputs were recomputed in this pass.
            FontHelper.setText(this.mboundView1, taskPageText);
        }
        // Listeners are attached only on a full invalidate. The forwarders are built once and call
        // back into this binding, which reads mClick at click time, so they never need rebinding.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView3.setOnClickListener(mCallback15);
            this.mboundView8.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            ViewVisibilityUtils.setVisible(this.mboundView5, hasImg);
            // The image row, options, tip and title all follow the current question together; with
            // no question, each receives false or null.
            DataBindingAdapters.setItems(this.rvTaskAnswer, vmCurrentQuestionGetValueOption);
            FontHelper.setText(this.tvTaskTip, vmCurrentQuestionGetValueShowingContent);
            TextViewBindingAdapter.setText(this.tvTaskTitle, vmCurrentQuestionGetValueDescribe);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            ViewVisibilityUtils.setVisible(this.mboundView8, showSubmit);
            ViewVisibilityUtils.setVisible(this.mboundView9, showResult);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            // Enabled state is separate from visibility, so the button can be visible yet disabled
            // until checkResult rises above 0.
            this.mboundView8.setEnabled(hasCheckResult);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, vmResultShowingTextGetValue);
        }
        // 0x280 leaves out the vm bit, so replacing the view model does not reattach the adapter.
        if ((dirtyFlags & 0x280L) != 0) {
            DataBindingAdapters.setAdapter(this.rvTaskAnswer, adapter);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskNumber, vmTaskInfoGetValueTask);
        }
    }
    /**
     * sourceId is the id given to each ClickForwarder. While no handler is set, clicks do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskThreeFragment.ClickHandler click = mClick;

        switch(sourceId) {
            case 1: {
                if (click != null) {
                    // Source 1 only emits the "event_dismiss" status on the fragment's shared
                    // model.
                    click.getFragment().getSharedModel().emitStatusEvent("event_dismiss");
                }
                break;
            }
            case 2: {
                if (click != null) {
                    ReadTrainTaskThreeFragment fragment = click.getFragment();
                    // checkAnswer runs first so that the dialog, the saved history and the done
                    // state all use its result.
                    boolean correct = fragment.getViewModel().checkAnswer();
                    ReadMaterialInfo.ReadQuestion question = fragment.getViewModel().getQuestionLiveData().getValue();
                    // The dialog receives the correctness flag, the current question's answer
                    // text, the view model's result data and a fixed 1.
                    ReadTrainResultDialog dialog = ReadTrainResultDialog.Companion.newInstance(correct,
                            String.valueOf(question != null ? question.getAnswerContentString() : null), fragment.getViewModel().getResultData(), 1);
                    // Continuing from the dialog goes through TaskThreeCompletion with this
                    // fragment.
                    dialog.setOnContinue(new TaskThreeCompletion(fragment));
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    // Showing it on the child fragment manager ties the dialog to this fragment.
                    dialog.show(childFragmentManager, "");
                    Dialog shownDialog = dialog.getDialog();
                    // The dismiss listener is attached only when getDialog returns a dialog at
                    // this point.
                    if (shownDialog != null) {
                        shownDialog.setOnDismissListener(new FragmentDismissListener(fragment));
                    }
                    // History records "1" for a correct answer and "0" otherwise, plus the
                    // selected index as text.
                    fragment.getViewModel().saveHistory(correct ? "1" : "0", String.valueOf(fragment.getViewModel().getSelectedIndexLiveData().getValue()));
                    // the current check result becomes the question's done state
                    fragment.getViewModel().getLastIndexLiveData().postValue(fragment.getViewModel().getSelectedIndexLiveData().getValue());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.currentQuestion
        flag 1 (0x2L): vm.resultShowingText
        flag 2 (0x4L): vm.taskInfo
        flag 3 (0x8L): vm.checkResult
        flag 4 (0x10L): vm.taskQuestionCount
        flag 5 (0x20L): vm.questionDone
        flag 6 (0x40L): vm
        flag 7 (0x80L): adapter
        flag 8 (0x100L): click
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
