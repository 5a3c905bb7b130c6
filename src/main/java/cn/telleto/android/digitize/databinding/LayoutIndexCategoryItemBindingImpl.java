/*
 * Binds the check and name variables to the layout's CheckedTextView. Each setter stores its
 * value, ORs in its own dirty bit, notifies listeners for that property and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the parts whose
 * bits are set. The constructor invalidates everything, so the first pass sets both the text and
 * the checked state.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds layout_index_category_item: check, name. Dirty bits: 0x1 check, 0x2 name, 0x4 everything. */
public class LayoutIndexCategoryItemBindingImpl extends LayoutIndexCategoryItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ID map: the CheckedTextView has no ID entry, so mapBindings places it in slot 1 from
        // its binding tag.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckedTextView mboundView1;
    /**
     * Starts as all ones, so the binding is pending before invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutIndexCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutIndexCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckedTextView) bindings[1];
        // Clears the binding tag on the CheckedTextView once it has been mapped into mboundView1.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the all-fields bit 0x4, which both masks in
            // executeBindings include.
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
        // Dispatches by BR ID to the matching setter. An unknown ID returns false and changes
        // nothing.
        if (BR.check == variableId) {
            setCheck((java.lang.Object) variable);
        }
        else if (BR.name == variableId) {
            setName((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCheck(@Nullable java.lang.Object Check) {
        this.mCheck = Check;
        synchronized(this) {
            // ORs rather than assigns, so a pending name change (0x2) survives until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.check);
        super.requestRebind();
    }

    public void setName(@Nullable java.lang.Object Name) {
        this.mName = Name;
        synchronized(this) {
            // ORs rather than assigns, so a pending check change (0x1) survives until the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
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
            // The bits are copied and zeroed in one locked step, so a setter that runs during the
            // pass queues another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 is the name bit (0x2) plus the all bit (0x4). Example: setCheck alone leaves 0x1,
        // and 0x1 & 0x6 is 0, so the text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null name clears the text. Any other value is shown through String.valueOf; for
            // example, Integer 3 shows as "3".
            this.mboundView1.setText(mName == null ? null : String.valueOf(mName));
        }
        // 0x5 is the check bit (0x1) plus the all bit (0x4). Example: setName alone leaves 0x2,
        // and 0x2 & 0x5 is 0, so the checked state is kept.
        if ((dirtyFlags & 0x5L) != 0) {
            // Only Boolean.TRUE checks the view. Null, false or any other object, such as the
            // string "true", unchecks it.
            this.mboundView1.setChecked(Boolean.TRUE.equals(mCheck));
        }
    }
}
