/*
 * Fills the task-two result dialog from four plain variables: the count of right answers, the
 * count of wrong answers, the star count and the answer text. Each setter sets its own dirty bit
 * and requests a rebind. executeBindings casts all four and updates only the views whose masks
 * match the pending bits. There are no observable fields, so onFieldChange never adds bits and
 * every update starts from a setter or invalidateAll.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_read_task_two_result_dialog: answer, right, stars, wrong. Dirty bits: 0x1 answer, 0x2 right, 0x4 stars, 0x8 wrong, 0x10 everything. */
public class FragmentReadTaskTwoResultDialogBindingImpl extends FragmentReadTaskTwoResultDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the button has an id. Indices 2 to 5 are located without entries here, and index 0
        // is the root.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_result_continue, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor, so the first
     * pass runs on bit 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentReadTaskTwoResultDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of binding slots: the root, the button and four views with no id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentReadTaskTwoResultDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of local observable slots, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass formats the texts and sets visibility even
        // before any value is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
        // An id other than answer, right, stars or wrong returns false and changes nothing.
        if (BR.answer == variableId) {
            setAnswer((java.lang.Object) variable);
        }
        else if (BR.right == variableId) {
            setRight((java.lang.Object) variable);
        }
        else if (BR.stars == variableId) {
            setStars((java.lang.Object) variable);
        }
        else if (BR.wrong == variableId) {
            setWrong((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAnswer(@Nullable java.lang.Object Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.answer);
        super.requestRebind();
    }

    public void setRight(@Nullable java.lang.Object Right) {
        this.mRight = Right;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.right);
        super.requestRebind();
    }

    public void setStars(@Nullable java.lang.Object Stars) {
        this.mStars = Stars;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.stars);
        super.requestRebind();
    }

    public void setWrong(@Nullable java.lang.Object Wrong) {
        this.mWrong = Wrong;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.wrong);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this has nothing to mark, and returning false requests
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under the lock keeps bits set during this pass for
            // the next one.
            mDirtyFlags = 0;
        }

        // All four casts run on every pass, whatever bits are set, so a value of the wrong type
        // throws ClassCastException here.
        java.lang.Integer right = (java.lang.Integer) mRight;
        java.lang.Integer wrong = (java.lang.Integer) mWrong;
        java.lang.Integer stars = (java.lang.Integer) mStars;
        java.lang.String answer = (java.lang.String) mAnswer;
        if ((dirtyFlags & 0x12L) != 0) {
            // The mask 0x12 is 0x10 (everything) or 0x2 (right). safeUnbox turns null into 0, so a
            // null or zero right passes false, and right = 2 passes true.
            welderex.hub.ViewVisibilityUtils.setVisible(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(right) > 0);
        }
        // The hint takes both right and wrong, so either bit rebuilds it.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3.getResources().getString(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.string.task_two_result_hint, right, wrong));
        }
        // The mask 0x14 is 0x10 (everything) or 0x4 (stars), and the boxed star count is passed as
        // the format argument.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4.getResources().getString(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.string.read_star_format, stars));
        }
        // The mask 0x11 is 0x10 (everything) or 0x1 (answer).
        if ((dirtyFlags & 0x11L) != 0) {
            welderex.hub.FontHelper.setTextWithFont(this.mboundView5, answer);
        }
    }
}
