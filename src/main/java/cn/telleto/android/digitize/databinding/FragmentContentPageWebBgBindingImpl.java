/*
 * Concrete binding for the fragment_content_page_web_bg layout, which maps three id'd views (two
 * TextViews and a FrameLayout) and takes a vm variable. setVariable accepts a vm unless it is a
 * BianxiViewModel. setVm stores it, marks 0x1 dirty and requests a rebind. executeBindings only
 * clears the flags, so no view is updated from the view model and nothing is observed.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_content_page_web_bg: vm. Dirty bits: 0x1 vm, 0x2 everything. */
public class FragmentContentPageWebBgBindingImpl extends FragmentContentPageWebBgBinding {

    /**
     * Ids map to slots 1 to 3; slot 0 is the root LinearLayout, hence the 4 passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_daily_time_stamp, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_reload, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.webview_content, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts all ones, so checks made before the constructor's invalidateAll see pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentContentPageWebBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentContentPageWebBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: vm is stored but none of its observable members are watched, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, replacing a pending vm bit; since executeBindings updates no views,
            // either bit only means a pass is due.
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
        // Example: a FuluWebViewModel under BR.vm is stored and returns true; a BianxiViewModel
        // under BR.vm falls to the else and returns false, as does any other id.
        boolean variableSet = true;
        // The page fragment hands its own word view model (a BianxiViewModel), which this layout binds nothing of.
        if (BR.vm == variableId && !(variable instanceof welderex.hub.BianxiViewModel)) {
            // Any other value reaching here must be a FuluWebViewModel or null; null passes the
            // instanceof test and is stored, clearing vm.
            setVm((cn.telleto.android.digitize.module.fulu.vm.FuluWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable cn.telleto.android.digitize.module.fulu.vm.FuluWebViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps an earlier 0x2, so a full pass is not downgraded.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change at once; the view pass itself is only
        // scheduled.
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
            // No expression reads vm, so the pass just clears every bit and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
}
