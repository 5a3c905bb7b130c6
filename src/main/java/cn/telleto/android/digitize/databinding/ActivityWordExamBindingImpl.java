/*
 * Concrete binding for the word exam layout, holding an exam pager adapter, a click handler and a
 * view model; only the adapter reaches a view. Each setter stores its value in the base-class
 * field, ORs its own bit into mDirtyFlags, notifies property observers and asks for a rebind.
 * executeBindings then takes and clears the flags in one locked step, and hands the adapter to the
 * pager when its bit or the invalidate-all bit is set. setVariable lets generic code reach the
 * same setters through BR ids.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds activity_word_exam: adapter, click, vm. Dirty bits: 0x1 adapter, 0x2 click, 0x4 vm, 0x8 everything. */
public class ActivityWordExamBindingImpl extends ActivityWordExamBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the eight ids fill slots 1 to 8 of the nine-slot array, slot 0
        // being the root LinearLayout, in the order the private constructor casts them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fl_exam_guide_content, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fl_exam_night_cover, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fl_exam_top, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_exam_exit, 4);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_exam_guide, 5);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_exam_setting, 6);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_exam_page, 7);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.vp_exam_pages, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWordExamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityWordExamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the everything bit, so the next executeBindings re-applies the adapter even
            // if setAdapter was never called.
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
        // A value of the wrong type throws ClassCastException here; an id matching none of the
        // three returns false and changes nothing.
        if (BR.adapter == variableId) {
            setAdapter((welderex.hub.ExamPagerAdapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((cn.telleto.android.digitize.module.exam.activity.WordExamActivity.ClickHandler) variable);
        }
        else if (BR.vm == variableId) {
            setVm((welderex.hub.ExamQuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable welderex.hub.ExamPagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setClick(@Nullable cn.telleto.android.digitize.module.exam.activity.WordExamActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setVm(@Nullable welderex.hub.ExamQuizViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No view reads this bit or mVm in executeBindings; it only keeps hasPendingBindings
            // true until the next pass clears it.
            mDirtyFlags |= 0x4L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are read and cleared under the lock, a setter running during this
            // pass sets its bit again and schedules another pass, so the change is not lost.
            mDirtyFlags = 0;
        }

        // A new adapter (or an invalidate) binds it to the exam pager.
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: setClick alone leaves dirtyFlags at 0x2, and 0x2 & 0x9 is 0, so the pager
            // keeps its adapter; after the constructor dirtyFlags is 0x8, and 0x8 & 0x9 is 0x8, so
            // mAdapter is applied.
            this.vpExamPages.setAdapter(mAdapter);
        }
    }
}
