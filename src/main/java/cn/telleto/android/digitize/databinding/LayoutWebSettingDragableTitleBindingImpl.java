/*
 * Shows the title text on the layout's single TextView. setText stores the value, sets bit 0x1,
 * notifies listeners and asks for a rebind. executeBindings takes and clears the bits under the
 * lock and, if text changed or a full refresh is pending, passes the value's string form to
 * TextViewBindingAdapter.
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

/** Binds layout_web_setting_dragable_title: text. Dirty bits: 0x1 text, 0x2 everything. */
public class LayoutWebSettingDragableTitleBindingImpl extends LayoutWebSettingDragableTitleBinding {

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
    private final android.widget.TextView mboundView1;
    /**
     * Starts with all bits set so the binding counts as pending before the constructor narrows it
     * to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutWebSettingDragableTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root layout and 1 for the TextView, both found by tag since
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutWebSettingDragableTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone passes the 0x3 mask in executeBindings, so the text is redone even if
            // setText was never called.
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
        // Ids other than text return false.
        if (BR.text == variableId) {
            setText((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(@Nullable java.lang.Object Text) {
        this.mText = Text;
        synchronized(this) {
            // OR keeps a pending full refresh, so 0x2 becomes 0x3 and one pass covers both.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            // Bits set by setText after this snapshot stay set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x3 covers a text change (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // toString turns any object into the label, for example an Integer 5 shows as "5", and
            // null is passed on as null.
            TextViewBindingAdapter.setText(this.mboundView1, mText != null ? mText.toString() : null);
        }
    }
}
