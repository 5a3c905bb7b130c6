/*
 * Concrete binding for fragment_exam_word_detail that puts the two adapter variables on their
 * RecyclerViews. mapBindings finds the two lists and the TextView by id. Each setter ORs its own
 * bit into mDirtyFlags, sends a property notice and requests a rebind. executeBindings takes the
 * mask, clears it and tests it with one mask per list, so only the lists whose adapter changed, or
 * every list after invalidateAll, get setAdapter. The vm variable is stored and announced but
 * drives no view.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_exam_word_detail: pronAdapter, exampleAdapter, vm. Dirty bits: 0x1 pronAdapter, 0x2 exampleAdapter, 0x4 vm, 0x8 everything. */
public class FragmentExamWordDetailBindingImpl extends FragmentExamWordDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor casts: 1 is the pronunciation list, 2 the
        // example list and 3 the TextView.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_exam_word_prons, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_exam_word_examples, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_exam_detail, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so any check before invalidateAll sees pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentExamWordDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentExamWordDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the fields are set, so the first pass sees both lists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 means rebind everything, and both masks in executeBindings include it.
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
        // Returns false for any other id, telling the caller that the variable is not in this
        // layout.
        if (BR.pronAdapter == variableId) {
            setPronAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        } else if (BR.exampleAdapter == variableId) {
            setExampleAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        } else if (BR.vm == variableId) {
            setVm((androidx.lifecycle.ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPronAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter PronAdapter) {
        this.mPronAdapter = PronAdapter;
        synchronized(this) {
            // Only the pronunciation list reacts to this bit, so setting this adapter leaves the
            // example list untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pronAdapter);
        super.requestRebind();
    }

    public void setExampleAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter ExampleAdapter) {
        this.mExampleAdapter = ExampleAdapter;
        synchronized(this) {
            // Tested only by the 0xa mask, so this bit affects the example list alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.exampleAdapter);
        super.requestRebind();
    }

    public void setVm(@Nullable androidx.lifecycle.ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No mask in executeBindings contains 0x4, so setting vm alone changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the mask under the lock. A setter that runs during the pass puts
            // its bit in the fresh mask and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 is pronAdapter or a full rebind. After invalidateAll the mask is 0x8, and 0x8 & 0x9
        // = 0x8, so this list is given its adapter even when that adapter is null.
        if ((dirtyFlags & 0x9L) != 0) {
            this.rvExamWordProns.setAdapter(mPronAdapter);
        }
        // 0xa is exampleAdapter (0x2) or a full rebind (0x8). If only setPronAdapter ran, 0x1 &
        // 0xa = 0 and this list keeps its adapter.
        if ((dirtyFlags & 0xaL) != 0) {
            this.rvExamWordExamples.setAdapter(mExampleAdapter);
        }
    }
}
