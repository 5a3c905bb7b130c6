/*
 * Binds the result dialog layout by capturing its root and one text view, accepting four bindable
 * values, and writing a star count formatted from a string resource into that text view. The
 * setters and executeBindings share the mDirtyFlags bit set, guarded by synchronizing on this.
 * setStars sets bit 0x8 and invalidateAll sets bit 0x10. executeBindings reads and clears all
 * bits, then reformats the text when either bit was set.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class FragmentListenTaskSixResultDialogBindingImpl extends FragmentListenTaskSixResultDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the id map is needed; it sends the three views
        // with ids to slots 2 to 4 of the bindings array, while slots 0 and 1 come from the
        // layout's tagged views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_result_content, 2);
        sViewsWithIds.put(R.id.btn_result_restart, 3);
        sViewsWithIds.put(R.id.btn_result_continue, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentListenTaskSixResultDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 5-slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentListenTaskSixResultDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; nothing is observed here, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the layout's binding markers once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes sure the first executeBindings fills in the star
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones start value with the single
                // full-refresh bit 0x10.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches none of the four variables returns false; a value of the wrong type
        // throws ClassCastException from the cast.
        if (BR.right == variableId) {
            setRight((Integer) variable);
        }
        else if (BR.wrong == variableId) {
            setWrong((Integer) variable);
        }
        else if (BR.answer == variableId) {
            setAnswer((String) variable);
        }
        else if (BR.stars == variableId) {
            setStars((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Of the four setters, only setStars marks a dirty bit and schedules a rebind; right, wrong
     * and answer are only stored.
     */
    public void setRight(@Nullable Integer Right) {
        this.mRight = Right;
    }
    public void setWrong(@Nullable Integer Wrong) {
        this.mWrong = Wrong;
    }
    public void setAnswer(@Nullable String Answer) {
        this.mAnswer = Answer;
    }
    public void setStars(@Nullable Integer Stars) {
        this.mStars = Stars;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.stars);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setStars(3), the flags hold 0x8, 0x8 & 0x18 is nonzero, and the text
        // becomes read_star_format filled with 3.
        java.lang.Integer stars = mStars;
        java.lang.String javaLangStringStarsUtilsGetStarText = null;

        if ((dirtyFlags & 0x18L) != 0) {



                javaLangStringStarsUtilsGetStarText = mboundView1.getResources().getString(R.string.read_star_format, stars);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringStarsUtilsGetStarText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
