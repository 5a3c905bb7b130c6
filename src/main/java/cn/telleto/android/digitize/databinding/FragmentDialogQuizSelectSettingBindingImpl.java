/*
 * Keeps three check boxes in step with three Boolean LiveData of the quiz-select view model, one
 * for each of phases 3, 4 and 5, in both directions. Going out, executeBindings registers each
 * LiveData as local fields 0 to 2 and sets the box from its value. Coming back, each box's
 * listener writes its new state into the same LiveData. A LiveData change reaches onFieldChange,
 * which raises that field's bit so only its box is refreshed on the next pass; a new vm or a full
 * refresh redoes all three.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_dialog_quiz_select_setting: click, vm. Dirty bits: 0x1 click, 0x2 vm, 0x4 everything. */
public class FragmentDialogQuizSelectSettingBindingImpl extends FragmentDialogQuizSelectSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDialogQuizSelectSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all found by tag: the root and the three boxes. There is no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentDialogQuizSelectSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each phase LiveData.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        // Two-way: a tick goes back into the view model's phase flag.
        this.mboundView1.setOnCheckedChangeListener((v, checked) -> { if (mVm != null) mVm.getPhase3Enabled().setValue(checked); });
        this.mboundView2.setOnCheckedChangeListener((v, checked) -> { if (mVm != null) mVm.getPhase4Enabled().setValue(checked); });
        this.mboundView3.setOnCheckedChangeListener((v, checked) -> { if (mVm != null) mVm.getPhase5Enabled().setValue(checked); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.click == variableId) {
            // The casts throw ClassCastException if a value of another type is passed with these
            // ids.
            setClick((cn.telleto.android.digitize.module.exam.popup.ExamQuizSettingDialog.ClickHandler) variable);
        }
        else if (BR.vm == variableId) {
            setVm((welderex.hub.QuizSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable cn.telleto.android.digitize.module.exam.popup.ExamQuizSettingDialog.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setVm(@Nullable welderex.hub.QuizSelectViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 are dirty bits 0x100 and up.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // Only whole-value changes (BR._all) are counted. For example, field 1 gives 0x100 <<
            // 1 = 0x200.
            mDirtyFlags |= 0x100L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The vm is read once into a local, so all three blocks use the same vm even if setVm runs
        // during this pass.
        welderex.hub.QuizSelectViewModel vm = mVm;
        // Which of the exam phases 3, 4 and 5 are switched on.
        if ((dirtyFlags & 0x106L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> phase = vm != null ? vm.getPhase3Enabled() : null;
            // Registering the current LiveData, or null, moves the watch on field 0 to the vm now
            // set.
            updateLiveDataRegistration(0, phase);
            // safeUnbox turns a null value into false, so with no vm, no LiveData or an unset
            // value, the box shows unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, phase != null && androidx.databinding.ViewDataBinding.safeUnbox(phase.getValue()));
        }
        // 0x206 is the phase-4 bit 0x200 together with the vm and refresh bits.
        if ((dirtyFlags & 0x206L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> phase = vm != null ? vm.getPhase4Enabled() : null;
            updateLiveDataRegistration(1, phase);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, phase != null && androidx.databinding.ViewDataBinding.safeUnbox(phase.getValue()));
        }
        // 0x406 is the phase-5 bit 0x400 (0x100 << 2) together with the vm and refresh bits.
        if ((dirtyFlags & 0x406L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> phase = vm != null ? vm.getPhase5Enabled() : null;
            updateLiveDataRegistration(2, phase);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, phase != null && androidx.databinding.ViewDataBinding.safeUnbox(phase.getValue()));
        }
    }
}
