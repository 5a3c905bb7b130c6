/*
 * Implements the listen result binding for a layout with eight tagged views and twelve views found
 * by id. Only highlevel, days, percent and correct set dirty bits and request a rebind; star,
 * allTimes, allCount and allTimesUnit are just stored, and executeBindings reads none of them. On
 * a rebind, the changed integers are written to their text views as plain strings. When highlevel
 * is not true, four views are shown.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.ViewVisibilityUtils;

public class LayoutListenResultContentBindingImpl extends LayoutListenResultContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 8 to 19; slots 0 to 7 hold the tagged views, and the constructor reads
        // both ranges by these indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_share_image_bg, 8);
        sViewsWithIds.put(R.id.iv_accomplish, 9);
        sViewsWithIds.put(R.id.ll_acoomplish_data_content, 10);
        sViewsWithIds.put(R.id.tv_result_title, 11);
        sViewsWithIds.put(R.id.linearLayout, 12);
        sViewsWithIds.put(R.id.cardView2, 13);
        sViewsWithIds.put(R.id.tv_review_local_time, 14);
        sViewsWithIds.put(R.id.calendarView, 15);
        sViewsWithIds.put(R.id.iv_review_share_image, 16);
        sViewsWithIds.put(R.id.ll_review_result_qr, 17);
        sViewsWithIds.put(R.id.fl_review_qr_content, 18);
        sViewsWithIds.put(R.id.iv_review_QR, 19);
    }
    // views
    @NonNull
    private final android.view.View lowLevelView;

    public LayoutListenResultContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the total slot count: the eight tagged views plus the twelve id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutListenResultContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor; for example bindings[0] is the
        // MotionLayout root and bindings[3] the percent divider.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged views, the ones this binding updates, have their tags cleared here.
        this.clReviewShareRoot.setTag(null);
        this.dividerLinePercent.setTag(null);
        this.llReviewPercentConetnt.setTag(null);
        this.llReviewQuestionResult.setTag(null);
        // Slot 6 is a tagged view with no public field in the base class, so it is kept privately
        // for the visibility toggle.
        this.lowLevelView = (android.view.View) bindings[6];
        this.lowLevelView.setTag(null);
        this.tvReviewDaysCount.setTag(null);
        this.tvReviewPercentCount.setTag(null);
        this.tvReviewRightCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the invalidate-all bit, and every mask in executeBindings includes it,
                // so the first pass updates all seven bound views.
                mDirtyFlags = 0x100L;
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
        // All eight variables are accepted here, but the last four branches only store a value and
        // never cause a view update.
        boolean variableSet = true;
        if (BR.highlevel == variableId) {
            setHighlevel((java.lang.Boolean) variable);
        }
        else if (BR.days == variableId) {
            setDays((java.lang.Integer) variable);
        }
        else if (BR.star == variableId) {
            setStar((java.lang.Integer) variable);
        }
        else if (BR.percent == variableId) {
            setPercent((java.lang.Integer) variable);
        }
        else if (BR.allTimes == variableId) {
            setAllTimes((java.lang.Long) variable);
        }
        else if (BR.allCount == variableId) {
            setAllCount((java.lang.Integer) variable);
        }
        else if (BR.allTimesUnit == variableId) {
            setAllTimesUnit((java.lang.String) variable);
        }
        else if (BR.correct == variableId) {
            setCorrect((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlevel(@Nullable java.lang.Boolean Highlevel) {
        this.mHighlevel = Highlevel;
        synchronized(this) {
            // The bits used are highlevel 0x1, days 0x2, percent 0x8 and correct 0x80; each is
            // paired with 0x100 in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.highlevel);
        super.requestRebind();
    }
    @Override
    public void setDays(@Nullable java.lang.Integer Days) {
        this.mDays = Days;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.days);
        super.requestRebind();
    }
    @Override
    public void setPercent(@Nullable java.lang.Integer Percent) {
        this.mPercent = Percent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.percent);
        super.requestRebind();
    }
    @Override
    public void setCorrect(@Nullable java.lang.Integer Correct) {
        this.mCorrect = Correct;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.correct);
        super.requestRebind();
    }
    @Override
    public void setStar(@Nullable java.lang.Integer Star) {
        // No dirty bit, notification or rebind follows, and executeBindings never reads mStar; the
        // same holds for the next three setters.
        this.mStar = Star;
    }
    @Override
    public void setAllTimes(@Nullable java.lang.Long AllTimes) {
        this.mAllTimes = AllTimes;
    }
    @Override
    public void setAllCount(@Nullable java.lang.Integer AllCount) {
        this.mAllCount = AllCount;
    }
    @Override
    public void setAllTimesUnit(@Nullable java.lang.String AllTimesUnit) {
        this.mAllTimesUnit = AllTimesUnit;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing the flags under the lock keeps a concurrent setter's bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Highlevel = mHighlevel;
        java.lang.Integer Days = mDays;
        java.lang.Integer Percent = mPercent;
        java.lang.Integer Correct = mCorrect;
        boolean lowLevelVisible = false;
        java.lang.String DaysToString = null;
        java.lang.String PercentToString = null;
        java.lang.String CorrectToString = null;

        // A null Highlevel unboxes to false, so the low-level views are shown; Highlevel true
        // gives lowLevelVisible false.
        if ((dirtyFlags & 0x101L) != 0) {
                // views shown only when not high level
                lowLevelVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(Highlevel)));
        }
        if ((dirtyFlags & 0x102L) != 0) {
                // A null Days leaves DaysToString null, and that null is passed to setText below.
                if (Days != null) {
                    DaysToString = Days.toString();
                }
        }
        if ((dirtyFlags & 0x108L) != 0) {
                if (Percent != null) {
                    // Example: Percent 85 becomes "85"; no percent sign or other formatting is
                    // added here.
                    PercentToString = Percent.toString();
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {
                if (Correct != null) {
                    CorrectToString = Correct.toString();
                }
        }
        // The divider, the percent row, the question-result row and the private view are always
        // toggled together from the single lowLevelVisible value.
        if ((dirtyFlags & 0x101L) != 0) {
            ViewVisibilityUtils.setVisible(this.dividerLinePercent, lowLevelVisible);
            ViewVisibilityUtils.setVisible(this.llReviewPercentConetnt, lowLevelVisible);
            ViewVisibilityUtils.setVisible(this.llReviewQuestionResult, lowLevelVisible);
            ViewVisibilityUtils.setVisible(this.lowLevelView, lowLevelVisible);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReviewDaysCount, DaysToString);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReviewPercentCount, PercentToString);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The correct count is written as a bare number, in the same way as days and percent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReviewRightCount, CorrectToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: Highlevel
        0x2L: Days
        0x8L: Percent
        0x80L: Correct
        0x100L: invalidate all
    flag mapping end*/
}
