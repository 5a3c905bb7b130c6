/*
 * Concrete binding for the listen task four result dialog that turns five plain variables into
 * visibilities, formatted text and font-styled text. The layout observes no fields, so only the
 * setters mark work: each ORs its own bit into mDirtyFlags and requests a rebind. executeBindings
 * then updates the views whose masks match. Views listed in sViewsWithIds have IDs but no
 * expressions and are reached only through the parent's fields.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class FragmentListenTaskFourResultDialogBindingImpl extends FragmentListenTaskFourResultDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three ID-only views to array indexes 6, 7 and 8, so mapBindings places them
        // after the six tagged views at 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_result_content, 6);
        sViewsWithIds.put(R.id.btn_result_share, 7);
        sViewsWithIds.put(R.id.btn_result_continue, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentListenTaskFourResultDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentListenTaskFourResultDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; indexes 8, 7 and 6 are the continue button, the share button and the
        // content card.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the layout compiler left on the bound views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x20, so this refreshes all five
                // groups.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known BR id goes to its setter; a value of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        if (BR.starsNew == variableId) {
            setStarsNew((java.lang.Integer) variable);
        }
        else if (BR.right == variableId) {
            setRight((java.lang.Integer) variable);
        }
        else if (BR.wrong == variableId) {
            setWrong((java.lang.Integer) variable);
        }
        else if (BR.answer == variableId) {
            setAnswer((java.lang.String) variable);
        }
        else if (BR.stars == variableId) {
            setStars((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswer(@Nullable java.lang.String Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.answer);
        super.requestRebind();
    }
    @Override
    public void setRight(@Nullable java.lang.Integer Right) {
        this.mRight = Right;
        synchronized(this) {
            // Bit 0x2 falls in both the 0x22 image-visibility mask and the 0x26 hint-text mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.right);
        super.requestRebind();
    }
    @Override
    public void setStars(@Nullable java.lang.Integer Stars) {
        this.mStars = Stars;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.stars);
        super.requestRebind();
    }
    @Override
    public void setStarsNew(@Nullable java.lang.Integer StarsNew) {
        this.mStarsNew = StarsNew;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.starsNew);
        super.requestRebind();
    }
    @Override
    public void setWrong(@Nullable java.lang.Integer Wrong) {
        this.mWrong = Wrong;
        synchronized(this) {
            // Bit 0x4 reaches only the 0x26 hint text, since wrong is used nowhere else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.wrong);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the layout observes nothing, so it always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so setters called during the pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer starsNew = mStarsNew;
        java.lang.Integer right = mRight;
        java.lang.Integer wrong = mWrong;
        java.lang.String answer = mAnswer;
        java.lang.Integer stars = mStars;
        java.lang.String mboundView2TextViewAndroidStringTaskTwoResultHintWrongWrong = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxRightInt0 = false;
        java.lang.String mboundView4TextViewAndroidStringReadStarFormatStarsStars = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStarsNewInt0 = false;

        // safeUnbox reads a null starsNew as 0, so the row at index 3 stays hidden until starsNew
        // is positive.
        if ((dirtyFlags & 0x21L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(starsNew) > 0
                androidxDatabindingViewDataBindingSafeUnboxStarsNewInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(starsNew)) > 0;
        }
        if ((dirtyFlags & 0x26L) != 0) {


                // right > 0 is recomputed only when right changed; when only wrong changed the
                // default false is never applied, because the image update below checks 0x22.
                if ((dirtyFlags & 0x22L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(right) > 0
                        androidxDatabindingViewDataBindingSafeUnboxRightInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(right)) > 0;
                }
                // read @string/task_two_result_hint formatted with right and wrong
                mboundView2TextViewAndroidStringTaskTwoResultHintWrongWrong = mboundView2.getResources().getString(R.string.task_two_result_hint, right, wrong);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // read @string/read_star_format formatted with stars
                mboundView4TextViewAndroidStringReadStarFormatStarsStars = mboundView4.getResources().getString(R.string.read_star_format, stars);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The image at index 1 is shown only when right is above zero.
            welderex.hub.ViewVisibilityUtils.setVisible(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxRightInt0);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2TextViewAndroidStringTaskTwoResultHintWrongWrong);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            welderex.hub.ViewVisibilityUtils.setVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxStarsNewInt0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4TextViewAndroidStringReadStarFormatStarsStars);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The answer text goes through FontHelper rather than the plain setText adapter used
            // for the other text views.
            welderex.hub.FontHelper.setTextWithFont(this.mboundView5, answer);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll sets it to 0x20 before any
     * pass. Worked case: setStars ORs 0x10, which matches only the 0x30 mask, so only the star
     * text is formatted again.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): starsNew
        flag 1 (0x2L): right
        flag 2 (0x4L): wrong
        flag 3 (0x8L): answer
        flag 4 (0x10L): stars
        flag 5 (0x20L): null
    flag mapping end*/
}
