/*
 * Keeps the answer dialog's views in step with its inputs: an answer string shown in the content
 * text and a LiveData holding the reader's right-or-wrong mark. Each setter records a dirty bit
 * and asks for a rebind. executeBindings later takes and clears the bits under the lock, then
 * refreshes only the views whose inputs changed. The two check views write back into the same
 * LiveData. Its change sets bit 0x100 through onFieldChange, so one tap both moves the selection
 * and closes the enclosing dialog.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_task_five_show_answer: answer, click, resultCheck. Dirty bits: 0x1 answer, 0x2 click, 0x4 resultCheck, 0x8 everything. */
public class FragmentTaskFiveShowAnswerBindingImpl extends FragmentTaskFiveShowAnswerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root. Ids map the image to slot 1 and the content text to slot 2; slots 3
        // and 4 hold the two check views, which have no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_answer_image, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_answer_content, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x8 before the first
     * bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTaskFiveShowAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the image, the content text and the two check views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentTaskFiveShowAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; slot 0 observes the resultCheck LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding marker tag is cleared once the view is mapped, which leaves the tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The reader's own check: right posts 1 and wrong 0 into resultCheck, and the dialog closes.
        this.mboundView3.setOnClickListener(v -> onCheck(v, 1));
        this.mboundView4.setOnClickListener(v -> onCheck(v, 0));
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills both the text and the
        // selection.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Any pending bits are replaced by the single everything bit,
            // which each mask in executeBindings includes.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the 0x100 LiveData bit, still awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids this layout does not declare return false, so callers can tell an unknown variable
        // from one that was set.
        boolean variableSet = true;
        if (BR.answer == variableId) {
            setAnswer((java.lang.String) variable);
        }
        else if (BR.click == variableId) {
            setClick((cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskFIveAnswerDialog.ClickHandler) variable);
        }
        else if (BR.resultCheck == variableId) {
            setResultCheck((androidx.lifecycle.MutableLiveData<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAnswer(@Nullable java.lang.String Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            // ORs the bit so that earlier pending changes survive until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.answer);
        super.requestRebind();
    }

    public void setClick(@Nullable cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskFIveAnswerDialog.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Replacing the LiveData sets 0x4; executeBindings then moves the slot-0 observer from the old
     * LiveData to the new one.
     */
    public void setResultCheck(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Integer> ResultCheck) {
        this.mResultCheck = ResultCheck;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resultCheck);
        super.requestRebind();
    }

    /**
     * Writes the mark before dismissing so the value is in the LiveData by the time the dialog
     * closes; with no LiveData set, only the dismissal happens. Example: a tap on mboundView4
     * calls onCheck(v, 0), the value becomes 0, the observer sets 0x100, and the next bind selects
     * mboundView4 and clears mboundView3.
     */
    private void onCheck(View view, int check) {
        if (mResultCheck != null) {
            mResultCheck.setValue(check);
        }
        // Looks up the fragment whose view holds the clicked view; a fragment that is not a
        // DialogFragment is left open.
        androidx.fragment.app.Fragment dialog = androidx.fragment.app.FragmentManager.findFragment(view);
        if (dialog instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) dialog).dismiss();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are dirty bits 0x100 and up.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 0) {
            // Other field ids and other slots cause no rebind.
            return false;
        }
        synchronized(this) {
            // For slot 0 this sets 0x100, the bit that executeBindings checks in its 0x10c mask.
            mDirtyFlags |= 0x100L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running meanwhile sets fresh bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once, so the registration and the value read both come from the same LiveData.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> resultCheck = mResultCheck;
        // 0x9 is answer (0x1) or everything (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnswerContent, mAnswer);
        }
        // The chosen check shows selected.
        if ((dirtyFlags & 0x10cL) != 0) {
            // 0x10c covers a changed value (0x100), a new LiveData (0x4) or everything (0x8).
            // Registration points the slot-0 observer at this LiveData, or drops it when the
            // LiveData is null.
            updateLiveDataRegistration(0, resultCheck);
            // A missing LiveData or value gives -1, which selects neither view. A value of 1
            // selects mboundView3 only; 0 selects mboundView4 only.
            int check = resultCheck != null && resultCheck.getValue() != null ? androidx.databinding.ViewDataBinding.safeUnbox(resultCheck.getValue()) : -1;
            this.mboundView3.setSelected(check == 1);
            this.mboundView4.setSelected(check == 0);
        }
    }
}
