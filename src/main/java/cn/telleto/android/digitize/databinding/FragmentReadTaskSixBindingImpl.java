/*
 * Keeps two views of fragment_read_task_six in step with a view model: the task number text and
 * the current question's content. Setting vm marks a dirty bit and requests a rebind.
 * executeBindings then takes the accumulated bits, re-registers the model's task and question
 * LiveData in local slots 0 and 1, and rewrites the matching views. A later change to either
 * LiveData returns through onFieldChange as bit 0x100 or 0x200, so only the affected view is
 * refreshed. The setters and executeBindings share mDirtyFlags and guard it with the instance
 * lock.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_read_task_six: vm, click. Dirty bits: 0x1 vm, 0x2 click, 0x4 everything. */
public class FragmentReadTaskSixBindingImpl extends FragmentReadTaskSixBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array that mapBindings builds. Index 0 is
        // the root, which is located without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_question_img_1, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_task_number, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_task_question, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor, so the first
     * pass runs on bit 0x4 alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentReadTaskSixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of binding slots: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentReadTaskSixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, one for the task LiveData and one for the
        // question LiveData.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass visits both views even before a model is set,
        // passing null text to each.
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
            // Any set bit counts as pending, including a LiveData bit added by onFieldChange.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id other than vm or click returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskSixFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in both masks in executeBindings, so a new model refreshes both views and
            // moves both LiveData registrations.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClick(@Nullable cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskSixFragment.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 1 are dirty bits 0x100 and up.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            // Only whole-object notifications (fieldId BR._all) are accepted. For example, slot 1,
            // the question, gives 0x100L << 1 = 0x200.
            mDirtyFlags |= 0x100L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means that a setter running during
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel vm = mVm;
        // The task's name, and the current question's text.
        if ((dirtyFlags & 0x105L) != 0) {
            // The mask 0x105 is 0x100 (task changed), 0x4 (everything) and 0x1 (vm). With no
            // model, the chain yields null and null is passed as the text.
            androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask> taskInfo = vm != null ? vm.task : null;
            // Registering slot 0 again replaces the earlier observer, and registering null drops
            // it, so a replaced model's LiveData no longer triggers rebinds.
            updateLiveDataRegistration(0, taskInfo);
            cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask task = taskInfo != null ? taskInfo.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskNumber, task != null ? task.getTask() : null);
        }
        // The mask 0x205 is the same test for the question slot: bit 0x200, or a new model, or a
        // full invalidate.
        if ((dirtyFlags & 0x205L) != 0) {
            androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion> currentQuestion = vm != null ? vm.question : null;
            updateLiveDataRegistration(1, currentQuestion);
            cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion question = currentQuestion != null ? currentQuestion.getValue() : null;
            welderex.hub.FontHelper.setFontPath(this.tvTaskQuestion, question != null ? question.getShowingContent() : null);
        }
    }
}
