/*
 * Keeps the task-one reading screen in step with its view model. Setters and LiveData callbacks OR
 * bits into mDirtyFlags under the object lock and ask for a rebind. executeBindings then takes and
 * clears those bits, reads only the LiveData whose bits are set, and registers each one again as
 * an observed slot. It then pushes the derived text, checked, enabled and visibility states to the
 * views. Clicks on four views pass through ClickForwarder ids 1 to 4 into
 * _internalCallbackOnClick, which reaches the fragment through the click proxy.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskOneClickProxy;
import cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel;
import cn.telleto.android.digitize.pojo.ReadMaterialInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.ClickForwarder;
import welderex.hub.FontHelper;
import welderex.hub.ViewVisibilityUtils;

import java.util.List;

/**
 * Binds the task-one reading screen to a ReadTaskOneViewModel. Each source has one dirty bit: 0x1
 * answerIndex (the chosen answer: 1 no, 2 yes), 0x2 question, 0x4 feedback, 0x8 task, 0x10
 * questionIndex (the page count the task pages pass), 0x20 savedIndex (-1 while unanswered, the
 * saved answer after), 0x40 vm, 0x80 click and 0x100 full rebind. Bits 0x200 to 0x1000 are set only
 * inside executeBindings.
 */
public class FragmentReadTaskOneBindingImpl extends FragmentReadTaskOneBinding implements ClickForwarder.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three views that have ids but no binding expression to slots 11, 12 and 13 of the
     * bindings array, so mapBindings can place them beside the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_task_title, 11);
        sViewsWithIds.put(R.id.iv_question_img_1, 12);
        sViewsWithIds.put(R.id.ll_task_answer_content, 13);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x100
     * before the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView9;
    /**
     * Each listener forwards its own id: 1 from tvDismiss, 2 from btnTaskNo, 3 from btnTaskYes and
     * 4 from mboundView9; the switch in _internalCallbackOnClick handles those ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentReadTaskOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 14-slot array, indices 0 to 13, one
        // slot per bound or id-carrying view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentReadTaskOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the number of observed local fields, matching LiveData slots 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.btnTaskNo.setTag(null);
        this.btnTaskYes.setTag(null);
        this.llImageContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (com.google.android.material.button.MaterialButton) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDismiss.setTag(null);
        this.tvTaskNumber.setTag(null);
        this.tvTaskQuestion.setTag(null);
        this.tvTaskTitle.setTag(null);
        // Links the root view to this binding so that DataBindingUtil can find it again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickForwarder(this, 3);
        mCallback5 = new ClickForwarder(this, 2);
        mCallback4 = new ClickForwarder(this, 1);
        mCallback7 = new ClickForwarder(this, 4);
        // The first executeBindings after this sets every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x100 alone is enough, because every mask that executeBindings tests
            // against the saved flags includes 0x100.
            mDirtyFlags = 256;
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

    private boolean onChangeVmAnswerIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCheckResult, int fieldId) {
        // A LiveData change arrives with BR._all. Returning true marks the matching source bit and
        // tells the base class that a rebind is needed; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQuestion(androidx.lifecycle.MutableLiveData<ReadMaterialInfo.ReadQuestion> VmCurrentQuestion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFeedback(androidx.lifecycle.MutableLiveData<java.lang.String> VmResultShowingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTask(androidx.lifecycle.MutableLiveData<ReadMaterialInfo.ReadTask> VmTaskInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQuestionIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTaskQuestionCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSavedIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmQuestionDone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot n sets bit 1<<n;
        // for example, slot 4 (questionIndex) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAnswerIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmQuestion((androidx.lifecycle.MutableLiveData<ReadMaterialInfo.ReadQuestion>) object, fieldId);
            case 2 :
                return onChangeVmFeedback((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTask((androidx.lifecycle.MutableLiveData<ReadMaterialInfo.ReadTask>) object, fieldId);
            case 4 :
                return onChangeVmQuestionIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmSavedIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell
        // that nothing was set.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ReadTaskOneViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((ReadTrainTaskOneClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ReadTaskOneViewModel Vm) {
        // Bit 0x40 is in every mask that reads the model's LiveData, so swapping the vm re-reads
        // and re-registers all six sources.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable ReadTrainTaskOneClickProxy Click) {
        // Bit 0x80 appears in none of executeBindings' masks, so this setter changes no view; the
        // listeners read mClick at click time.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReadTaskOneViewModel vm = mVm;
        boolean checkResultIsYes = false;
        boolean checkResultIsNo = false;
        boolean submitEnabled = false;
        java.lang.String showingContent = null;
        boolean hasImages = false;
        java.lang.String pageText = null;
        java.lang.String resultShowingText = null;
        java.lang.String describe = null;
        java.lang.String task = null;
        java.lang.Integer questionDoneValue = null;
        MutableLiveData<java.lang.Integer> questionDone = null;
        boolean questionDonePositive = false;
        boolean questionDoneNegative = false;

        // 0x17f covers each source bit except click (0x80), together with full rebind.
        if ((dirtyFlags & 0x17fL) != 0) {

            // 0x161 covers answerIndex, savedIndex, vm and full rebind; savedIndex is included
            // because the checked state can fall back to it.
            if ((dirtyFlags & 0x161L) != 0) {
                MutableLiveData<java.lang.Integer> checkResult = null;
                if (vm != null) {
                    // read vm.answerIndex
                    checkResult = vm.answerIndex;
                }
                // Registering slot 0 with the current LiveData, or with null, moves the observer
                // to a new vm and drops it when vm is null.
                updateLiveDataRegistration(0, checkResult);
                // safeUnbox turns a null value into 0, which counts as neither yes nor no.
                int checkResultValue = ViewDataBinding.safeUnbox(checkResult != null ? checkResult.getValue() : null);
                checkResultIsYes = checkResultValue == 2;
                checkResultIsNo = checkResultValue == 1;
                if ((dirtyFlags & 0x161L) != 0) {
                    // These derived bits record which checks missed. 0x800 means the answer is not
                    // yes, so savedIndex may decide yes; 0x200 means not no. For example,
                    // answerIndex 1 sets 0x400 and 0x800.
                    if (checkResultIsYes) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x161L) != 0) {
                    if (checkResultIsNo) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Submit is enabled only once an answer exists: 1 or 2 gives true, and 0 or an
                // unset value gives false.
                submitEnabled = (dirtyFlags & 0x141L) != 0 && checkResultValue > 0;
            }
            if ((dirtyFlags & 0x152L) != 0) {
                MutableLiveData<ReadMaterialInfo.ReadQuestion> currentQuestion = null;
                MutableLiveData<java.lang.Integer> taskQuestionCount = null;
                if (vm != null) {
                    // read vm.question
                    currentQuestion = vm.question;
                    // read vm.questionIndex
                    taskQuestionCount = vm.questionIndex;
                }
                updateLiveDataRegistration(1, currentQuestion);
                updateLiveDataRegistration(4, taskQuestionCount);

                ReadMaterialInfo.ReadQuestion question = currentQuestion != null ? currentQuestion.getValue() : null;
                java.lang.Integer questionCount = taskQuestionCount != null ? taskQuestionCount.getValue() : null;

                // 0x142 covers question-only changes; the page text below also depends on
                // questionIndex, so it sits under the wider 0x152.
                if ((dirtyFlags & 0x142L) != 0) {
                    List<java.lang.String> img = null;
                    if (question != null) {
                        // read vm.currentQuestion.getValue().getShowingContent()
                        showingContent = question.getShowingContent();
                        // read vm.currentQuestion.getValue().getImg()
                        img = question.getImg();
                    }
                    // A null question, a null list or an empty list hides the image block.
                    hasImages = img != null && img.size() > 0;
                }
                int adapterPosition = question != null ? question.getAdapterPosition() : 0;
                // Formats the page text from the question's adapterPosition and the count. A null
                // question gives position 0, and a null count is passed as null; for example,
                // position 3 with count 10 fills the two format arguments with 3 and 10.
                pageText = mboundView1.getResources().getString(R.string.book_task_page, adapterPosition, questionCount);
            }
            if ((dirtyFlags & 0x144L) != 0) {
                MutableLiveData<java.lang.String> resultShowingTextData = null;
                if (vm != null) {
                    // read vm.feedback
                    resultShowingTextData = vm.feedback;
                }
                updateLiveDataRegistration(2, resultShowingTextData);

                if (resultShowingTextData != null) {
                    resultShowingText = resultShowingTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                MutableLiveData<ReadMaterialInfo.ReadTask> taskInfo = null;
                if (vm != null) {
                    // read vm.task
                    taskInfo = vm.task;
                }
                updateLiveDataRegistration(3, taskInfo);

                ReadMaterialInfo.ReadTask taskInfoValue = taskInfo != null ? taskInfo.getValue() : null;
                // With no task value, both the task number and the title are bound to null.
                if (taskInfoValue != null) {
                    describe = taskInfoValue.getDescribe();
                    task = taskInfoValue.getTask();
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                if (vm != null) {
                    // read vm.savedIndex
                    questionDone = vm.savedIndex;
                }
                updateLiveDataRegistration(5, questionDone);

                if (questionDone != null) {
                    questionDoneValue = questionDone.getValue();
                }
                // A null savedIndex unboxes to 0, which is neither negative nor positive. Then the
                // answer buttons are disabled and both the submit button and the result text are
                // hidden.
                int questionDoneState = ViewDataBinding.safeUnbox(questionDoneValue);
                questionDoneNegative = questionDoneState < 0;
                questionDonePositive = questionDoneState > 0;
            }
        }

        // when the check result is neither yes nor no, the checked state follows vm.savedIndex
        boolean yesFromQuestionDone = false;
        boolean noChecked = false;
        // 0xa00 is 0x800|0x200, set above only when answerIndex failed the yes check or the no
        // check.
        if ((dirtyFlags & 0xa00L) != 0) {
            if (vm != null) {
                questionDone = vm.savedIndex;
            }
            updateLiveDataRegistration(5, questionDone);
            // Example: answerIndex is unset and savedIndex is 2, so both 0x800 and 0x200 are set;
            // yesFromQuestionDone becomes true and noChecked stays false, so yes shows the saved
            // answer.
            int questionDoneState = ViewDataBinding.safeUnbox(questionDone != null ? questionDone.getValue() : questionDoneValue);
            yesFromQuestionDone = (dirtyFlags & 0x800L) != 0 && questionDoneState == 2;
            noChecked = (dirtyFlags & 0x200L) != 0 && questionDoneState == 1;
        }
        boolean yesChecked = false;
        if ((dirtyFlags & 0x161L) != 0) {
            // A chosen answer wins, and otherwise the saved one decides; outside this mask both
            // values stay unused, because the checked states are only written under 0x161.
            noChecked = checkResultIsNo || noChecked;
            yesChecked = checkResultIsYes || yesFromQuestionDone;
        }
        else {
            noChecked = false;
        }

        if ((dirtyFlags & 0x161L) != 0) {
            this.btnTaskNo.setChecked(noChecked);
            this.btnTaskYes.setChecked(yesChecked);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // -1 enables both answer buttons and shows submit with the result text hidden. A
            // positive value disables the buttons, hides submit and shows the result text.
            this.btnTaskNo.setEnabled(questionDoneNegative);
            this.btnTaskYes.setEnabled(questionDoneNegative);
            ViewVisibilityUtils.visibleOrGone(this.mboundView10, questionDonePositive);
            ViewVisibilityUtils.visibleOrGone(this.mboundView9, questionDoneNegative);
        }
        // Listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.btnTaskNo.setOnClickListener(mCallback5);
            this.btnTaskYes.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback7);
            this.tvDismiss.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // The image block and the question text share mask 0x142 because both come from the
            // current question.
            ViewVisibilityUtils.visibleOrGone(this.llImageContent, hasImages);
            FontHelper.setFontPath(this.tvTaskQuestion, showingContent);
        }
        if ((dirtyFlags & 0x152L) != 0) {
            FontHelper.setFontPath(this.mboundView1, pageText);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, resultShowingText);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // Submit enablement depends only on answerIndex, so savedIndex changes alone (0x20)
            // don't touch it.
            this.mboundView9.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskNumber, task);
            TextViewBindingAdapter.setText(this.tvTaskTitle, describe);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the proxy once; when no proxy is set, clicks do nothing.
        ReadTrainTaskOneClickProxy click = mClick;
        if (click == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // Id 1 (tvDismiss) sends the "event_dismiss" status to the parent view model.
                click.fragment.getParentViewModel().emitStatus("event_dismiss");
                break;
            }
            // Ids 2 and 3 post 1 (no) or 2 (yes) to answerIndex. Because postValue delivers the
            // value later on the main thread, the checked state updates on the next pass through
            // slot 0.
            case 2: {
                ((ReadTaskOneViewModel) click.fragment.getViewModel()).answerIndex.postValue(1);
                break;
            }
            case 3: {
                ((ReadTaskOneViewModel) click.fragment.getViewModel()).answerIndex.postValue(2);
                break;
            }
            case 4: {
                // Id 4 (the submit button, mboundView9) opens the result dialog through the proxy.
                click.showResultDialog();
                break;
            }
        }
    }
}
