/*
 * Connects a listen-training result screen to a ListenViewModel by copying eight of its LiveData
 * values into the included result-content binding. setVm, invalidateAll and onFieldChange each set
 * bits in mDirtyFlags while holding this object's lock, and then request a rebind. executeBindings
 * later takes those bits and clears them. For each field whose bit is set, it registers an
 * observer on that field's LiveData again, reads the current value and passes it to the matching
 * setter on the included binding. The included binding's state is tied into this one, so
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach it as well.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class ActivityListenTrainResultBindingImpl extends ActivityListenTrainResultBinding {

    /**
     * Declares one included layout: the view in slot 1 (the card) holds
     * layout_listen_result_content, and that layout's binding goes into slot 2 of the bindings
     * array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns each view id a fixed slot, 3 to 8, in the bindings array so the private constructor
     * can pick the views out by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine slots in total: the root layout at 0, the card at 1, the included binding at 2, and
        // the six views with ids at 3 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_listen_result_content"}, new int[]{2}, new int[]{R.layout.layout_listen_result_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_review_close, 3);
        sViewsWithIds.put(R.id.ll_bottom_btns, 4);
        sViewsWithIds.put(R.id.btn_result_share, 5);
        sViewsWithIds.put(R.id.btn_result_next, 6);
        sViewsWithIds.put(R.id.iv_left_close, 7);
        sViewsWithIds.put(R.id.iv_right_close, 8);
    }

    /**
     * Walks the inflated view tree once through mapBindings to fill the nine-slot array, then
     * passes that array to the private constructor.
     */
    public ActivityListenTrainResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityListenTrainResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot that the static tables gave that view. For example, slot 6
        // is btn_result_next and becomes the first button argument. The 9 passed to the base class
        // is the number of observed local fields, which matches ids 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (cn.telleto.android.digitize.databinding.LayoutListenResultContentBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
        );
        // Clears the tags on the root layout and the card, which mapBindings used to find these
        // two views.
        this.clReviewResultRoot.setTag(null);
        this.cvShareContent.setTag(null);
        // Registers the included binding as a child of this one, so that changes it reports reach
        // onFieldChange as local field 0.
        setContainedBinding(this.layoutResultContent);
        // Stores this binding on the root view so that the root view can later be used to look the
        // binding up.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass reads and pushes every
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        layoutResultContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutResultContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutResultContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 79: binding id of the "vm" variable
        if (BR.vm == variableId) {
            setVm((welderex.hub.ListenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable welderex.hub.ListenViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutResultContent((cn.telleto.android.digitize.databinding.LayoutListenResultContentBinding) object, fieldId);
            case 1:
                return onChangeVmTaskStars((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeVmReadDays((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeVmListenTimesUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeVmPercentage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeVmCorrect((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6:
                return onChangeVmListenTimes((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 7:
                return onChangeVmListenAllWords((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8:
                return onChangeVmHighLevelListen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Like each handler below, this sets its bit only when fieldId is BR._all and returns false
     * for any narrower property notice. Bit 0 is tested by no mask in executeBindings. Its only
     * effect is to keep mDirtyFlags non-zero until the next pass, and every pass ends by running
     * the included binding anyway.
     */
    private boolean onChangeLayoutResultContent(cn.telleto.android.digitize.databinding.LayoutListenResultContentBinding LayoutResultContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTaskStars(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTaskStars, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmReadDays(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmReadDays, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmListenTimesUnit(androidx.lifecycle.MutableLiveData<java.lang.String> VmListenTimesUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPercentage(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmPercentage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCorrect(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCorrect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmListenTimes(androidx.lifecycle.MutableLiveData<java.lang.Long> VmListenTimes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmListenAllWords(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmListenAllWords, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHighLevelListen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmHighLevelListen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and clears them in one locked step. A change that arrives during the
        // pass therefore sets new bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmListenTimesUnitGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmListenTimesUnit = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmPercentage = null;
        java.lang.Integer vmListenAllWordsGetValue = null;
        java.lang.Boolean vmHighLevelListenGetValue = null;
        java.lang.Integer vmTaskStarsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCorrect = null;
        welderex.hub.ListenViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmHighLevelListen = null;
        java.lang.Long vmListenTimesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmListenAllWords = null;
        java.lang.Integer vmPercentageGetValue = null;
        java.lang.Integer vmCorrectGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> vmListenTimes = null;
        java.lang.Integer vmReadDaysGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmTaskStars = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmReadDays = null;

        // 0x7fe covers bits 1 to 10. Each inner mask is 0x600 (model replaced, or everything
        // invalidated) plus one field bit. For example, 0x602 = 0x400 | 0x200 | 0x2, so taskStars
        // is read again when its own LiveData changed, when the model was swapped, or after
        // invalidateAll.
        if ((dirtyFlags & 0x7feL) != 0) {
            if ((dirtyFlags & 0x602L) != 0) {

                    // read vm.taskStars
                    if (vm != null) {
                        vmTaskStars = vm.getTaskStars();
                    }
                // Runs even when vm or the LiveData is null, so any observer on a previous model's
                // LiveData is dropped. Id 1 here matches case 1 in onFieldChange.
                updateLiveDataRegistration(1, vmTaskStars);


                    // When the LiveData or its value is null, the local value stays null and is
                    // passed to setStar unchanged.
                    if (vmTaskStars != null) {
                        // read vm.taskStars.getValue()
                        vmTaskStarsGetValue = vmTaskStars.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    // read vm.readDays
                    if (vm != null) {
                        vmReadDays = vm.getReadDays();
                    }
                updateLiveDataRegistration(2, vmReadDays);


                    if (vmReadDays != null) {
                        // read vm.readDays.getValue()
                        vmReadDaysGetValue = vmReadDays.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    // read vm.listenTimesUnit
                    if (vm != null) {
                        vmListenTimesUnit = vm.getListenTimesUnit();
                    }
                updateLiveDataRegistration(3, vmListenTimesUnit);


                    if (vmListenTimesUnit != null) {
                        // read vm.listenTimesUnit.getValue()
                        vmListenTimesUnitGetValue = vmListenTimesUnit.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    // read vm.percentage
                    if (vm != null) {
                        vmPercentage = vm.getPercentage();
                    }
                updateLiveDataRegistration(4, vmPercentage);


                    if (vmPercentage != null) {
                        // read vm.percentage.getValue()
                        vmPercentageGetValue = vmPercentage.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    // read vm.correct
                    if (vm != null) {
                        vmCorrect = vm.getCorrect();
                    }
                updateLiveDataRegistration(5, vmCorrect);


                    if (vmCorrect != null) {
                        // read vm.correct.getValue()
                        vmCorrectGetValue = vmCorrect.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    // read vm.listenTimes
                    if (vm != null) {
                        vmListenTimes = vm.getListenTimes();
                    }
                updateLiveDataRegistration(6, vmListenTimes);


                    if (vmListenTimes != null) {
                        // read vm.listenTimes.getValue()
                        vmListenTimesGetValue = vmListenTimes.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    // read vm.listenAllWords
                    if (vm != null) {
                        vmListenAllWords = vm.getListenAllWords();
                    }
                updateLiveDataRegistration(7, vmListenAllWords);


                    if (vmListenAllWords != null) {
                        // read vm.listenAllWords.getValue()
                        vmListenAllWordsGetValue = vmListenAllWords.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    // read vm.highLevelListen
                    if (vm != null) {
                        vmHighLevelListen = vm.getHighLevelListen();
                    }
                updateLiveDataRegistration(8, vmHighLevelListen);


                    if (vmHighLevelListen != null) {
                        // read vm.highLevelListen.getValue()
                        vmHighLevelListenGetValue = vmHighLevelListen.getValue();
                    }
            }
        }
        // Each setter is guarded by the same mask as the read above it. A field whose bit is clear
        // is neither read nor pushed, so the included binding keeps its previous value for that
        // field.
        if ((dirtyFlags & 0x680L) != 0) {
            this.layoutResultContent.setAllCount(vmListenAllWordsGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.layoutResultContent.setAllTimes(vmListenTimesGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.layoutResultContent.setAllTimesUnit(vmListenTimesUnitGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.layoutResultContent.setCorrect(vmCorrectGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.layoutResultContent.setDays(vmReadDaysGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.layoutResultContent.setHighlevel(vmHighLevelListenGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.layoutResultContent.setPercent(vmPercentageGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.layoutResultContent.setStar(vmTaskStarsGetValue);
        }
        // Runs the included binding's pending work straight away, in the same pass, so its views
        // show the values just set.
        executeBindingsOn(layoutResultContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutResultContent
        flag 1 (0x2L): vm.taskStars
        flag 2 (0x4L): vm.readDays
        flag 3 (0x8L): vm.listenTimesUnit
        flag 4 (0x10L): vm.percentage
        flag 5 (0x20L): vm.correct
        flag 6 (0x40L): vm.listenTimes
        flag 7 (0x80L): vm.listenAllWords
        flag 8 (0x100L): vm.highLevelListen
        flag 9 (0x200L): vm
        flag 10 (0x400L): null
    flag mapping end*/
}
