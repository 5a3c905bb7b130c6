/*
 * Binds two text views to a reading-task view model: the first shows the current task's name, and
 * the second shows the current question's content through FontHelper.setFontPath. The model's task
 * and question LiveData are registered as local fields 0 and 1. A change in either one sets dirty
 * bit 0x100 or 0x200 and reruns only the matching block. Setters, invalidateAll and LiveData
 * changes only set bits and request a rebind; executeBindings reads and clears the bits under the
 * lock, then updates the views outside it.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_read_task_five: variables vm and click (neither read by the layout). Dirty bits: 0x1 everything. */
public class FragmentReadTaskFiveBindingImpl extends FragmentReadTaskFiveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, the three views are found only through their binding tags and placed
        // in slots 0 to 2.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * All bits start set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentReadTaskFiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentReadTaskFiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches the task LiveData and slot 1 the question LiveData, and
        // both are registered in executeBindings.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Unknown ids fall through to false, so the caller can tell this layout has no such
        // variable.
        if (BR.vm == variableId) {
            setVm((java.lang.Object) variable);
        }
        else if (BR.click == variableId) {
            setClick((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x1, the same bit invalidateAll uses, so a new model refreshes both text views and
     * re-registers both LiveData sources.
     */
    public void setVm(@Nullable java.lang.Object Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * click shares bit 0x1 with vm, so setting it reruns both blocks in executeBindings.
     */
    public void setClick(@Nullable java.lang.Object Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 1 are dirty bits 0x100 and up.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
            // Changes reported with a specific property id, or from an unknown slot, are ignored
            // and return false, so no rebind is scheduled.
            return false;
        }
        synchronized(this) {
            // Slot 0 sets 0x100 and slot 1 sets 0x200. For example, a change in the question
            // LiveData gives 0x100 << 1 = 0x200.
            mDirtyFlags |= 0x100L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a flag set while the views are
            // updating survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Precondition: mVm must be null or a ReadingTaskViewModel. setVm takes any Object, and
        // this cast throws a ClassCastException for any other type.
        welderex.hub.ReadingTaskViewModel vm = (welderex.hub.ReadingTaskViewModel) mVm;
        // The task's name, and the current question's text.
        if ((dirtyFlags & 0x101L) != 0) {
            // Mask 0x101 matches a change in slot 0 or a vm change. When vm is null, taskInfo is
            // null and the text is cleared.
            androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask> taskInfo = vm != null ? vm.getTaskLiveData() : null;
            // Registering on each pass moves the observer to the current model's LiveData, and
            // drops it when vm changes or becomes null.
            updateLiveDataRegistration(0, taskInfo);
            cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask task = taskInfo != null ? taskInfo.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, task != null ? task.getTask() : null);
        }
        // Mask 0x201 matches a change in the question LiveData in slot 1 or a vm change.
        if ((dirtyFlags & 0x201L) != 0) {
            androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion> currentQuestion = vm != null ? vm.getQuestionLiveData() : null;
            updateLiveDataRegistration(1, currentQuestion);
            cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion question = currentQuestion != null ? currentQuestion.getValue() : null;
            welderex.hub.FontHelper.setFontPath(this.mboundView2, question != null ? question.getShowingContent() : null);
        }
    }
}
