/*
 * Binds a ReadViewModel's observable fields to the views of a listening-training screen layout,
 * setting texts, drawables, colors, slider position and visibility. The constructor maps 24 views
 * from the inflated root, clears their tags and asks for a full bind. setVm, invalidateAll and the
 * field-change handlers only set bits in mDirtyFlags under a lock; executeBindings later takes a
 * snapshot of those bits, re-reads and re-registers the fields they name, derives the dependent
 * values, and writes to a view only when that view's mask matched. Bits 0x1 through 0x2000 track
 * the fourteen observed fields by registration id, 0x4000 the view model and 0x8000 a full
 * invalidate. Higher bits are set only in executeBindings' local copy, to choose which dependent
 * values to compute.
 */
package cn.telleto.android.digitize.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.telleto.android.digitize.pojo.ReadMaterialInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.ReadViewModel;
import welderex.hub.ViewVisibilityUtils;
import welderex.hub.ObservableStringField;
import welderex.hub.FontHelper;

import java.util.List;

/**
 * Adds the views that have binding expressions but no accessor in the parent class, plus the
 * dirty-bit state. Every instance method that reads or writes mDirtyFlags synchronizes on this.
 */
public class ActivityListenTrainingBindingImpl extends ActivityListenTrainingBinding  {

    /**
     * Null because the layout includes no sub-layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 18 to 23 of the bindings array. These views have ids but no binding
     * expressions, so mapBindings can only find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The static block runs once per class, so all instances share this id-to-slot table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 18);
        sViewsWithIds.put(R.id.nsv_listen_root, 19);
        sViewsWithIds.put(R.id.fl_content_fragment, 20);
        sViewsWithIds.put(R.id.tv_bottom_close, 21);
        sViewsWithIds.put(R.id.iv_big_pic, 22);
        sViewsWithIds.put(R.id.iv_read_setting, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundViewN field holds the view at slot N of the mapped array. These views have
     * expressions but no id-based accessor in the parent class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public ActivityListenTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the slot array (indices 0 to 23). Every index read in the private
        // constructor must fall below it, or the cast would index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityListenTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable field ids, 0 to 13, which
        // updateLiveDataRegistration and updateRegistration use in executeBindings. The slot order
        // here must match the parent constructor's parameter order for its named view fields.
        super(bindingComponent, root, 14
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (com.welderex.image.zoom.ui.WelderexZoomImageView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.google.android.material.slider.Slider) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags that mapBindings used to find bound views keeps those tags from being
        // read again as layout markers.
        this.flBigimageContent.setTag(null);
        this.ivPlayState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rlReadBottom.setTag(null);
        this.sliderListenPlay.setTag(null);
        this.tvLastTime.setTag(null);
        this.tvTaskRestart.setTag(null);
        this.tvTaskShangxi.setTag(null);
        this.tvTaskStart.setTag(null);
        this.tvTaskTranslate.setTag(null);
        // Associates this binding with the root view so the root can later be used to look up this
        // binding.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any pending bits with 0x8000.
                // Nothing is lost, because every top-level mask in executeBindings includes 0x8000
                // and so every block runs.
                mDirtyFlags = 0x8000L;
        }
        // Only schedules the rebind; the views are updated when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet been applied to the views. The field
            // starts at -1, so the answer is true even before the constructor sets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is handled; any other id leaves the binding unchanged and returns
        // false.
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
        // The reference is stored before the bit is set, so the next executeBindings reads the new
        // view model.
        this.mVm = Vm;
        synchronized(this) {
            // Every top-level mask in executeBindings includes 0x4000, so a new view model makes
            // every field be re-read and re-registered. Listeners then move off the old model's
            // LiveData. A null vm leads to null fields, which unbox to false, 0 or null.
            mDirtyFlags |= 0x4000L;
        }
        // Lets observers of this binding's own vm property know it changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed when registering the field, so each
        // case must cast to the same type registered under that id. Ids outside 0 to 13 return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTaskQuestionsObs((androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion>>) object, fieldId);
            case 2 :
                return onChangeVmQuestionShangxiShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmMiddleTaskType((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmTrainingStart((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmPlayProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 6 :
                return onChangeVmReadProgressObs((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmTaskTrainDone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmTaskTitle((welderex.hub.ObservableStringField) object, fieldId);
            case 9 :
                return onChangeVmQuestionTranslateText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmLastTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmBigImageShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmQuestionShangxiText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmListenTask((androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << localFieldId (here 0 gives 0x1) and returns true, which makes the
     * binding request a rebind. Only BR._all counts as a change; other field ids return false.
     */
    private boolean onChangeVmPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1, bit 0x2. taskQuestionsObs is registered only in the conditional block guarded by
     * 0x800000, so this fires only once that block has run.
     */
    private boolean onChangeVmTaskQuestionsObs(androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion>> VmTaskQuestionsObs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2, bit 0x4. The field feeds the question text (mask 0xd204), the type label (0xc004) and
     * read-bottom visibility (0xc016).
     */
    private boolean onChangeVmQuestionShangxiShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmQuestionShangxiShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMiddleTaskType(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMiddleTaskType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTrainingStart(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmTrainingStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPlayProgress(androidx.lifecycle.MutableLiveData<java.lang.Float> VmPlayProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReadProgressObs(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmReadProgressObs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7, bit 0x80. This field is part of mask 0xc0c0, so a change re-derives the start-button
     * text and the bottom tint as well as the done-state visibility.
     */
    private boolean onChangeVmTaskTrainDone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmTaskTrainDone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8, bit 0x100. This field is an ObservableStringField, registered with updateRegistration
     * rather than as LiveData.
     */
    private boolean onChangeVmTaskTitle(welderex.hub.ObservableStringField VmTaskTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQuestionTranslateText(androidx.lifecycle.MutableLiveData<java.lang.String> VmQuestionTranslateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLastTime(androidx.lifecycle.MutableLiveData<java.lang.String> VmLastTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBigImageShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmBigImageShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQuestionShangxiText(androidx.lifecycle.MutableLiveData<java.lang.String> VmQuestionShangxiText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13, bit 0x2000. Only the audio card visibility (mask 0xe000) depends on it.
     */
    private boolean onChangeVmListenTask(androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask> VmListenTask, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReadViewModel vm = mVm;
        Drawable vmPlayingIcon = null;
        LiveData<Integer> vmQuestionShangxiShow = null;
        Integer vmQuestionShangxiShowGetValue = null;
        boolean vmQuestionShangxiShowIsOne = false;
        boolean vmQuestionShangxiShowGreaterThanZero = false;
        String questionTypeText = null;
        boolean vmMiddleTaskTypeGetValue = false;
        boolean vmTrainingNotStarted = false;
        float vmPlayProgressGetValue = 0.0F;
        boolean vmReadProgressGreaterThanZero = false;
        LiveData<Boolean> vmTaskTrainDone = null;
        Boolean vmTaskTrainDoneGetValue = null;
        boolean vmTaskTrainDoneUnboxed = false;
        int taskStartTextColor = 0;
        String vmTaskTitleGetValue = null;
        LiveData<String> vmQuestionTranslateText = null;
        String vmQuestionTranslateTextGetValue = null;
        boolean vmQuestionTranslateTextNotNull = false;
        String vmLastTimeGetValue = null;
        boolean vmLastTimeIsNull = false;
        boolean vmBigImageShowGetValue = false;
        LiveData<String> vmQuestionShangxiText = null;
        String vmQuestionShangxiTextGetValue = null;
        boolean vmQuestionShangxiTextNotNull = false;
        boolean vmListenTaskHasAudio = false;

        // 0xffff covers the sixteen low bits: the fourteen field bits, the vm bit and the
        // invalidate bit.
        if ((dirtyFlags & 0xffffL) != 0) {
            if ((dirtyFlags & 0xc001L) != 0) {
                LiveData<Boolean> vmPlaying = null;
                if (vm != null) {
                    vmPlaying = vm.playing;
                }
                // Registration happens even when vmPlaying is null, which drops any listener on
                // the previous LiveData at id 0.
                updateLiveDataRegistration(0, vmPlaying);
                // safeUnbox turns a null Boolean into false, so a missing value shows the play
                // icon.
                boolean vmPlayingGetValue = ViewDataBinding.safeUnbox(vmPlaying != null ? vmPlaying.getValue() : null);
                if ((dirtyFlags & 0xc001L) != 0) {
                    if (vmPlayingGetValue) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // Playing true gives the pause drawable; false or null gives the play-arrow
                // drawable.
                vmPlayingIcon = vmPlayingGetValue
                        ? AppCompatResources.getDrawable(ivPlayState.getContext(), R.drawable.ic_home_audio_pause)
                        : AppCompatResources.getDrawable(ivPlayState.getContext(), R.drawable.ic_baseline_play_arrow_24);
            }
            // 0xd204 combines shangxiShow (0x4), questionTranslateText (0x200) and
            // questionShangxiText (0x1000), because the displayed question text depends on all
            // three.
            if ((dirtyFlags & 0xd204L) != 0) {
                if (vm != null) {
                    vmQuestionShangxiShow = vm.questionShangxiShow;
                }
                updateLiveDataRegistration(2, vmQuestionShangxiShow);
                if (vmQuestionShangxiShow != null) {
                    vmQuestionShangxiShowGetValue = vmQuestionShangxiShow.getValue();
                }
                // A null value unboxes to 0, so 0 and unset are treated the same way below.
                int vmQuestionShangxiShowInt = ViewDataBinding.safeUnbox(vmQuestionShangxiShowGetValue);
                vmQuestionShangxiShowIsOne = vmQuestionShangxiShowInt == 1;
                if ((dirtyFlags & 0xd204L) != 0) {
                    // These bits pick which text LiveData to read later. For example, shangxiShow
                    // 1 sets 0x20000000 and the shangxi text is read; shangxiShow 2 sets
                    // 0x10000000 and the translate text is read.
                    if (vmQuestionShangxiShowIsOne) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0xc004L) != 0) {
                    if (vmQuestionShangxiShowIsOne) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // The label and the container visibility depend only on shangxiShow. For example,
                // value 1 gives listen_task_shangxi with mboundView10 shown, 2 gives
                // listen_task_translate with it shown, and 0 hides it.
                if ((dirtyFlags & 0xc004L) != 0) {
                    questionTypeText = mboundView11.getResources()
                            .getString(vmQuestionShangxiShowIsOne ? R.string.listen_task_shangxi : R.string.listen_task_translate);
                    vmQuestionShangxiShowGreaterThanZero = vmQuestionShangxiShowInt > 0;
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                LiveData<Boolean> vmMiddleTaskType = null;
                if (vm != null) {
                    vmMiddleTaskType = vm.middleTaskType;
                }
                updateLiveDataRegistration(3, vmMiddleTaskType);
                vmMiddleTaskTypeGetValue = ViewDataBinding.safeUnbox(vmMiddleTaskType != null ? vmMiddleTaskType.getValue() : null);
            }
            // 0xc016 covers trainingStart (0x10), shangxiShow (0x4) and taskQuestionsObs (0x2),
            // which together decide whether rlReadBottom is displayed.
            if ((dirtyFlags & 0xc016L) != 0) {
                LiveData<Boolean> vmTrainingStart = null;
                if (vm != null) {
                    vmTrainingStart = vm.trainingStart;
                }
                updateLiveDataRegistration(4, vmTrainingStart);
                vmTrainingNotStarted = !ViewDataBinding.safeUnbox(vmTrainingStart != null ? vmTrainingStart.getValue() : null);
                if ((dirtyFlags & 0xc016L) != 0) {
                    // Bit 0x800000 is what later causes taskQuestionsObs to be registered and
                    // read. While training has started, that field is not read at all.
                    if (vmTrainingNotStarted) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                LiveData<Float> vmPlayProgress = null;
                if (vm != null) {
                    vmPlayProgress = vm.playProgress;
                }
                updateLiveDataRegistration(5, vmPlayProgress);
                vmPlayProgressGetValue = ViewDataBinding.safeUnbox(vmPlayProgress != null ? vmPlayProgress.getValue() : null);
            }
            // 0xc0c0 covers readProgressObs (0x40) and taskTrainDone (0x80), the inputs for the
            // start-button text and the bottom tint.
            if ((dirtyFlags & 0xc0c0L) != 0) {
                LiveData<Integer> vmReadProgressObs = null;
                if (vm != null) {
                    vmReadProgressObs = vm.readProgressObs;
                }
                updateLiveDataRegistration(6, vmReadProgressObs);
                vmReadProgressGreaterThanZero = ViewDataBinding.safeUnbox(vmReadProgressObs != null ? vmReadProgressObs.getValue() : null) > 0;
                if ((dirtyFlags & 0xc0c0L) != 0) {
                    // A progress above 0 sets 0x8020000, and 0 or null sets 0x4010000. Bit 0x20000
                    // then asks for the tint to be chosen by done state, and 0x4000000 asks for
                    // the start text to be chosen by done state.
                    if (vmReadProgressGreaterThanZero) {
                            dirtyFlags |= 0x8020000L;
                    }
                    else {
                            dirtyFlags |= 0x4010000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                if (vm != null) {
                    vmTaskTrainDone = vm.taskTrainDone;
                }
                updateLiveDataRegistration(7, vmTaskTrainDone);
                if (vmTaskTrainDone != null) {
                    vmTaskTrainDoneGetValue = vmTaskTrainDone.getValue();
                }
                vmTaskTrainDoneUnboxed = ViewDataBinding.safeUnbox(vmTaskTrainDoneGetValue);
                if ((dirtyFlags & 0xc080L) != 0) {
                    if (vmTaskTrainDoneUnboxed) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // These checks see the bits set just above only when readProgressObs was also
                // evaluated in this pass.
                if ((dirtyFlags & 0x4000000L) != 0) {
                    if (vmTaskTrainDoneUnboxed) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                    if (vmTaskTrainDoneUnboxed) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // This color does not depend on the done state; it is re-applied whenever
                // taskTrainDone, vm or invalidate is dirty.
                taskStartTextColor = getColorFromResource(tvTaskStart, R.color.base_white);
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableStringField vmTaskTitle = null;
                if (vm != null) {
                    vmTaskTitle = vm.taskTitle;
                }
                // updateRegistration is used because this field is an ObservableStringField, not
                // LiveData; it is still tracked under id 8.
                updateRegistration(8, vmTaskTitle);
                if (vmTaskTitle != null) {
                    vmTaskTitleGetValue = vmTaskTitle.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                if (vm != null) {
                    vmQuestionTranslateText = vm.questionTranslateText;
                }
                updateLiveDataRegistration(9, vmQuestionTranslateText);
                if (vmQuestionTranslateText != null) {
                    vmQuestionTranslateTextGetValue = vmQuestionTranslateText.getValue();
                }
                // The translate tab is shown whenever any string is set, including an empty one.
                vmQuestionTranslateTextNotNull = vmQuestionTranslateTextGetValue != null;
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                LiveData<String> vmLastTime = null;
                if (vm != null) {
                    vmLastTime = vm.lastTime;
                }
                updateLiveDataRegistration(10, vmLastTime);
                if (vmLastTime != null) {
                    vmLastTimeGetValue = vmLastTime.getValue();
                }
                // Null lastTime shows the progress bar (mboundView6). Any value, even an empty
                // string, hides it.
                vmLastTimeIsNull = vmLastTimeGetValue == null;
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                LiveData<Boolean> vmBigImageShow = null;
                if (vm != null) {
                    vmBigImageShow = vm.bigImageShow;
                }
                updateLiveDataRegistration(11, vmBigImageShow);
                vmBigImageShowGetValue = ViewDataBinding.safeUnbox(vmBigImageShow != null ? vmBigImageShow.getValue() : null);
            }
            if ((dirtyFlags & 0xd000L) != 0) {
                if (vm != null) {
                    vmQuestionShangxiText = vm.questionShangxiText;
                }
                updateLiveDataRegistration(12, vmQuestionShangxiText);
                if (vmQuestionShangxiText != null) {
                    vmQuestionShangxiTextGetValue = vmQuestionShangxiText.getValue();
                }
                vmQuestionShangxiTextNotNull = vmQuestionShangxiTextGetValue != null;
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                LiveData<ReadMaterialInfo.ReadTask> vmListenTask = null;
                if (vm != null) {
                    vmListenTask = vm.listenTask;
                }
                updateLiveDataRegistration(13, vmListenTask);
                ReadMaterialInfo.ReadTask vmListenTaskGetValue = null;
                if (vmListenTask != null) {
                    vmListenTaskGetValue = vmListenTask.getValue();
                }
                // Audio counts as present only when both the task and its audio are non-null, so a
                // missing task hides the audio card.
                vmListenTaskHasAudio = (vmListenTaskGetValue != null ? vmListenTaskGetValue.getAudio() : null) != null;
            }
        }

        // values that only some of the conditional flags above depend on
        boolean hasTaskQuestions = false;
        // Runs only when training has not started. This is the one place taskQuestionsObs is
        // registered, so its bit 0x2 stays quiet otherwise.
        if ((dirtyFlags & 0x800000L) != 0) {
            LiveData<List<ReadMaterialInfo.ReadQuestion>> vmTaskQuestionsObs = null;
            if (vm != null) {
                vmTaskQuestionsObs = vm.taskQuestionsObs;
            }
            updateLiveDataRegistration(1, vmTaskQuestionsObs);
            List<ReadMaterialInfo.ReadQuestion> vmTaskQuestionsObsGetValue = null;
            if (vmTaskQuestionsObs != null) {
                vmTaskQuestionsObsGetValue = vmTaskQuestionsObs.getValue();
            }
            // A null list and an empty list both count as having no questions.
            hasTaskQuestions = vmTaskQuestionsObsGetValue != null && vmTaskQuestionsObsGetValue.size() > 0;
        }
        String taskStartText;
        int readBottomTint;
        // Matches either progress branch: 0x4000000 when progress is 0 and 0x20000 when it is
        // above 0. The done state is therefore read for both.
        if ((dirtyFlags & 0x4020000L) != 0) {
            if (vm != null) {
                vmTaskTrainDone = vm.taskTrainDone;
            }
            updateLiveDataRegistration(7, vmTaskTrainDone);
            // If the LiveData is null, the value captured earlier is used; that value is also null
            // here, so the result unboxes to false.
            vmTaskTrainDoneUnboxed = ViewDataBinding.safeUnbox(vmTaskTrainDone != null ? vmTaskTrainDone.getValue() : vmTaskTrainDoneGetValue);
            if ((dirtyFlags & 0xc080L) != 0) {
                if (vmTaskTrainDoneUnboxed) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                if (vmTaskTrainDoneUnboxed) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (vmTaskTrainDoneUnboxed) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // With progress 0, a finished task shows read_look_exam and an unfinished one shows
            // read_start_exam.
            if ((dirtyFlags & 0x4000000L) != 0) {
                taskStartText = tvTaskStart.getResources()
                        .getString(vmTaskTrainDoneUnboxed ? R.string.read_look_exam : R.string.read_start_exam);
            }
            else {
                taskStartText = null;
            }
            // With progress above 0, the tint is exam_active when done and color_review_learning
            // when not. For example, progress 3 and not done gives color_review_learning.
            if ((dirtyFlags & 0x20000L) != 0) {
                readBottomTint = vmTaskTrainDoneUnboxed
                        ? getColorFromResource(rlReadBottom, R.color.exam_active)
                        : getColorFromResource(rlReadBottom, R.color.color_review_learning);
            }
            else {
                readBottomTint = 0;
            }
        }
        else {
            taskStartText = null;
            readBottomTint = 0;
        }
        // The 0x10000000 branch reads the translate text, overwriting any value read under 0xd204
        // with the current one.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (vm != null) {
                vmQuestionTranslateText = vm.questionTranslateText;
            }
            updateLiveDataRegistration(9, vmQuestionTranslateText);
            if (vmQuestionTranslateText != null) {
                vmQuestionTranslateTextGetValue = vmQuestionTranslateText.getValue();
            }
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (vm != null) {
                vmQuestionShangxiText = vm.questionShangxiText;
            }
            updateLiveDataRegistration(12, vmQuestionShangxiText);
            if (vmQuestionShangxiText != null) {
                vmQuestionShangxiTextGetValue = vmQuestionShangxiText.getValue();
            }
        }
        // These overrides finish the combinations. Progress 0 gets the exam_active tint, keeping
        // the done-based text from above; progress above 0 gets read_continue_exam, keeping the
        // done-based tint. Outside this mask both values are reset, and nothing applies them.
        if ((dirtyFlags & 0xc0c0L) != 0) {
            if (!vmReadProgressGreaterThanZero) {
                readBottomTint = getColorFromResource(rlReadBottom, R.color.exam_active);
            }
            if (vmReadProgressGreaterThanZero) {
                taskStartText = tvTaskStart.getResources().getString(R.string.read_continue_exam);
            }
        }
        else {
            readBottomTint = 0;
            taskStartText = null;
        }
        if ((dirtyFlags & 0xc016L) != 0) {
            // Once training has started, the question check is forced false, so rlReadBottom can
            // only be displayed before training starts.
            if (!vmTrainingNotStarted) {
                hasTaskQuestions = false;
            }
            if ((dirtyFlags & 0xc016L) != 0) {
                // A true result sets 0x200000000, which asks for the check that shangxiShow equals
                // 0 below. Without questions, that check is skipped.
                if (hasTaskQuestions) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        else {
            hasTaskQuestions = false;
        }
        String questionText = null;
        // shangxiShow 1 selects the shangxi text. Any other value, including null, selects the
        // translate text.
        if ((dirtyFlags & 0xd204L) != 0) {
            questionText = vmQuestionShangxiShowIsOne ? vmQuestionShangxiTextGetValue : vmQuestionTranslateTextGetValue;
        }
        boolean vmQuestionShangxiShowIsZero = false;
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (vm != null) {
                vmQuestionShangxiShow = vm.questionShangxiShow;
            }
            updateLiveDataRegistration(2, vmQuestionShangxiShow);
            // A null LiveData or value unboxes to 0, so an unset shangxiShow counts as zero.
            vmQuestionShangxiShowIsZero = ViewDataBinding.safeUnbox(vmQuestionShangxiShow != null ? vmQuestionShangxiShow.getValue() : vmQuestionShangxiShowGetValue) == 0;
        }
        boolean readBottomVisible = false;
        if ((dirtyFlags & 0xc016L) != 0) {
            // Displayed only when training has not started, there is at least one question and
            // shangxiShow is 0. For example, two questions with shangxiShow 0 displays the view;
            // with shangxiShow 1 it does not.
            readBottomVisible = hasTaskQuestions ? vmQuestionShangxiShowIsZero : false;
        }
        // batch finished
        if ((dirtyFlags & 0xc800L) != 0) {
            // From here on, each view is written only when its own mask matched, so views whose
            // inputs did not change are left untouched.
            ViewVisibilityUtils.setVisible(this.flBigimageContent, vmBigImageShowGetValue);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPlayState, vmPlayingIcon);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmTaskTitleGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            ViewVisibilityUtils.setShown(this.mboundView10, vmQuestionShangxiShowGreaterThanZero);
            TextViewBindingAdapter.setText(this.mboundView11, questionTypeText);
        }
        if ((dirtyFlags & 0xd204L) != 0) {
            // The text goes through FontHelper rather than the plain setText adapter.
            FontHelper.setTextWithFont(this.mboundView12, questionText);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // A finished task shows both mboundView16 and the restart button; false or null hides
            // them.
            ViewVisibilityUtils.setVisible(this.mboundView16, vmTaskTrainDoneUnboxed);
            ViewVisibilityUtils.setVisible(this.tvTaskRestart, vmTaskTrainDoneUnboxed);
            this.tvTaskStart.setTextColor(taskStartTextColor);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            ViewVisibilityUtils.setVisible(this.mboundView2, vmListenTaskHasAudio);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            ViewVisibilityUtils.setVisible(this.mboundView6, vmLastTimeIsNull);
            TextViewBindingAdapter.setText(this.tvLastTime, vmLastTimeGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            ViewVisibilityUtils.setVisible(this.mboundView7, vmMiddleTaskTypeGetValue);
        }
        if ((dirtyFlags & 0xc016L) != 0) {
            ViewVisibilityUtils.setDisplayed(this.rlReadBottom, readBottomVisible);
        }
        if ((dirtyFlags & 0xc0c0L) != 0) {
            // setBackgroundTintList exists only from API 21, so older devices keep their existing
            // background tint.
            if (getBuildSdkInt() >= 21) {
                this.rlReadBottom.setBackgroundTintList(Converters.convertColorToColorStateList(readBottomTint));
            }
            TextViewBindingAdapter.setText(this.tvTaskStart, taskStartText);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            // A null playProgress sets the slider to 0.0.
            this.sliderListenPlay.setValue(vmPlayProgressGetValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // The shangxi tab is visible whenever any shangxi string is present, independent of
            // which text is currently shown in mboundView12.
            ViewVisibilityUtils.setVisible(this.tvTaskShangxi, vmQuestionShangxiTextNotNull);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            ViewVisibilityUtils.setVisible(this.tvTaskTranslate, vmQuestionTranslateTextNotNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
