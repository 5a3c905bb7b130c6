/*
 * Connects one row of layout_book_plan_duration_item to its two variables. Each setter stores its
 * value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then copies the data
 * object's title into the row's text view. The constructor maps the view tree once, keeps the root
 * and that text view, and marks everything dirty so the first pass fills the row. Flags are set
 * and drained under the instance lock, so a setter that runs during a pass either lands before the
 * snapshot or waits for the next pass.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds layout_book_plan_duration_item: data, selected. Dirty bits: 0x1 data, 0x2 selected, 0x4 everything. */
public class LayoutBookPlanDurationItemBindingImpl extends LayoutBookPlanDurationItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids 1 and 2 give the input field and the review-time view their slots in the bindings
        // array. Slot 0 is the root and slot 3 the text view bound to data, both found through
        // their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.et_user_input, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_review_time, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutBookPlanDurationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the array mapBindings fills: the root, the two id-mapped views and the
        // bound text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutBookPlanDurationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so later lookups of the root view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing into them; the 0x4 bit alone passes the 0x5 mask
            // in executeBindings, so the title is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter whose change has not been
            // drained yet.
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
        else if (BR.selected == variableId) {
            setSelected((java.lang.Object) variable);
        }
        else {
            // The value is dropped, and the false return tells a caller setting variables by id
            // that this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable java.lang.Object Data) {
        // Any object is accepted here, but executeBindings casts it to BookPlanSelectionInfo, so a
        // value of another type throws ClassCastException there. Only the flag update is
        // synchronized.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which the 0x5 mask in executeBindings does not include: with flags 0x2, 0x2 &
     * 0x5 = 0, so the row's text is left as it was.
     */
    public void setSelected(@Nullable java.lang.Object Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a bit set after this point stays in
            // mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The row shows its plan mode's name.
        if ((dirtyFlags & 0x5L) != 0) {
            cn.telleto.android.digitize.pojo.BookPlanSelectionInfo data = (cn.telleto.android.digitize.pojo.BookPlanSelectionInfo) mData;
            // Worked case: after construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so this runs
            // even if data was never set; data is then null and the text is cleared.
            this.mboundView3.setText(data != null ? data.getTitle() : null);
        }
    }
}
