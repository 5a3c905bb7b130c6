/*
 * Drives fragment_read_task_two from a view model, an adapter and a click handler. The setters
 * mark dirty bits and request a rebind. executeBindings first collects the task and question from
 * the model's LiveData, then writes the number, title and content texts, installs the adapter and,
 * for an InputAdapter, rebuilds its list with one entry per answer blank. LiveData changes return
 * through onFieldChange as bits 0x100 (task) and 0x200 (question), so only the steps whose masks
 * hold those bits run again. The submit button's listener is attached once and always calls the
 * current click handler.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_read_task_two: vm, adapter, click. Dirty bits: 0x1 vm, 0x2 adapter, 0x4 click, 0x8 everything. */
public class FragmentReadTaskTwoBindingImpl extends FragmentReadTaskTwoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 7 come from view ids. Index 0, the root, and index 8, the submit button,
        // are located without entries here.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_question_img_1, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_question_img2, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_task_answer, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_task_content, 4);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_task_number, 5);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_task_tip, 6);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_task_title, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView8;
    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor, so the first
     * pass runs on bit 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentReadTaskTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of binding slots: the root, seven views with ids and the submit
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentReadTaskTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, one for the task LiveData and one for the
        // question LiveData.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The listener reads mClick when the button is clicked, so a later setClick needs no new
        // listener, and a click while no handler is set does nothing.
        this.mboundView8 = (com.google.android.material.button.MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        // Submitting checks the typed answers and shows the result.
        this.mboundView8.setOnClickListener(v -> { if (mClick != null) mClick.showResultDialog(); });
        setRootTag(root);
        // Marks everything dirty so the first pass visits every step, writing null texts before a
        // model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // An id other than vm, adapter or click returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskTwoClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 appears in the masks 0x109, 0x20b and 0x209, so a new model refreshes all
            // texts, both registrations and the answer list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is in 0xa and 0x20b, so a new adapter is installed and then refilled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setClick(@Nullable cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskTwoClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings contains 0x4, because the button listener reads mClick
            // directly.
            mDirtyFlags |= 0x4L;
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
            // Only whole-object notifications (fieldId BR._all) are accepted. For example, slot 0,
            // the task, gives 0x100L << 0 = 0x100.
            mDirtyFlags |= 0x100L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps any bit set during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask task = null;
        cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion question = null;
        // The mask 0x109 is 0x100 (task changed), 0x8 (everything) and 0x1 (vm).
        if ((dirtyFlags & 0x109L) != 0) {
            androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask> taskInfo = vm != null ? vm.task : null;
            updateLiveDataRegistration(0, taskInfo);
            task = taskInfo != null ? taskInfo.getValue() : null;
        }
        // The mask 0x20b includes the adapter bit 0x2 so that a new adapter alone still loads
        // question. Without it, question would stay null and the fill step would leave the list
        // empty.
        if ((dirtyFlags & 0x20bL) != 0) {
            androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion> currentQuestion = vm != null ? vm.question : null;
            updateLiveDataRegistration(1, currentQuestion);
            question = currentQuestion != null ? currentQuestion.getValue() : null;
        }

        // Number and title both come from the same task value, so they are rewritten together.
        if ((dirtyFlags & 0x109L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskNumber, task != null ? task.getTask() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskTitle, task != null ? task.getDescribe() : null);
        }
        // The mask 0x209 leaves out 0x2, so swapping the adapter does not rewrite the content
        // text.
        if ((dirtyFlags & 0x209L) != 0) {
            welderex.hub.FontHelper.setFontPath(this.tvTaskContent, question != null ? question.getShowingContent() : null);
        }

        // The adapter is set before its fields; the answer fields follow the question, one per blank.
        if ((dirtyFlags & 0xaL) != 0) {
            // The mask 0xa is 0x8 (everything) or 0x2 (adapter).
            welderex.hub.DataBindingAdapters.setRecyclerAdapter(this.rvTaskAnswer, adapter);
        }
        // Only an InputAdapter with a model gets its list rebuilt. Any other adapter is installed
        // but its data is left alone.
        if ((dirtyFlags & 0x20bL) != 0 && adapter instanceof welderex.hub.InputAdapter && vm != null) {
            java.util.List<String> fields = ((welderex.hub.InputAdapter) adapter).mget();
            // The list returned by mget() is cleared in place and then refilled. For example, if
            // countAnswerBlanks() returns 3, it holds "1", "2", "3", and a count of 0 or a null
            // question leaves it empty.
            fields.clear();
            if (question != null) {
                for (int i = 1, n = vm.countAnswerBlanks(); i <= n; i++) {
                    fields.add(String.valueOf(i));
                }
            }
            // The adapter is notified even when the list ends up empty, so rows from an earlier
            // question are removed.
            adapter.notifyDataSetChanged();
        }
    }
}
