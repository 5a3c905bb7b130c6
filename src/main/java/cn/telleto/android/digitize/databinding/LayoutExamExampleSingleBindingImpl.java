/*
 * Binds one data object to the example-sentence TextView of layout_exam_example_single. setData,
 * or setVariable with BR.data, stores the object, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock and writes the entity's
 * word into the view. The constructor maps the inflated views, tags the root and invalidates
 * everything, so the first binding pass always writes the text.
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

/** Binds layout_exam_example_single: data. Dirty bits: 0x1 data, 0x2 everything. */
public class LayoutExamExampleSingleBindingImpl extends LayoutExamExampleSingleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the sentence view in slot 1 of the bindings array. Slot 0 is the root, which is why
        // the constructor asks mapBindings for 2 slots.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_example_setence, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts as all ones so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutExamExampleSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutExamExampleSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR: any pending bits are replaced by the all-fields bit, and
            // executeBindings' 0x3 mask covers that bit too.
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
        // Only BR.data is accepted. Any other ID returns false, which tells the caller this layout
        // has no such variable.
        if (BR.data == variableId) {
            setData((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable java.lang.Object Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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

        // This cast runs at bind time, not in setData. An object of another type stored through
        // setData throws ClassCastException here.
        cn.telleto.android.digitize.pojo.ExamExampleEntity data = (cn.telleto.android.digitize.pojo.ExamExampleEntity) mData;
        // The example sentence; the adapter adds its sound icon where the sentence has one.
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs when data changed (0x1) or everything was invalidated (0x2). Example: after
            // setData alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the text is rewritten.
            // A null data object clears the text.
            TextViewBindingAdapter.setText(this.tvExampleSetence, data != null ? data.getWord() : null);
        }
    }
}
