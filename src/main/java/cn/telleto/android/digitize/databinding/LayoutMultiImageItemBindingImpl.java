/*
 * Fills LayoutMultiImageItemBinding for layout_multi_image_item and shows head as text.
 * mapBindings returns three slots: the root LinearLayout at 0, the view with id iv_question_img at
 * 1, and at 2 a TextView found by its tag rather than by an id. setHead, called directly or
 * through setVariable, stores the value and sets bit 0x1, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock, then writes head's string form when
 * either bit was set.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds layout_multi_image_item: head. Dirty bits: 0x1 head, 0x2 everything. */
public class LayoutMultiImageItemBindingImpl extends LayoutMultiImageItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image needs an id; slot 2 is located by its tag, hence the count of 3 below.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_question_img, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMultiImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutMultiImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2, so the first pass writes the text even if
        // head is never set.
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
        if (BR.head == variableId) {
            setHead((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHead(@Nullable java.lang.Object Head) {
        this.mHead = Head;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags, so a change made during a pass stays flagged for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.head);
        // requestRebind keeps at most one pass pending, so several setHead calls before the next
        // frame lead to a single executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The letter that labels the image among several.
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 tests both bits, so flags of 0x1 after setHead or 0x2 after invalidateAll
            // both pass. Example: head = 'B' shows B, head = 12 shows 12, and null sets null text.
            TextViewBindingAdapter.setText(this.mboundView2, mHead != null ? mHead.toString() : null);
        }
    }
}
