/*
 * Binds the exam-complete dialog. It finds three views by id and two more by slot: the root, and a
 * text view in slot 4 with no id. The stars variable drives that text view. setStars stores the
 * value, sets dirty bit 0x1 and requests a rebind. invalidateAll sets 0x2, which stands for
 * everything. executeBindings takes and clears the flags under the lock, then formats the star
 * count into the text view when either bit is set.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds layout_exam_all_done_dialog: stars. Dirty bits: 0x1 stars, 0x2 everything. */
public class LayoutExamAllDoneDialogBindingImpl extends LayoutExamAllDoneDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 4 is the untagged text view, so these three ids take slots 1
        // to 3.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_result_next, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_result_share, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_exam_gif_rush, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * All bits set, so the binding is pending until its first rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutExamAllDoneDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, three ids and the star text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutExamAllDoneDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        // The star text view is held here, not in the base class, because the layout gives it no
        // id.
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 stands for everything, not stars. The 0x3 mask in executeBindings still treats
            // it as a reason to rewrite the star text.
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
        // Only BR.stars is accepted. The value goes through setStars so that it marks the flag and
        // notifies observers.
        if (BR.stars == variableId) {
            setStars((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStars(@Nullable java.lang.Object Stars) {
        this.mStars = Stars;
        synchronized(this) {
            // OR keeps any bit already pending. For example, after invalidateAll the flags are
            // 0x2, and setStars makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the stars property are told first, then a rebind is scheduled.
        notifyPropertyChanged(BR.stars);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setStars arriving during
            // the rebind sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The stars earned today.
        if ((dirtyFlags & 0x3L) != 0) {
            // mStars must be an Integer, because it is cast here. For example, setStars(3) sets
            // flag 0x1, and 0x1 & 0x3 is not zero, so the text becomes read_star_format filled
            // with 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4.getResources().getString(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.string.read_star_format, (java.lang.Integer) mStars));
        }
    }
}
