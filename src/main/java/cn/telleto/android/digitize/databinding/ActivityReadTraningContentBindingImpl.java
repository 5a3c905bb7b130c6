/*
 * Concrete binding for activity_read_traning_content that shows one value: the progress LiveData
 * of the vm variable, written as text into the TextView in slot 5, which has no id. setVm stores
 * the model and raises 0x1, and a change in the observed LiveData comes in through onFieldChange
 * as 0x100. executeBindings snapshots and clears the flags. If vm, everything or the LiveData bit
 * is dirty, it re-registers the observer on vm.getProgressData() and sets the text from the
 * current value.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds activity_read_traning_content: vm. Dirty bits: 0x1 vm, 0x2 everything. */
public class ActivityReadTraningContentBindingImpl extends ActivityReadTraningContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are found by id, while slot 0 is the root and slot 5 is reached through its
        // binding tag.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fl_web_content, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_read_back, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rl_read_bottom, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_task_restart, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * The flags start with all bits set until the constructor's invalidateAll replaces them with
     * 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityReadTraningContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityReadTraningContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the progress LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        if (BR.vm == variableId) {
            setVm((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable java.lang.Object Vm) {
        // The field is written before the flag is raised, so a rebind that sees the flag also sees
        // the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are dirty bits 0x100 and up.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 0) {
            // Changes to individual properties are ignored; only a change of the whole value
            // (BR._all) counts.
            return false;
        }
        synchronized(this) {
            // Shifting by the slot index maps slot 0 to 0x100, the bit that executeBindings checks
            // alongside 0x1 and 0x2.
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

        // A non-null vm of another class throws a ClassCastException here, before any flag is
        // checked, while a null vm is allowed.
        cn.telleto.android.digitize.module.reader.vm.ReadTrainingViewModel vm = (cn.telleto.android.digitize.module.reader.vm.ReadTrainingViewModel) mVm;
        // The title of the book being read.
        if ((dirtyFlags & 0x103L) != 0) {
            // The mask 0x103 covers vm (0x1), everything (0x2) and the LiveData (0x100). For
            // example, a progress update gives 0x100 & 0x103 = 0x100, so the text is refreshed,
            // and a null vm yields a null LiveData, which clears the observer.
            androidx.lifecycle.MutableLiveData<java.lang.Object> progressData = vm != null ? vm.getProgressData() : null;
            updateLiveDataRegistration(0, progressData);
            java.lang.Object progress = progressData != null ? progressData.getValue() : null;
            // toString() decides the text that is shown, and a null value clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, progress != null ? progress.toString() : null);
        }
    }
}
