/*
 * Fills each layout_book_unit_item row from a StudyBookEntity. setData stores the object, sets bit
 * 0x1 and requests a rebind. executeBindings then writes the title and a formatted word count into
 * the row's two text views. The constructor finds the root and both text views through
 * mapBindings, then marks everything dirty, so the first pass runs even before data is set. Flags
 * are swapped out under the instance lock, so a change made during a pass is kept for the next
 * one.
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

/** Binds layout_book_unit_item: data. Dirty bits: 0x1 data, 0x2 everything. */
public class LayoutBookUnitItemBindingImpl extends LayoutBookUnitItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed: the root and both text views are located by their binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutBookUnitItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the title view and the word-count view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutBookUnitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone passes the 0x3 mask in executeBindings, so the first pass writes both
            // texts, or clears them if data is still null.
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
        if (BR.data == variableId) {
            setData((java.lang.Object) variable);
        }
        else {
            // Unknown ids are ignored and reported through the false return.
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable java.lang.Object Data) {
        // Any type is stored here, but executeBindings casts it to StudyBookEntity, so a value of
        // another type throws ClassCastException during the pass.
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
            // Because the swap is locked, a setter that runs after this keeps its bit for the next
            // pass.
            mDirtyFlags = 0;
        }

        // This cast runs on every pass, before the dirty check, even when no flag is set.
        cn.telleto.android.digitize.pojo.StudyBookEntity data = (cn.telleto.android.digitize.pojo.StudyBookEntity) mData;
        // The unit's title and its word count.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the view already shows equal
            // text, so rebinding an unchanged row leaves the view untouched.
            TextViewBindingAdapter.setText(this.mboundView1, data != null ? data.getTitle() : null);
            // The count becomes a String that is passed as the format argument of the word_count
            // resource, read through the root view's resources; for example, a count of 25 is
            // passed as "25". A null data gives null text and skips the formatting.
            TextViewBindingAdapter.setText(this.mboundView2, data != null ? getRoot().getResources().getString(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.string.word_count, String.valueOf(data.getWordCount())) : null);
        }
    }
}
