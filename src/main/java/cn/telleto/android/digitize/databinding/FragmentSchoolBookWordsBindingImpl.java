/*
 * Wires fragment_school_book_words: a LinearLayout root holding the rvBookUnits list and a Toolbar
 * that contains the included toolbar layout. setToolbarConfig and setVm store their value, raise
 * bits 0x1 and 0x2 and request a rebind. invalidateAll raises the full-refresh bit 0x4 and also
 * invalidates the toolbar binding. executeBindings clears the flags under the lock, passes the
 * config to the toolbar binding's setConfig when bit 0x1 or 0x4 is set, and then runs the toolbar
 * binding's pending work.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_school_book_words: toolbarConfig, vm. Dirty bits: 0x1 toolbarConfig, 0x2 vm, 0x4 everything. */
public class FragmentSchoolBookWordsBindingImpl extends FragmentSchoolBookWordsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside view 2, the tool_bar, and its binding goes into slot 3;
        // rv_book_units and tool_bar are found by id in slots 1 and 2, which makes four slots in
        // all.
        sIncludes.setIncludes(2,
            new String[] {"layout_binding_toolbar"},
            new int[] {3},
            new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_binding_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_book_units, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tool_bar, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding mboundView01;
    /**
     * Overwritten to 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSchoolBookWordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSchoolBookWordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        // Clears the Toolbar's tag once the view has been taken from the bindings array.
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bits here are checked first, then pending work in the toolbar binding.
        return mboundView01.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.toolbarConfig == variableId) {
            setToolbarConfig((java.lang.Object) variable);
        }
        else if (BR.vm == variableId) {
            setVm((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setToolbarConfig(@Nullable java.lang.Object ToolbarConfig) {
        this.mToolbarConfig = ToolbarConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolbarConfig);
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding gets the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }

        // Mask 0x5 is the toolbarConfig bit plus the full-refresh bit; flags of 0x1 give 0x1 & 0x5
        // = 0x1, so the config is pushed, and it must be a BaseToolbarConfig or null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView01.setConfig((cn.telleto.android.digitize.pojo.BaseToolbarConfig) mToolbarConfig);
        }
        // Runs on every pass, so the toolbar's own pending bindings are applied even when this
        // binding's bits match nothing.
        executeBindingsOn(this.mboundView01);
    }
}
