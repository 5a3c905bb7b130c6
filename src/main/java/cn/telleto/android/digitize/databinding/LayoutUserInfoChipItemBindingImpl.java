/*
 * Puts the chip's checked state and label on its single CheckedTextView. setChecked and setText
 * each store their value, mark their own dirty bit, notify listeners of that property and ask for
 * a rebind. executeBindings takes the bits under the lock and updates only what changed, unboxing
 * checked as a Boolean and handing text to TextViewBindingAdapter as a CharSequence.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds layout_user_info_chip_item: the chip shows text and its checked state. Dirty bits: 0x1 checked, 0x2 text, 0x4 everything. */
public class LayoutUserInfoChipItemBindingImpl extends LayoutUserInfoChipItemBinding {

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
    private final android.widget.CheckedTextView mboundView1;
    /**
     * Starts with all bits set so the binding counts as pending before the constructor narrows it
     * to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutUserInfoChipItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root layout and 1 for the CheckedTextView, both found by tag since
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutUserInfoChipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckedTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone hits both masks in executeBindings, 0x5 and 0x6, so both the checked state
            // and the text are redone.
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
        // Ids other than checked and text return false.
        if (BR.checked == variableId) {
            setChecked((java.lang.Object) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChecked(@Nullable java.lang.Object Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Only the checked bit is set, so a pass started by this call skips the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    public void setText(@Nullable java.lang.Object Text) {
        this.mText = Text;
        synchronized(this) {
            // Text has its own bit, so a pass started only by setText leaves the checked state
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and then zero the bits under the lock, so a bit set by a setter after this
        // point survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object checked = mChecked;
        java.lang.Object text = mText;

        // Mask 0x5 means checked changed or a full refresh; with only setText pending, 0x2 & 0x5
        // is 0 and setChecked is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null checked value shows the chip unchecked.
            this.mboundView1.setChecked(ViewDataBinding.safeUnbox((java.lang.Boolean) checked));
        }
        // Mask 0x6 means text changed or a full refresh, and the cast requires text to be a
        // CharSequence or null.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) text);
        }
    }
}
