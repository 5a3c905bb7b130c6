/*
 * Keeps the views of a dictation play screen in step with a view model's LiveData values, two
 * RecyclerView adapters, a click handler and an input-method value held by the binding itself.
 * Setters and observed LiveData changes only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the views
 * whose inputs are marked. An integer screen state picks which of four content panels shows, and
 * the nullable identify value swaps the input tabs and keyboards for a tinted result area. Two tab
 * icons route clicks through _internalCallbackOnClick, which posts 0 or 1 to the input method and
 * so leads back into a rebind, while the included toolbar binding gets its config, lifecycle
 * owner, invalidation and pending checks passed on from here.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/**
 * Implements the forwarder's callback so the two tab icon listeners can reach
 * _internalCallbackOnClick with their source ids.
 */
public class ActivityCommonDictationPlayBdBindingImpl extends ActivityCommonDictationPlayBdBinding implements welderex.hub.ClickForwarder.Callback {

    /**
     * Describes the 35 binding slots mapBindings fills; slot 0 is the root layout, which holds one
     * include of the toolbar layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 18 through 34 so mapBindings can find views that carry an id but no
     * binding expression; slots 1 to 16 are located through layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // The include goes into slot 17, the same slot the constructor casts to
        // LayoutBindingToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_binding_toolbar"},
            new int[] {17},
            new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_binding_toolbar});
        // The slot numbers here must match the indices read from the bindings array in the private
        // constructor, or views would be cast to the wrong type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_word_count, 18);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_config, 19);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_config_tips, 20);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_play_sound, 21);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_students_identify_model, 22);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_next, 23);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_model_voice_tips, 24);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_model_voice_tips, 25);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_parents_play, 26);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.sv_exam_input_scroller, 27);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_screen_play_sound, 28);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fl_input_method, 29);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.hand_writing_view, 30);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_correct_icon, 31);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_correct_tips, 32);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_screen_identify_continue, 33);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.loadingViewStub, 34);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * mboundView10 above and this view are the two input tab icons: each gets a click listener and
     * a tint that turns red while its input method is chosen.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Shown while an identify result exists, that is while the identify value is non-null.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    /**
     * Its background tint shows the result colour: the correct colour when the identify value is
     * true, the wrong colour otherwise.
     */
    @NonNull
    private final android.view.View mboundView16;
    /**
     * Gets its font from the question word through FontHelper.applyFont whenever that LiveData or
     * the view model changes.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // The input method the tabs pick (0 keyboard, 1 handwriting): only this layout reads and sets it.
    private final androidx.lifecycle.MutableLiveData<java.lang.Integer> inputMethod = new androidx.lifecycle.MutableLiveData<>(0);
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Listeners are built once in the constructor and attached only on a full invalidate;
     * mCallback10 carries source id 1 (input method 0) and mCallback11 source id 2 (input method
     * 1).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks root and returns the 35-slot view array described by sIncludes and
     * sViewsWithIds, which the private constructor then unpacks.
     */
    public ActivityCommonDictationPlayBdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityCommonDictationPlayBdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 tells the base class how many observable slots this binding uses, matching local
        // field ids 0 to 6 in onFieldChange; the remaining arguments hand the views to the
        // superclass fields.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[29]
            , (com.welderex.ocr.widget.AppHandWritingBoardView) bindings[30]
            , (cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding) bindings[17]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (com.welderex.widget.AppAudioImageView) bindings[21]
            , (com.welderex.widget.AppAudioImageView) bindings[28]
            , (android.widget.FrameLayout) bindings[13]
            , (cn.telleto.android.digitize.widgets.DictTestKeyboard) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[34])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (cn.telleto.android.digitize.widgets.NoChildAutoScrollView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it; the
        // tags are not needed once the views are held in fields.
        this.clParentsContent.setTag(null);
        this.clPrepare.setTag(null);
        this.clScreenContent.setTag(null);
        this.clStudentsContent.setTag(null);
        // Registers the toolbar binding as a child of this one, so it is driven from this
        // binding's invalidate and rebind calls.
        setContainedBinding(this.includeToolbarLayout);
        this.keyboardExamHandwrite.setTag(null);
        this.keyboardExamInput.setTag(null);
        this.llInputMethodTab.setTag(null);
        // The loading stub may inflate later; linking it here lets its binding, once created, be
        // run at the end of executeBindings.
        this.loadingViewStub.setContainingBinding(this);
        // Views with bindings but no id are reachable only through their slot index, so they are
        // kept in private fields.
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rootView.setTag(null);
        this.rvCourse.setTag(null);
        this.rvExamInputList.setTag(null);
        this.tvCountdownTime.setTag(null);
        this.tvScreenCommit.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback11 = new welderex.hub.ClickForwarder(this, 2);
        mCallback10 = new welderex.hub.ClickForwarder(this, 1);
        // Replaces the all-ones start value with bit 11 alone, so the first executeBindings sets
        // listeners, visibilities and adapters from scratch.
        invalidateAll();
    }

    /**
     * Forces a full rebind: bit 11 (0x800) is in each mask that guards a group of view updates in
     * executeBindings, so every view is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping narrower bits because the full pass covers
                // them anyway.
                mDirtyFlags = 0x800L;
        }
        // The included toolbar keeps its own dirty flags, so it must be invalidated separately.
        includeToolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work pending if this binding has any dirty bit or the toolbar binding still has
     * unbound changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id to the typed setter; a value whose type does not match
     * the id throws ClassCastException at the cast, while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((welderex.hub.DictationViewModel) variable);
        }
        else if (BR.wordAdapter == variableId) {
            setWordAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.wordUnderlineAdapter == variableId) {
            setWordUnderlineAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity.ClickHandler) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout does not declare that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its own dirty bit (vm 0x80, wordAdapter 0x100,
     * wordUnderlineAdapter 0x200, click 0x400), notifies property observers and schedules a
     * rebind; views change only when executeBindings runs.
     */
    @Override
    public void setVm(@Nullable welderex.hub.DictationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80 is in every view-model mask (0x881, 0x882, 0x884, 0x890, 0x8a0, 0x8a2,
            // 0x8c0), so a new view model re-reads and re-registers all its LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setWordAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter WordAdapter) {
        this.mWordAdapter = WordAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.wordAdapter);
        super.requestRebind();
    }
    @Override
    public void setWordUnderlineAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter WordUnderlineAdapter) {
        this.mWordUnderlineAdapter = WordUnderlineAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.wordUnderlineAdapter);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity.ClickHandler Click) {
        // No mask tested in executeBindings contains 0x400; mClick is read only at click time in
        // _internalCallbackOnClick.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Called when an observed object changes; the local field id tells which one: 0 state, 1
     * identify, 2 question word, 3 toolbar binding, 4 countdown, 5 input method, 6 toolbar config.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmStateLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmCurrentWordIdentifyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmQuestionMainWord((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIncludeToolbarLayout((cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding) object, fieldId);
            case 4 :
                return onChangeVmCountdownTimeLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmInputMethod((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmHomeToolbarConfig((androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeVmStateLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmStateLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true so the base class
        // asks for a rebind; a single-property id is ignored. The handlers below follow the same
        // pattern with bits 0x2 to 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentWordIdentifyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCurrentWordIdentifyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQuestionMainWord(androidx.lifecycle.MutableLiveData<java.lang.String> VmQuestionMainWord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeToolbarLayout(cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding IncludeToolbarLayout, int fieldId) {
        // Bit 0x8 is in no mask tested by executeBindings; the toolbar's own views are refreshed
        // through executeBindingsOn at the end of each pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountdownTimeLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountdownTimeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInputMethod(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmInputMethod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHomeToolbarConfig(androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig> VmHomeToolbarConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to the toolbar binding so its LiveData is observed under the same
     * lifecycle; without an owner, data binding does not observe LiveData and changes will not
     * reach onFieldChange.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, then works only on the local copy, so
     * changes arriving mid-pass set fresh bits and request another rebind instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field simple declaration
        welderex.hub.DictationViewModel vm = mVm;
        // The view model and adapters are read once into locals, so the whole pass works from one
        // set of values even if a setter runs meanwhile.
        androidx.recyclerview.widget.RecyclerView.Adapter wordAdapter = mWordAdapter;
        androidx.recyclerview.widget.RecyclerView.Adapter wordUnderlineAdapter = mWordUnderlineAdapter;

        // These defaults apply when vm or a LiveData is null; safeUnbox later turns a null Integer
        // into 0 and a null Boolean into false.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmStateLiveData = null;
        java.lang.Integer vmStateLiveDataGet = null;
        int vmStateLiveDataValue = 0;
        boolean vmStateLiveDataValueInt103 = false;
        boolean vmStateLiveDataValueInt100 = false;
        boolean vmStateLiveDataValueInt102 = false;
        boolean vmStateLiveDataValueIntNot100 = false;
        boolean vmStateLiveDataValueInt101 = false;
        int vmStateLiveDataValueInt103ViewVISIBLEViewGONE = 0;
        int vmStateLiveDataValueInt100ViewVISIBLEViewGONE = 0;
        int vmStateLiveDataValueInt102ViewVISIBLEViewGONE = 0;
        int vmStateLiveDataValueIntNot100ViewVISIBLEViewGONE = 0;
        int vmStateLiveDataValueInt101ViewVISIBLEViewGONE = 0;

        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCurrentWordIdentifyState = null;
        java.lang.Boolean vmCurrentWordIdentifyStateGet = null;
        boolean vmCurrentWordIdentifyStateNotNull = false;
        boolean vmCurrentWordIdentifyStateNull = false;
        boolean vmCurrentWordIdentifyStateValue = false;
        int vmCurrentWordIdentifyStateNullViewVISIBLEViewGONE = 0;
        int vmCurrentWordIdentifyStateValueResultCorrectResultWrong = 0;

        androidx.lifecycle.MutableLiveData<java.lang.String> vmQuestionMainWord = null;
        java.lang.String vmQuestionMainWordGet = null;

        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountdownTimeLiveData = null;
        java.lang.String vmCountdownTimeLiveDataGet = null;

        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmInputMethod = null;
        java.lang.Integer vmInputMethodGet = null;
        int vmInputMethodValue = 0;
        boolean vmInputMethodValueIntNot0 = false;
        boolean vmInputMethodValueInt1 = false;
        boolean vmInputMethodValueInt0 = false;
        int vmInputMethodValueIntNot0MainRedFontColorHint = 0;
        int vmInputMethodValueInt0MainRedFontColorHint = 0;
        boolean vmInputMethodValueInt0VmCurrentWordIdentifyStateNull = false;
        boolean vmInputMethodValueInt1VmCurrentWordIdentifyStateNull = false;

        androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig> vmHomeToolbarConfig = null;
        cn.telleto.android.digitize.pojo.BaseToolbarConfig vmHomeToolbarConfigGet = null;

        // 0x8f7 joins every view-model-derived bit (LiveData bits 0, 1, 2, 4, 5, 6, vm bit 7,
        // invalidate bit 11); when none is set only adapter and listener updates can remain.
        if ((dirtyFlags & 0x8f7L) != 0) {
            if ((dirtyFlags & 0x881L) != 0) {
                    // With no view model the LiveData stays null, and registering null in slot 0
                    // drops the observer on any earlier LiveData.
                    if (vm != null) {
                        // read vm.stateLiveData
                        vmStateLiveData = vm.getStateLiveData();
                    }
                    updateLiveDataRegistration(0, vmStateLiveData);


                    if (vmStateLiveData != null) {
                        // read vm.stateLiveData.getValue()
                        vmStateLiveDataGet = vmStateLiveData.getValue();
                    }


                    // read safeUnbox(vm.stateLiveData.getValue())
                    vmStateLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(vmStateLiveDataGet);
                    // Example: state 101 gives Int101 and Not100 true, so the students panel and
                    // toolbar show while the prepare, parents and screen panels are gone; a null
                    // state unboxes to 0, hiding all four panels and showing the toolbar.
                    vmStateLiveDataValueInt103 = (vmStateLiveDataValue) == (103);
                    vmStateLiveDataValueInt100 = (vmStateLiveDataValue) == (100);
                    vmStateLiveDataValueInt102 = (vmStateLiveDataValue) == (102);
                    vmStateLiveDataValueIntNot100 = (vmStateLiveDataValue) != (100);
                    vmStateLiveDataValueInt101 = (vmStateLiveDataValue) == (101);
                // These branch bits go only into the local copy and record which side of each
                // comparison was taken.
                if((dirtyFlags & 0x881L) != 0) {
                    if(vmStateLiveDataValueInt103) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x881L) != 0) {
                    if(vmStateLiveDataValueInt100) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x881L) != 0) {
                    if(vmStateLiveDataValueInt102) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x881L) != 0) {
                    if(vmStateLiveDataValueIntNot100) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x881L) != 0) {
                    if(vmStateLiveDataValueInt101) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // Each comparison becomes VISIBLE or GONE, applied to the matching panel under
                    // the same 0x881 mask.
                    vmStateLiveDataValueInt103ViewVISIBLEViewGONE = ((vmStateLiveDataValueInt103) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    vmStateLiveDataValueInt100ViewVISIBLEViewGONE = ((vmStateLiveDataValueInt100) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    vmStateLiveDataValueInt102ViewVISIBLEViewGONE = ((vmStateLiveDataValueInt102) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    vmStateLiveDataValueIntNot100ViewVISIBLEViewGONE = ((vmStateLiveDataValueIntNot100) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    vmStateLiveDataValueInt101ViewVISIBLEViewGONE = ((vmStateLiveDataValueInt101) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Identify group: runs for a new vm, a full invalidate or a change reported in slot 1.
            if ((dirtyFlags & 0x882L) != 0) {
                    if (vm != null) {
                        // read vm.currentWordIdentifyState
                        // the view model posts the identify result (correct or not, null for a new word) here
                        vmCurrentWordIdentifyState = vm.isPlayingLiveData;
                    }
                    updateLiveDataRegistration(1, vmCurrentWordIdentifyState);


                    if (vmCurrentWordIdentifyState != null) {
                        // read vm.currentWordIdentifyState.getValue()
                        vmCurrentWordIdentifyStateGet = vmCurrentWordIdentifyState.getValue();
                    }


                    // A null value means no result yet: the tabs and the commit button show and
                    // the result frame hides; any non-null value, true or false, shows the result
                    // frame.
                    vmCurrentWordIdentifyStateNotNull = (vmCurrentWordIdentifyStateGet) != (null);
                    vmCurrentWordIdentifyStateNull = (vmCurrentWordIdentifyStateGet) == (null);
                    // read safeUnbox(vm.currentWordIdentifyState.getValue())
                    vmCurrentWordIdentifyStateValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentWordIdentifyStateGet);
                if((dirtyFlags & 0x882L) != 0) {
                    if(vmCurrentWordIdentifyStateNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x882L) != 0) {
                    if(vmCurrentWordIdentifyStateValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    vmCurrentWordIdentifyStateNullViewVISIBLEViewGONE = ((vmCurrentWordIdentifyStateNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Only true picks the correct colour; false and null both give the wrong
                    // colour, since safeUnbox maps null to false.
                    vmCurrentWordIdentifyStateValueResultCorrectResultWrong = ((vmCurrentWordIdentifyStateValue) ? (getColorFromResource(this.mboundView16, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.color.bg_dictation_result_correct)) : (getColorFromResource(this.mboundView16, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.color.bg_dictation_result_wrong)));
            }
            // Question word group (slot 2); its value is later handed to FontHelper.applyFont for
            // mboundView7.
            if ((dirtyFlags & 0x884L) != 0) {
                    if (vm != null) {
                        // read vm.questionMainWord: the part of speech the view model posts with each word
                        vmQuestionMainWord = vm.posLiveData;
                    }
                    updateLiveDataRegistration(2, vmQuestionMainWord);


                    if (vmQuestionMainWord != null) {
                        // read vm.questionMainWord.getValue()
                        vmQuestionMainWordGet = vmQuestionMainWord.getValue();
                    }
            }
            // Countdown group (slot 4); its string is set on tvCountdownTime unchanged, and null
            // passes through as well.
            if ((dirtyFlags & 0x890L) != 0) {
                    if (vm != null) {
                        // read vm.countdownTimeLiveData
                        vmCountdownTimeLiveData = vm.countdownText;
                    }
                    updateLiveDataRegistration(4, vmCountdownTimeLiveData);


                    if (vmCountdownTimeLiveData != null) {
                        // read vm.countdownTimeLiveData.getValue()
                        vmCountdownTimeLiveDataGet = vmCountdownTimeLiveData.getValue();
                    }
            }
            // Mask 0x8a2 also holds the identify bit 0x2 because keyboard visibility depends on
            // both values; the input method comes from this binding's own field, read only when vm
            // is non-null, so with no vm it unboxes to 0.
            if ((dirtyFlags & 0x8a2L) != 0) {
                    if (vm != null) {
                        // read vm.inputMethod
                        vmInputMethod = this.inputMethod;
                    }
                    // Slot 5 observes the binding's own LiveData, so a value posted by a tab click
                    // comes back through onFieldChange.
                    updateLiveDataRegistration(5, vmInputMethod);


                    if (vmInputMethod != null) {
                        // read vm.inputMethod.getValue()
                        vmInputMethodGet = vmInputMethod.getValue();
                    }


                    // read safeUnbox(vm.inputMethod.getValue())
                    vmInputMethodValue = androidx.databinding.ViewDataBinding.safeUnbox(vmInputMethodGet);
                // Tint work runs only under 0x8a0, which lacks the identify bit, since an identify
                // change alone does not alter which tab is highlighted.
                if((dirtyFlags & 0x8a0L) != 0) {
                        vmInputMethodValueIntNot0 = (vmInputMethodValue) != (0);
                    if((dirtyFlags & 0x8a0L) != 0) {
                        if(vmInputMethodValueIntNot0) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                        // Example: input method 1 makes Not0 true, so mboundView11 turns main_red
                        // while mboundView10 gets the hint colour; input 0 reverses them.
                        vmInputMethodValueIntNot0MainRedFontColorHint = ((vmInputMethodValueIntNot0) ? (getColorFromResource(this.mboundView11, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.color.main_red)) : (getColorFromResource(this.mboundView11, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.color.font_color_hint)));
                }
                    // A value other than 0 or 1 makes both flags false, which later hides both
                    // keyboards.
                    vmInputMethodValueInt1 = (vmInputMethodValue) == (1);
                    vmInputMethodValueInt0 = (vmInputMethodValue) == (0);
                // Bit 0x200000000 (method is 1) and bit 0x2000 (method is 0) are read again after
                // this group to decide whether the identify value must be fetched.
                if((dirtyFlags & 0x8a2L) != 0) {
                    if(vmInputMethodValueInt1) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x8a2L) != 0) {
                    if(vmInputMethodValueInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x8a0L) != 0) {
                    if(vmInputMethodValueInt0) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x8a0L) != 0) {
                        vmInputMethodValueInt0MainRedFontColorHint = ((vmInputMethodValueInt0) ? (getColorFromResource(this.mboundView10, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.color.main_red)) : (getColorFromResource(this.mboundView10, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.color.font_color_hint)));
                }
            }

            // Toolbar config group (slot 6); its value goes to the included binding's setConfig,
            // null included.
            if ((dirtyFlags & 0x8c0L) != 0) {
                    if (vm != null) {
                        // read vm.homeToolbarConfig
                        vmHomeToolbarConfig = vm.toolbarConfigLiveData;
                    }
                    updateLiveDataRegistration(6, vmHomeToolbarConfig);


                    if (vmHomeToolbarConfig != null) {
                        // read vm.homeToolbarConfig.getValue()
                        vmHomeToolbarConfigGet = vmHomeToolbarConfig.getValue();
                    }
            }
        }
        // the input method is 0 or 1, so the null check of vm.currentWordIdentifyState is needed
        if ((dirtyFlags & 0x200002000L) != 0) {

                // Reached when the input method is 0 or 1, possibly with the identify group above
                // skipped (only bit 0x20 dirty), so the identify LiveData is read and registered
                // here to supply the null test the keyboard choice needs.
                if (vm != null) {
                    // read vm.currentWordIdentifyState
                    // the view model posts the identify result (correct or not, null for a new word) here
                        vmCurrentWordIdentifyState = vm.isPlayingLiveData;
                }
                updateLiveDataRegistration(1, vmCurrentWordIdentifyState);


                if (vmCurrentWordIdentifyState != null) {
                    // read vm.currentWordIdentifyState.getValue()
                    vmCurrentWordIdentifyStateGet = vmCurrentWordIdentifyState.getValue();
                }


                vmCurrentWordIdentifyStateNull = (vmCurrentWordIdentifyStateGet) == (null);
            // Branch bits are set only when the identify group's own mask is dirty, as in the
            // group above.
            if((dirtyFlags & 0x882L) != 0) {
                if(vmCurrentWordIdentifyStateNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }

        // Example: input method 0 with no identify result shows keyboardExamInput and hides
        // keyboardExamHandwrite; method 1 with no result shows only the handwriting board; once a
        // result arrives both hide.
        if ((dirtyFlags & 0x8a2L) != 0) {

                // read vm.inputMethod == 0 ? vm.currentWordIdentifyState.getValue() == null : false
                vmInputMethodValueInt0VmCurrentWordIdentifyStateNull = ((vmInputMethodValueInt0) ? (vmCurrentWordIdentifyStateNull) : (false));
                // read vm.inputMethod == 1 ? vm.currentWordIdentifyState.getValue() == null : false
                vmInputMethodValueInt1VmCurrentWordIdentifyStateNull = ((vmInputMethodValueInt1) ? (vmCurrentWordIdentifyStateNull) : (false));
        }
        // Applies the state-driven visibilities; the toolbar root hides only in the prepare state
        // 100.
        if ((dirtyFlags & 0x881L) != 0) {

            this.clParentsContent.setVisibility(vmStateLiveDataValueInt102ViewVISIBLEViewGONE);
            this.clPrepare.setVisibility(vmStateLiveDataValueInt100ViewVISIBLEViewGONE);
            this.clScreenContent.setVisibility(vmStateLiveDataValueInt103ViewVISIBLEViewGONE);
            this.clStudentsContent.setVisibility(vmStateLiveDataValueInt101ViewVISIBLEViewGONE);
            this.includeToolbarLayout.getRoot().setVisibility(vmStateLiveDataValueIntNot100ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8c0L) != 0) {

            this.includeToolbarLayout.setConfig(vmHomeToolbarConfigGet);
        }
        if ((dirtyFlags & 0x8a2L) != 0) {

            // Both flags come from the ternaries just computed, so at most one keyboard is set
            // visible at a time.
            welderex.hub.ViewVisibilityUtils.setVisible(this.keyboardExamHandwrite, vmInputMethodValueInt1VmCurrentWordIdentifyStateNull);
            welderex.hub.ViewVisibilityUtils.setVisible(this.keyboardExamInput, vmInputMethodValueInt0VmCurrentWordIdentifyStateNull);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            // The tabs and the commit button use the null test while mboundView15 uses its
            // opposite, so the two sides swap as the identify value appears or clears.
            welderex.hub.ViewVisibilityUtils.setVisible(this.llInputMethodTab, vmCurrentWordIdentifyStateNull);
            welderex.hub.ViewVisibilityUtils.setVisible(this.mboundView15, vmCurrentWordIdentifyStateNotNull);
            this.tvScreenCommit.setVisibility(vmCurrentWordIdentifyStateNullViewVISIBLEViewGONE);
            // Tint lists need API 21; on older devices this binding leaves the result background
            // untouched.
            if (getBuildSdkInt() >= 21) {
                this.mboundView16.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(vmCurrentWordIdentifyStateValueResultCorrectResultWrong));
            }
        }
        // Listeners are attached only on a full invalidate, since the same two listener objects
        // are used for the binding's whole life.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView10.setOnClickListener(mCallback10);
            this.mboundView11.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {
            if (getBuildSdkInt() >= 21) {
                // Same API 21 rule for the tab icon tints; colours were resolved above only when
                // mask 0x8a0 was dirty.
                this.mboundView10.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(vmInputMethodValueInt0MainRedFontColorHint));
                this.mboundView11.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(vmInputMethodValueIntNot0MainRedFontColorHint));
            }
        }
        if ((dirtyFlags & 0x884L) != 0) {

            welderex.hub.FontHelper.applyFont(this.mboundView7, vmQuestionMainWordGet);
        }
        // Adapter updates depend only on their own bit or a full invalidate, not on the view
        // model.
        if ((dirtyFlags & 0x900L) != 0) {

            welderex.hub.DataBindingAdapters.setRecyclerAdapter(this.rvCourse, wordAdapter);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            welderex.hub.DataBindingAdapters.setRecyclerAdapter(this.rvExamInputList, wordUnderlineAdapter);
        }
        if ((dirtyFlags & 0x890L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountdownTime, vmCountdownTimeLiveDataGet);
        }
        // The toolbar binding runs its own pending bindings each pass; the loading stub's binding
        // exists only after the stub inflates, hence the null check.
        executeBindingsOn(includeToolbarLayout);
        if (this.loadingViewStub.getBinding() != null) {
            executeBindingsOn(this.loadingViewStub.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity.ClickHandler click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click.activity.vm.inputMethod
        androidx.lifecycle.MutableLiveData<java.lang.Integer> clickActivityVmInputMethod = null;
        // click.activity.vm
        welderex.hub.DictationViewModel clickActivityVm = null;
        // click.activity
        cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity clickActivity = null;



        // Source id 1 comes from mCallback10 and 2 from mCallback11; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // Without a click handler the tab click is ignored, even though the update itself
                // goes to this binding's input method.
                if (clickJavaLangObjectNull) {




                    // click.activity


                    // click.activity.vm


                    // click.activity.vm.inputMethod
                    clickActivityVmInputMethod = this.inputMethod;


                    // postValue delivers the value on the main thread later, so the keyboard
                    // switch and tint change appear in the rebind that follows delivery, not
                    // within this call.
                    clickActivityVmInputMethod.postValue(0);
                }
                break;
            }
            case 2: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // click.activity


                    // click.activity.vm


                    // click.activity.vm.inputMethod
                    clickActivityVmInputMethod = this.inputMethod;


                    // Picks input method 1, which shows the handwriting board while no identify
                    // result exists.
                    clickActivityVmInputMethod.postValue(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.stateLiveData
        flag 1 (0x2L): vm.currentWordIdentifyState
        flag 2 (0x4L): vm.questionMainWord
        flag 3 (0x8L): includeToolbarLayout
        flag 4 (0x10L): vm.countdownTimeLiveData
        flag 5 (0x20L): vm.inputMethod
        flag 6 (0x40L): vm.homeToolbarConfig
        flag 7 (0x80L): vm
        flag 8 (0x100L): wordAdapter
        flag 9 (0x200L): wordUnderlineAdapter
        flag 10 (0x400L): click
        flag 11 (0x800L): invalidate all
    flag mapping end*/
}
