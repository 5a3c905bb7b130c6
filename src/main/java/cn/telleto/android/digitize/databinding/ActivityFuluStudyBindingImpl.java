/*
 * Binds the study layout by tracking three observable slots: the toolbar LiveData, the included
 * search binding and the filter LiveData. setVm and changes in these slots set bits in mDirtyFlags
 * and ask for a rebind. executeBindings takes the bits and re-reads only what they cover. It
 * registers observers on the vm's current LiveData, pushes the toolbar config into the included
 * toolbar and sets the search layout's visibility from the filter value's first element. Both
 * included bindings then run their own pending work in the same pass.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.FuluCacheViewModel;

public class ActivityFuluStudyBindingImpl extends ActivityFuluStudyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 toolbar include, 2 search include, 3 tab_fulu, 4 vp_fulu_pager;
        // both includes are listed under index 0 because only the root holds them.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_binding_toolbar", "layout_word_discrimination_search_bdd"},
            new int[] {1, 2},
            new int[] {R.layout.layout_binding_toolbar, R.layout.layout_word_discrimination_search_bdd});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_fulu, 3);
        sViewsWithIds.put(R.id.vp_fulu_pager, 4);
    }
    @Nullable
    private final cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding mboundView0;

    public ActivityFuluStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFuluStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 observable slots, matching the cases in onFieldChange: 0 toolbar LiveData, 1
        // search binding, 2 filter LiveData.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (cn.telleto.android.digitize.databinding.LayoutWordDiscriminationSearchBddBinding) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.llFuluRoot.setTag(null);
        this.mboundView0 = (cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding) bindings[1];
        // Both includes are registered as contained, so their rebind requests flow through this
        // binding.
        setContainedBinding(this.searchInputLayout);
        setContainedBinding(mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks 0x19 and 0x1c, so a full pass re-reads vm, the toolbar
                // config and the filter value.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        searchInputLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work if this binding has any bit set or either include has work
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (searchInputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but vm; a value of another type under that id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 79: variable id of vm
        if (BR.vm == variableId) {
            setVm((FuluCacheViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FuluCacheViewModel Vm) {
        // Bit 0x8 lies in both masks, so the next pass fetches both LiveData objects again from
        // the new vm and moves the observers onto them.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // base class request a rebind, while unknown slots return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmToolbarConfigData((androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig>) object, fieldId);
            case 1 :
                return onChangeSearchInputLayout((cn.telleto.android.digitize.databinding.LayoutWordDiscriminationSearchBddBinding) object, fieldId);
            case 2 :
                return onChangeVmFilterKeyData((androidx.lifecycle.MutableLiveData<welderex.hub.TypedPair<java.lang.Boolean, java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmToolbarConfigData(androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig> object, int fieldId) {
        // Reacts only to BR._all, the id a LiveData observer reports on each new value, and sets
        // bit 0x1 so the toolbar config is read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchInputLayout(cn.telleto.android.digitize.databinding.LayoutWordDiscriminationSearchBddBinding object, int fieldId) {
        // Bit 0x2 is outside both masks in executeBindings, so it only makes this binding count as
        // pending; the search binding's own changes are applied by executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFilterKeyData(androidx.lifecycle.MutableLiveData<welderex.hub.TypedPair<java.lang.Boolean, java.lang.String>> object, int fieldId) {
        // Sets bit 0x4, which is inside mask 0x1c, so the next pass recomputes the search layout's
        // visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        // The LiveData in this binding and in both includes is observed only once an owner is set,
        // so the owner must reach all three.
        searchInputLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a change that arrives during
            // this pass sets a new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        welderex.hub.FuluCacheViewModel vm = mVm;
        // These defaults mean that a missing vm, LiveData, value or first element ends as a null
        // config and a visibility of false.
        cn.telleto.android.digitize.pojo.BaseToolbarConfig vmToolbarConfigData = null;
        androidx.lifecycle.MutableLiveData<welderex.hub.TypedPair<java.lang.Boolean, java.lang.String>> vmFilterKeyData = null;
        welderex.hub.TypedPair<java.lang.Boolean, java.lang.String> vmFilterKeyDataGetValue = null;
        java.lang.Boolean vmFilterKeyDataFirst = null;
        androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig> vmToolbarConfig = null;
        boolean vmFilterKeyDataFirstBoolean = false;

        // 0x1d is every bit except 0x2, so a change to the search binding alone skips all of the
        // reads below.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 covers a new toolbar value, a new vm or a full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.toolbarConfigData
                        vmToolbarConfig = vm.getToolbarConfig();
                    }
                    // Runs even when vmToolbarConfig is null, which moves slot 0 off any earlier
                    // LiveData so a replaced vm no longer drives the toolbar.
                    updateLiveDataRegistration(0, vmToolbarConfig);


                    if ((dirtyFlags & 0x19L) != 0) {
                        if(vmToolbarConfig != null) {
                            // read vm.toolbarConfigData.getValue()
                            vmToolbarConfigData = vmToolbarConfig.getValue();
                        }
                    }
            }
            // 0x1c covers a new filter value, a new vm or a full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.filterKeyData
                        vmFilterKeyData = vm.getValidation();
                    }
                    // Registers slot 2 on whatever getValidation() returned, null included, so
                    // later values of that LiveData set bit 0x4.
                    updateLiveDataRegistration(2, vmFilterKeyData);


                    if ((dirtyFlags & 0x1cL) != 0) {
                        if(vmFilterKeyData != null) {
                            // read vm.filterKeyData.getValue()
                            vmFilterKeyDataGetValue = vmFilterKeyData.getValue();
                        }


                        if ((dirtyFlags & 0x1cL) != 0) {
                            if(vmFilterKeyDataGetValue != null) {
                                // read vm.filterKeyData.getValue().first
                                vmFilterKeyDataFirst = vmFilterKeyDataGetValue.getFirst();
                            }


                            // A pair whose first is Boolean.TRUE gives true; a null LiveData, a
                            // null value or a null first leaves vmFilterKeyDataFirstBoolean false.
                            if ((dirtyFlags & 0x1cL) != 0) {
                                if(vmFilterKeyDataFirst != null) {
                                    // read vm.filterKeyData.getValue().first.booleanValue()
                                    vmFilterKeyDataFirstBoolean = vmFilterKeyDataFirst.booleanValue();
                                }
                            }
                        }
                    }
            }
        }
        // The toolbar gets null when vm or its LiveData is null.
        if ((dirtyFlags & 0x19L) != 0) {
            mboundView0.setConfig(vmToolbarConfigData);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // After only a filter change, dirtyFlags is 0x4: 0x4 & 0x1c is nonzero, so this call
            // runs, while 0x4 & 0x19 is zero, so the toolbar call above is skipped.
            welderex.hub.ViewVisibilityUtils.setVisible(this.searchInputLayout.getRoot(), vmFilterKeyDataFirstBoolean);
        }
        // The includes run after this binding has written into them, so the new config reaches the
        // toolbar's views in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(searchInputLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.toolbarConfigData
        flag 1 (0x2L): searchInputLayout
        flag 2 (0x4L): vm.filterKeyData
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
