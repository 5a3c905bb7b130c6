/*
 * Concrete binding for fragment_exam_detail_card that tracks pending work in a bit mask. The
 * setters for click and vm store the value, set their bit, send a property-change notice and ask
 * for a rebind. executeBindings clears the mask under the object's lock and writes nothing to any
 * view. The variables therefore reach only readers of getClick and getVm and listeners of the
 * property notices. The only mapped view is the root LinearLayout.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_exam_detail_card: click, vm. Dirty bits: 0x1 click, 0x2 vm, 0x4 everything. */
public class FragmentExamDetailCardBindingImpl extends FragmentExamDetailCardBinding {

    /**
     * Both tables are null: the layout has no includes, and no view is looked up by id.
     */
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
    /**
     * Starts with every bit set, so anything that checks before the constructor's invalidateAll
     * sees pending work; invalidateAll then narrows the mask to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentExamDetailCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 1-slot array; slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentExamDetailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that the layout left on the root. setRootTag then records this
        // binding on the view so that DataBindingUtil can find it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 alone stands for a full rebind and replaces any
            // single-variable bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the mask under the same lock the setters use, so a bit set by a setter is not
            // lost.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than click or vm returns false, which tells the caller the variable does
        // not belong to this layout.
        if (BR.click == variableId) {
            setClick((java.lang.Object) variable);
        }
        else if (BR.vm == variableId) {
            setVm((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable java.lang.Object Click) {
        this.mClick = Click;
        synchronized(this) {
            // The OR keeps bits from earlier calls until executeBindings clears them. For example,
            // setClick then setVm leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setVm(@Nullable java.lang.Object Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the only effect: after a pass, hasPendingBindings reports false until a
            // setter or invalidateAll sets a bit again.
            mDirtyFlags = 0;
        }
    }
}
