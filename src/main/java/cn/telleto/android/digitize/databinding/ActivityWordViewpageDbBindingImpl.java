/*
 * Concrete binding that resolves the layout's views into a six-slot array, wires up the included
 * toolbar binding and the view stub, and forwards invalidation, lifecycle and bind execution to
 * them. No variables or observable fields are bound, so one dirty bit only triggers a pass that
 * runs the child bindings.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class ActivityWordViewpageDbBindingImpl extends ActivityWordViewpageDbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the included toolbar binding, and slots 2 to 5 are the
        // views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.probationViewStub, 3);
        sViewsWithIds.put(R.id.ll_word_page_guide, 4);
        sViewsWithIds.put(R.id.iv_click_inquiry, 5);
    }
    /**
     * The value -1 marks every bit as dirty until the constructor's invalidateAll sets it to the
     * single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    private final LayoutToolbarBinding mboundView0;
    @NonNull
    private final RelativeLayout mboundView01;

    public ActivityWordViewpageDbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWordViewpageDbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[3])
            , (ViewPager2) bindings[2]
            );
        this.mboundView0 = (LayoutToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        // Clears the tag on the root so that setRootTag below can store this binding on it.
        this.mboundView01.setTag(null);
        // Lets the binding created when the stub inflates attach to this binding.
        this.probationViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated as well, so both rebind in the pass that requestRebind
        // schedules.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id reports success and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run, so an invalidate that
            // arrives mid-pass sets the flag again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
        // The stub has no binding until it has been inflated.
        if(this.probationViewStub.getBinding() != null) {
            executeBindingsOn(this.probationViewStub.getBinding());
        }
    }
}
